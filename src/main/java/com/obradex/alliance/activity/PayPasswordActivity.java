package com.obradex.alliance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;

/**
 * First entry of a new pay password. Set mode carries "phoneNo"/"tvVerifyCode", change mode
 * "oldPwd"; both go on to PayPasswordConfirmActivity with the entry as "pwd".
 */
public class PayPasswordActivity extends BaseActivity {
    @BindView(R.id.passWordView)
    SfPayPassWordView passWordView;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.describe)
    TextView describe;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Request code matched in onActivityResult.
     */
    private static final int CONFIRM = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initData() {
        // An "oldPwd" extra means change mode; without one the title is for setting a password.
        titleView.getmTitleView().setText(TextUtils.isEmpty(getIntent().getStringExtra("oldPwd")) ? "设置支付密码" : "修改支付密码");
        describe.setText("请输入新的支付密码");
        tips.setText("支付密码为6位数字");
    }

    @Override
    protected void initListener() {
        passWordView.setCallBack(password -> {
            Intent intent = new Intent(this, PayPasswordConfirmActivity.class);
            intent.putExtra("pwd", password);
            // All three extras are forwarded in either mode; any that were not set go on as null.
            intent.putExtra("oldPwd", getIntent().getStringExtra("oldPwd"));
            intent.putExtra("phoneNo", getIntent().getStringExtra("phoneNo"));
            intent.putExtra("tvVerifyCode", getIntent().getStringExtra("tvVerifyCode"));
            // Cleared before leaving, so the entry is empty when the confirm screen sends the user
            // back.
            passWordView.clearString();
            startActivityForResult(intent, CONFIRM);
        });
    }

    /**
     * The confirm screen answers RESULT_OK with "results" "1" when the entries differ and "2" when
     * the server refused (both stay here to try again), and no "results" when done or abandoned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled confirm screen, such as after back, keeps this screen open with no tip.
        if (requestCode != CONFIRM || resultCode != RESULT_OK) {
            return;
        }
        // A result can arrive without an Intent; this is treated like an absent "results".
        String results = data == null ? null : data.getStringExtra("results");
        if ("1".equals(results)) {
            showTip("两次输入的密码不一致，请重新输入");
        } else if (!"2".equals(results)) {
            // Anything other than "1" or "2", including no value, ends the flow and passes
            // RESULT_OK up.
            setResult(RESULT_OK);
            finish();
        }
    }
}
