/*
 * First step of changing the payment password. The current password typed into passWordView is
 * sent to CheckPayPassWordPresenter for checking. On success, PayPasswordActivity is opened with
 * the old password as the "oldPwd" extra and this screen finishes. On failure, a dismissable
 * dialog appears and the user can retry. The back key and the title's back icon ask before
 * abandoning.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ICheckPayPassWordView;
import com.obradex.alliance.activity.presenter.CheckPayPassWordPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;

/**
 * 修改支付密码 首先输入密码
 */
public class PayPasswordOldActivity extends BaseActivity implements ICheckPayPassWordView {
    @BindView(R.id.passWordView)
    SfPayPassWordView passWordView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.tips)
    TextView tips;

    private CheckPayPassWordPresenter mCheckPayPassWordPresenter;
    /**
     * Holds the last entry so checkPayPassWordSuccess() can forward it after the asynchronous
     * check.
     */
    private String oldPwd;

    @Override
    protected void initListener() {

    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTips();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showTips() {
        // The widget's keyboard is closed before the dialog is shown.
        passWordView.closeKeyBoard();
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.getContent().setText("是否放弃修改支付密码");
        commonDialog.getCancel().setText("否");
        commonDialog.getCancel().setVisibility(View.VISIBLE);
        commonDialog.getCancel().setOnClickListener((view) -> commonDialog.dismiss());
        commonDialog.getOk().setText("是");
        // Abandoning just finishes. No result is set.
        commonDialog.getOk().setOnClickListener((view -> PayPasswordOldActivity.this.finish()));
        commonDialog.show();
    }


    @Override
    protected void initData() {
        mCheckPayPassWordPresenter = new CheckPayPassWordPresenter(this);
        titleView.getmTitleView().setText("修改支付密码");
        describe.setText("请输入原支付密码");
        // Each completed entry is stored, checked with a progress dialog shown, and the input is
        // cleared immediately. A retry after a failure therefore starts empty.
        passWordView.setCallBack((password) -> {
            oldPwd = password;
            LoadingUtils.showProgressDlg(this);
            mCheckPayPassWordPresenter.authentication(oldPwd);
            passWordView.clearString();
        });
        titleView.getmLeftImgView().setOnClickListener((view) -> showTips());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_password;
    }

    /**
     * 成功
     */

    @Override
    public void checkPayPassWordSuccess() {
        LoadingUtils.closeProgressDialog();
        Intent intent = new Intent(this, PayPasswordActivity.class);
        // "oldPwd" is the key PayPasswordConfirmActivity.commit() checks to choose the change path
        // rather than the set-new path.
        intent.putExtra("oldPwd", oldPwd);
        startActivity(intent);
        passWordView.clearString();
        // Finishing removes this screen, so backing out of the next step does not return to the
        // old-password entry.
        finish();
    }

    @Override
    public void checkPayPassWordFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTips(msg);
    }

    public void showTips(String msg) {
        passWordView.closeKeyBoard();
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.getContent().setText(msg);
        commonDialog.getOk().setText("确认");
        commonDialog.getOk().setOnClickListener((view -> {
            // The error dialog only dismisses, leaving the user on this screen to enter the
            // password again.
            commonDialog.dismiss();
        }));
        commonDialog.show();
    }

}
