/*
 * Changes the logged-in user's password. A tap on bt checks that all three fields are filled and
 * that the new password matches its confirmation. It then shows a progress dialog and sends the
 * phone number from the stored LoginModel, with the old and new passwords, to UpdatePassPresenter.
 * The presenter answers through Success, which closes the dialog and the screen, or Failed, which
 * closes the dialog and shows the message.
 */
package com.obradex.alliance.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IUpdatePassView;
import com.obradex.alliance.activity.presenter.UpdatePassPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;

public class UpdatePassActivity extends BaseActivity implements IUpdatePassView {

    private UpdatePassPresenter mUpdatePassPresenter;

    @BindView(R.id.old_password)
    TextView old_password;
    @BindView(R.id.new_password)
    TextView new_password;
    @BindView(R.id.re_password)
    TextView re_password;
    @BindView(R.id.bt)
    TextView bt;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_pass;
    }

    @Override
    protected void initData() {
        mUpdatePassPresenter=new UpdatePassPresenter(this);


        bt.setOnClickListener(v -> {

            String oldPassword=old_password.getText().toString();
            String newPassword=new_password.getText().toString();
            String rePassword=re_password.getText().toString();
            // The checks run in order, and each stops at its first failure. Any empty field gives
            // the "input incomplete" tip. Then the exact, case-sensitive equals check runs: for
            // example, "abc1" against "abc2" gives the "passwords differ" tip.
            if (TextUtils.isEmpty(oldPassword)||TextUtils.isEmpty(newPassword)||
                    TextUtils.isEmpty(rePassword)){
                showTip("输入信息不全");
                return;
            }
            if (!newPassword.equals(rePassword)){
                showTip("两次输入密码不一致");
                return;
            }
            LoadingUtils.showProgressDlg(UpdatePassActivity.this);
            // The login model is read at tap time and must be present, since getPhone is called on
            // it without a null check. Its phone number identifies the account.
            LoginModel loginModel= XApplication.getInstance().get("loginModel",LoginModel.class);
            mUpdatePassPresenter.updatePass(loginModel.getPhone(),oldPassword,newPassword);
        });

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void Success() {
        LoadingUtils.closeProgressDialog();
        showTip("密码修改成功");
        finish();
    }

    @Override
    public void Failed(String msg) {
        // The screen stays open, so the user can correct the fields and tap again.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }
}
