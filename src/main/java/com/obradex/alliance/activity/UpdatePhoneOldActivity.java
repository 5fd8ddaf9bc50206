/*
 * First step of either changing the phone number or, when the launching intent carries a non-empty
 * isPayPassWord extra, a security check before setting the payment password. The current number is
 * read from the stored LoginModel and shown read-only. The user solves an image captcha and
 * requests an SMS code, and the mode chooses the type string used in both the captcha request and
 * sendVerifyCode. On confirm, phone-change mode passes the number and code straight to
 * UpdatePhoneNewActivity, while the other mode first has CheckSmsPresenter check the code and only
 * then opens PayPasswordActivity for a result. A RESULT_OK from that page closes this one.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ICheckSmsView;
import com.obradex.alliance.activity.Iview.IVerificationView;
import com.obradex.alliance.activity.presenter.CheckSmsPresenter;
import com.obradex.alliance.activity.presenter.VerificationPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.VerifyCode;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.edittext.CancelEditText;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.vise.log.ViseLog;

/**
 * Describe: 修改手机号-原手机号页面
 **/
public class UpdatePhoneOldActivity extends BaseActivity implements IVerificationView, ICheckSmsView {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_phone_no)
    CancelEditText tvPhoneNo;
    @BindView(R.id.tv_verify_code)
    CancelEditText tvVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.code_tv)
    CancelEditText code_tv;
    @BindView(R.id.code_img)
    ImageView code_img;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    private VerificationPresenter mVerificationPresenter;
    private CheckSmsPresenter mCheckSmsPresenter;
    /**
     * Acts as a mode flag: null or empty means phone change, and anything else means the
     * payment-password check; only emptiness is tested, never the value.
     */
    private String isPayPassWord;
    private CountDownTimer mCountDownTimer;
    /**
     * Request code for PayPasswordActivity, matched again in onActivityResult.
     */
    private static final int PASSWOED = 1;

    @Override
    protected int initContentView() {
        // Same layout as UpdatePhoneNewActivity; initData sets the title by mode and, in
        // payment-password mode, the field label.
        return R.layout.activity_phone_no_manager;
    }

    @Override
    protected void initData() {
        // Read before getCode runs, since the captcha type depends on it.
        isPayPassWord = getIntent().getStringExtra("isPayPassWord");
        mVerificationPresenter = new VerificationPresenter(this);
        mCheckSmsPresenter = new CheckSmsPresenter(this);
        if (TextUtils.isEmpty(isPayPassWord)) {
            textTitle.setText("修改手机号码");
        }else {
            textTitle.setText("安全验证");
            phoneTv.setText("手机号 ");
        }
        code_img.setOnClickListener(view -> getCode());
        getCode();
        // Fills the phone field from stored login data after the presenters exist and the captcha
        // has started loading.
        doView();
    }

    @SuppressLint("CheckResult")
    private void getCode() {
        RequestOptions options = new RequestOptions();
        // No memory or disk caching, so each reload fetches a new image; tapping code_img calls
        // this method again.
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        if (TextUtils.isEmpty(isPayPassWord)){
            Glide.with(this)
                    .load("https://api.merchant-app.example/api/v2/common/imgCaptcha?type=sms_qpos_upphone&formToken=" + XApplication.ID)
                    .apply(options)
                    .into(code_img);
        }else {
            Glide.with(this)
                    .load("https://api.merchant-app.example/api/v2/common/imgCaptcha?type=sms_qpos_pay_password&formToken=" + XApplication.ID)
                    .apply(options)
                    .into(code_img);
        }
        ViseLog.e("https://api.merchant-app.example/api/v2/common/imgCaptcha?type=sms_qpos_upphone&formToken=" + XApplication.ID);
    }

    private void doView() {
        // Looks up the LoginModel stored under the key "loginModel" in the application object.
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        tvPhoneNo.setText(loginModel.getPhone());
        // The field can be neither cleared nor edited, so the number onClick sends and confirms is
        // the one loaded here.
        tvPhoneNo.setClearIconVisible(false);
        tvPhoneNo.setEnabled(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick({R.id.image_back, R.id.tv_send_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_send_code:
                String code_Content = code_tv.getText().toString();
                //图形验证码不能为空
                if (TextUtils.isEmpty(code_Content)) {
                    showTip("请输入图形验证码");
                    return;
                }
                String phoneNo = tvPhoneNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShortToast(mContext, "请输入手机号");
                    return;
                }
                // Closed again by onVerificationSuccess or onVerificationFailed.
                LoadingUtils.showProgressDlg(this);
                // The type string matches the one in the captcha image that getCode loaded for the
                // same mode.
                if (TextUtils.isEmpty(isPayPassWord)){
                    mVerificationPresenter.sendVerifyCode(phoneNo, "sms_qpos_upphone", code_Content);
                }else {
                    mVerificationPresenter.sendVerifyCode(phoneNo, "sms_qpos_pay_password", code_Content);
                }
                break;
            case R.id.btn_confirm:
                String phoneNo1 = tvPhoneNo.getText().toString();
                if (TextUtils.isEmpty(phoneNo1)) {
                    ToastUtils.showShortToast(mContext, "请输入手机号");
                    return;
                }
                String verifyCodeContent = tvVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCodeContent)) {
                    ToastUtils.showShortToast(mContext, "请输入验证码");
                    return;
                }
                // In phone-change mode the code is not checked on this page; it travels in the
                // intent to UpdatePhoneNewActivity, which sends it together with the new number.
                if (TextUtils.isEmpty(isPayPassWord)){
                    Intent intent = new Intent(UpdatePhoneOldActivity.this, UpdatePhoneNewActivity.class);
                    intent.putExtra("phoneNo", phoneNo1);
                    intent.putExtra("tvVerifyCode", verifyCodeContent);
                    startActivity(intent);
                } else {
                    // Closed by checkSmsViewSuccess or checkSmsViewFailed.
                    LoadingUtils.showProgressDlg(this);
                    mCheckSmsPresenter.checkSms(phoneNo1, "sms_qpos_pay_password", verifyCodeContent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from PayPasswordActivity closes this page; any other result
        // leaves it open so the user can try again.
        if (resultCode==RESULT_OK && requestCode==PASSWOED){
            finish();
        }
    }

    @Override
    public void onVerificationSuccess(VerifyCode verifyCode, String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
        // Disables the send button for 60 seconds; the countdown's onFinish turns it back on.
        startCountDownTime(60);
        ViseLog.e("onSuccess==" + verifyCode);
        tvSendCode.setEnabled(false);
    }

    @Override
    public void onVerificationFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    @Override
    public void checkSmsViewSuccess(String phoneNo, String tvVerifyCode) {
        LoadingUtils.closeProgressDialog();
        Intent intent = new Intent(UpdatePhoneOldActivity.this, PayPasswordActivity.class);
        intent.putExtra("phoneNo", phoneNo);
        intent.putExtra("tvVerifyCode", tvVerifyCode);
        startActivityForResult(intent,PASSWOED);
    }

    @Override
    public void checkSmsViewFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    /**
     * Same 60-second countdown as in UpdatePhoneNewActivity; onDestroy cancels it when the page
     * is left before it ends.
     */
    private void startCountDownTime(long time) {
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind nulls tvSendCode, so this skips ticks that come after the
                // views are released.
                if (tvSendCode != null) {
                    tvSendCode.setText((millisUntilFinished / 1000) + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (tvSendCode != null) {
                    tvSendCode.setText("发送验证码");
                    tvSendCode.setEnabled(true);
                }
            }
        };
        mCountDownTimer.start();
    }
}
