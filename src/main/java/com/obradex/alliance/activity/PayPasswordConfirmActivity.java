/*
 * Second-entry screen for a payment password, used both to set a new one and to change an existing
 * one. The digits typed into passWordView are compared with the "pwd" extra. On a match the commit
 * button is enabled. On a mismatch the screen returns "results"="1" and finishes. commit() sends
 * the request through PayPasswordPresenter, which reports back through successPayPassword() or
 * failedPayPassword(). The back key and the title's back icon both ask for confirmation before
 * leaving.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IPayPasswordView;
import com.obradex.alliance.activity.presenter.PayPasswordPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;

/**
 * 第二次输入密码
 */
public class PayPasswordConfirmActivity extends BaseActivity implements IPayPasswordView {
    @BindView(R.id.passWordView)
    SfPayPassWordView passWordView;
    @BindView(R.id.titleView)
    TitleView titleView;
    PayPasswordPresenter mPayPasswordPresenter;
    @BindView(R.id.commit)
    Button commit;
    /**
     * Confirmed password. It is only assigned after it matched the "pwd" extra, and commit() sends
     * this value.
     */
    private String mPwd;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        commit.setVisibility(View.VISIBLE);
        // The title's back icon goes through the same confirmation dialog as the hardware back
        // key, instead of closing at once.
        titleView.getmLeftImgView().setOnClickListener((view) -> showTips());
        mPayPasswordPresenter = new PayPasswordPresenter(this);
        passWordView.setCallBack((password) -> {
            // "pwd" is the password from the first entry screen. The two entries must be equal,
            // character for character.
            if (getIntent().getStringExtra("pwd").equals(password)) {
                this.mPwd = password;
                // The button is only enabled here, after a match, so commit() never runs with a
                // mismatched mPwd.
                commit.setEnabled(true);
                commit.setBackgroundResource(R.drawable.d_blue);
            } else {
                // The launching intent is reused as result data. "results"="1" lets the caller
                // tell a mismatch apart from a success, which sets no extra.
                Intent intent = getIntent();
                intent.putExtra("results", "1");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.commit)
    public void commit() {
        LoadingUtils.showProgressDlg(this);
        //两种情况 一种是设置新密码 一种是修改
        String oldPwd = getIntent().getStringExtra("oldPwd");
        // An empty or absent "oldPwd" means a new password is being set, so the phone number and
        // verification code extras are sent. Otherwise it is a change, and the old and new
        // passwords are sent.
        if (TextUtils.isEmpty(oldPwd)) {
            mPayPasswordPresenter.authentication(mPwd, getIntent().getStringExtra("phoneNo"), getIntent().getStringExtra("tvVerifyCode"));
        } else {
            mPayPasswordPresenter.authentication(oldPwd, mPwd);
        }


    }

    @Override
    public void successPayPassword() {
        LoadingUtils.closeProgressDialog();
        // The cached login model is read, marked as having a payment password ("1"), and written
        // back as JSON under the same key. Later reads of "loginModel" then see the new state.
        LoginModel mLoginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        mLoginModel.setIsSetPaymentPassword("1");
        XApplication.getInstance().put("loginModel", GsonUtil.GsonString(mLoginModel));
        showTip("操作成功");
        // Success returns RESULT_OK with no data, so the caller finds no "results" extra.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void failedPayPassword(String msg) {
        LoadingUtils.closeProgressDialog();
        showTips(msg);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_password;
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTips();
            // super is not called for the back key, so the activity is not closed here. The dialog
            // decides whether to leave.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showTips() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.getContent().setText("是否放弃设置支付密码");
        commonDialog.getCancel().setText("否");
        commonDialog.getCancel().setVisibility(View.VISIBLE);
        commonDialog.getCancel().setOnClickListener((view) -> commonDialog.dismiss());
        commonDialog.getOk().setText("是");
        commonDialog.getOk().setOnClickListener((view -> {
            // Abandoning also returns RESULT_OK without data, the same as success.
            setResult(RESULT_OK);
            PayPasswordConfirmActivity.this.finish();
        }));
        commonDialog.show();
    }

    public void showTips(String msg) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.getContent().setText(msg);
        // Dismissing the error leaves the screen. "results"="2" marks a failed request, distinct
        // from the "1" used for a mismatch.
        commonDialog.getOk().setOnClickListener((view -> {
            Intent intent = getIntent();
            intent.putExtra("results", "2");
            setResult(RESULT_OK, intent);
            finish();
        }));
        commonDialog.show();
    }
}
