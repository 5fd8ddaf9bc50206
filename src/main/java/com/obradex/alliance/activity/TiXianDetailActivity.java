/*
 * Fills a withdrawal detail screen from the RecordModle in the "model" extra, once, in initData.
 * Amounts get a ¥ prefix, and the account number is shown through StringUtils.disposeCardNumber.
 * The status code is turned into a Chinese label, and the failure reason row is shown only when
 * the status is FAIL. No listeners are set.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.RecordModle;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.widget.TitleView;

/**
 * One withdrawal record, passed whole as the "model" extra by RecordHolder.
 */
public class TiXianDetailActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.detail_amount)
    TextView amountTv;
    @BindView(R.id.detail_status)
    TextView statusTv;
    @BindView(R.id.detail_remit)
    TextView remitTv;
    @BindView(R.id.detail_bank)
    TextView bankTv;
    @BindView(R.id.detail_account_name)
    TextView accountNameTv;
    @BindView(R.id.detail_account_no)
    TextView accountNoTv;
    @BindView(R.id.detail_time)
    TextView timeTv;
    @BindView(R.id.detail_reason)
    TextView reasonTv;

    @Override
    protected int initContentView() {
        return R.layout.activity_ti_xian_detail;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        titleView.getmTitleView().setText("提现详情");
        // The screen needs this extra, since every field below is read from it. It is fetched as
        // Serializable and cast to RecordModle.
        RecordModle model = (RecordModle) getIntent().getSerializableExtra("model");
        amountTv.setText("¥" + model.getWithdrawalAmount());
        remitTv.setText("¥" + model.getRemitAmount());
        bankTv.setText(model.getOpenBankName());
        accountNameTv.setText(model.getBankAccountName());
        accountNoTv.setText(StringUtils.disposeCardNumber(model.getBankAccountNo()));
        timeTv.setText(model.getCreateTime());
        // Same status codes as the record list; an unknown code shows as it is.
        String status = model.getStatus();
        if ("WAIT".equals(status)) {
            statusTv.setText("待付款");
        } else if ("REMIT_ING".equals(status)) {
            statusTv.setText("付款中");
        } else if ("WAIT_MANUAL".equals(status)) {
            statusTv.setText("正在处理");
        } else if ("SUCCESS".equals(status)) {
            statusTv.setText("提现成功");
        } else if ("FAIL".equals(status)) {
            statusTv.setText("提现失败");
        } else {
            statusTv.setText(status);
        }
        // This is checked apart from the label chain, so the reason row is hidden for every other
        // status, unknown codes included. For example, "SUCCESS" shows 提现成功 and no reason.
        if ("FAIL".equals(status)) {
            reasonTv.setVisibility(View.VISIBLE);
            reasonTv.setText("失败原因：" + model.getFailReason());
        } else {
            // GONE rather than INVISIBLE, so the hidden reason takes no space in the layout.
            reasonTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }
}
