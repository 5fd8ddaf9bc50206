/*
 * Parses the voucher once in initData and fills in the amount, number, expiry, scope and status
 * text. Nothing is reloaded or changed after that.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.CouponModle;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.widget.TitleView;

/**
 * Voucher detail; the voucher comes as JSON in the "CouponModel" extra from CouponFragment.
 */
public class CoupDeliteActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.coupon_amount)
    TextView amountTv;
    @BindView(R.id.coupon_status)
    TextView statusTv;
    @BindView(R.id.coupon_no)
    TextView noTv;
    @BindView(R.id.coupon_time)
    TextView timeTv;
    @BindView(R.id.coupon_scope)
    TextView scopeTv;

    @Override
    protected int initContentView() {
        return R.layout.activity_coup_delite;
    }

    /**
     * The lint suppression covers the labels joined with + to the voucher fields.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        titleView.getmTitleView().setText("代金券详情");
        CouponModle coupon = GsonUtil.GsonToBean(getIntent().getStringExtra("CouponModel"), CouponModle.class);
        amountTv.setText("¥" + coupon.getPayamt());
        noTv.setText("代金券号：" + coupon.getOrderNo());
        // The text after the validity label comes from getTemp1.
        timeTv.setText("有效期至：" + coupon.getTemp1());
        scopeTv.setText("使用范围：" + coupon.getScope());
        // rewardType as in the list: "1" unused, "2" expired, "3" used.
        String type = coupon.getRewardType();
        // Any type other than "2" or "3", null included, is shown as unused.
        statusTv.setText("2".equals(type) ? "已过期" : "3".equals(type) ? "已使用" : "待使用");
    }

    @Override
    protected void initListener() {

    }
}
