/*
 * Drives one screen used both to reset a password and to register an account, picked by the
 * OPERATION_TYPE extra held in currType. A captcha image is loaded first. The user types the
 * captcha with a phone number to ask VerificationPresenter for an SMS code, and success starts a
 * 60-second lockout on the send button. The confirm button checks the fields in a fixed order,
 * then calls RegisterUpdatePresenter to update the password or to register. Its callbacks close
 * the loading dialog, show a tip and, on success, go to LoginActivity; the protocol links open
 * WebActivity with configured or built-in URLs.
 */
package com.obradex.alliance.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IRegisterUpdateView;
import com.obradex.alliance.activity.Iview.IVerificationView;
import com.obradex.alliance.activity.presenter.RegisterUpdatePresenter;
import com.obradex.alliance.activity.presenter.VerificationPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.model.VerifyCode;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.edittext.CancelEditText;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 1. 忘记密码
 * <p/>
 * 2. 注册账号
 */

public class ForgetPasswordActivity extends BaseActivity implements IVerificationView, IRegisterUpdateView {
    /**
     * Intent extra key whose value selects the flow. The code compares the value with
     * "sms_qpos_uppassword" and "sms_qpos_register".
     */
    public static final String OPERATION_TYPE = "operationType";

    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.tv_main_protocol)
    TextView mProtocol;

    @BindView(R.id.tv_main_protocol2)
    TextView mProtocol2;

    @BindView(R.id.login_referee)
    CancelEditText Loginreferee;
    @BindView(R.id.refereeLinear)
    LinearLayout RefereeLinear;
    @BindView(R.id.login_name)
    CancelEditText loginName;
    @BindView(R.id.code_tv)
    CancelEditText code_tv;
    @BindView(R.id.code_img)
    ImageView code_img;
    @BindView(R.id.tv_verify_code)
    EditText tvVerifyCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.login_passwd)
    CancelEditText loginPasswd;
    @BindView(R.id.isvisiable_pw)
    ImageView isvisiablePw;
    @BindView(R.id.btn_confirm)
    TextView btn_confirm;
    @BindView(R.id.nicheng)
    CancelEditText niCheng;
    @BindView(R.id.xieyi_Linear)
    LinearLayout xieyiLinear;
    @BindView(R.id.xieyi_Linear2)
    LinearLayout xieyiLinear2;
    @BindView(R.id.nicheng_Linear)
    LinearLayout nichengLinear;
    @BindView(R.id.cb_register_agree)
    CheckBox registerAgree;
    @BindView(R.id.cb_register_agree2)
    CheckBox registerAgree2;
    /**
     * True while the password is shown as plain text; the eye button flips it.
     */
    private boolean isShow = false;
    private VerificationPresenter mVerificationPresenter;
    private RegisterUpdatePresenter mRegisterUpdatePresenter;

    private String phoneNo = "";
    private String mRecommendCode;
    private String mNickName;
    private String mType;
    private String mSmsCode;
    /**
     * Set from the OPERATION_TYPE extra in initData and sent with the captcha and SMS requests.
     */
    private String currType = "";
    private CountDownTimer timer;

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        mRegisterUpdatePresenter = new RegisterUpdatePresenter(this);
        mVerificationPresenter = new VerificationPresenter(this);
        // currType must be read before getCode and doView, because both of them use it.
        currType = getIntent().getStringExtra(OPERATION_TYPE);
        getCode();
        doView();
    }

    private void getCode() {
        RequestOptions options = new RequestOptions();
        // Memory and disk caching are both turned off, so each load fetches a new captcha instead
        // of showing the one already seen.
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(this).load("https://api.alliance.example/api/v2/common/imgCaptcha?type=" + currType + "&formToken=" + XApplication.ID).apply(options).into(code_img);
        ViseLog.e("https://api.alliance.example/api/v2/common/imgCaptcha?type=" + currType + "&formToken=" + XApplication.ID);
    }

    private void doView() {
        // Tapping the image reloads it, giving the user a fresh captcha.
        code_img.setOnClickListener(view -> getCode());
        // Both agreement boxes start checked, so confirm only complains if the user unticks one.
        registerAgree.setChecked(true);
        registerAgree2.setChecked(true);
        mType = getIntent().getStringExtra("type");
        // An absent or empty "type" extra gives the first title; any other value gives the second.
        if (TextUtils.isEmpty(mType)) {
            mTitleView.getmTitleView().setText("找回密码");
        } else {
            mTitleView.getmTitleView().setText("注册账号");
        }
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        ViseLog.d(currType);
        // The password-reset flow hides the referrer, nickname and both agreement rows, so the
        // confirm checks that depend on those rows being visible are skipped. The phone field is
        // pre-filled from a saved login when one exists.
        if (currType.equals("sms_qpos_uppassword")) {
            RefereeLinear.setVisibility(View.GONE);
            nichengLinear.setVisibility(View.GONE);
            xieyiLinear.setVisibility(View.GONE);
            xieyiLinear2.setVisibility(View.GONE);
            if (loginModel != null)
                loginName.setText(loginModel.getPhone());
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(mProtocol.getText().toString());
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
            // The spans underline and colour blue the characters from offset 8 to 16, and from 8
            // to 17 below. These are fixed positions, so each protocol text must be at least that
            // long or setSpan throws.
            builder.setSpan(new UnderlineSpan(), 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(blueSpan, 8, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProtocol.setText(builder);

            SpannableStringBuilder builder2 = new SpannableStringBuilder(mProtocol2.getText().toString());
            ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.BLUE);
            builder2.setSpan(new UnderlineSpan(), 8, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder2.setSpan(blueSpan2, 8, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProtocol2.setText(builder2);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.tv_send_code, R.id.btn_confirm, R.id.isvisiable_pw, R.id.tv_main_protocol, R.id.tv_main_protocol2})
    public void onClick(View view) {
        // Read on every click, but used only by the two protocol cases.
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        switch (view.getId()) {
            case R.id.tv_send_code: {
                // The captcha is checked before the phone number, so when both are empty only the
                // captcha tip appears.
                String code = code_tv.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    showTip("请输入图形验证码");
                    return;
                }
                phoneNo = loginName.getText().toString();
                if (TextUtils.isEmpty(phoneNo)) {
                    showTip("请输入手机号");
                    return;
                }
                LoadingUtils.showProgressDlg(this);
                // Sends the phone, flow type and captcha. The answer arrives in
                // onVerificationSuccess or onVerificationFailed, and both close the dialog.
                mVerificationPresenter.sendVerifyCode(phoneNo, currType, code);
            }
            break;
            case R.id.btn_confirm: //注册 修改密码接口

                phoneNo = loginName.getText().toString();
                String smsCode = tvVerifyCode.getText().toString();
                String passwd = loginPasswd.getText().toString();
                mRecommendCode = Loginreferee.getText().toString();
                mNickName = niCheng.getText().toString();
                // Checks run in order and only the first failure is shown. Example: in the
                // register flow, a phone, code and password with no nickname shows the nickname
                // tip and sends nothing.
                if (TextUtils.isEmpty(phoneNo)) {
                    showTip("请输入手机号");
                } else if (TextUtils.isEmpty(smsCode)) {
                    showTip("请输入验证码");
                } else if (TextUtils.isEmpty(passwd)) {
                    showTip("请输入密码");
                } else if ("sms_qpos_register".equals(currType) && TextUtils.isEmpty(mNickName)) {
                    showTip("请输入昵称");
                } else if ("sms_qpos_register".equals(currType) && TextUtils.isEmpty(mRecommendCode)) {
                    showTip("请输入推荐人，没有请联系客服");
                } else if (xieyiLinear.getVisibility() == View.VISIBLE && !registerAgree.isChecked()) {
                    showTip("请同意注册协议");
                } else if (xieyiLinear2.getVisibility() == View.VISIBLE && !registerAgree2.isChecked()) {
                    showTip("请同意第三方协议");

                } else {
                    // A currType that matches neither value passes all the checks but sends no
                    // request.
                    if ("sms_qpos_uppassword".equals(currType)) {
                        LoadingUtils.showProgressDlg(this);
                        mRegisterUpdatePresenter.updatePassword(phoneNo, passwd, smsCode);
                    } else if ("sms_qpos_register".equals(currType)) {
                        LoadingUtils.showProgressDlg(this);
                        mRegisterUpdatePresenter.register(phoneNo, mRecommendCode, passwd, smsCode, mNickName);
                    }
                }

                break;

            case R.id.isvisiable_pw: //是否显示密码
                // isShow records the current mode, and the icon and input type are switched
                // together with it.
                if (isShow) {
                    isShow = false;
                    isvisiablePw.setImageResource(R.drawable.yanjing3x);
                    loginPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isShow = true;
                    isvisiablePw.setImageResource(R.drawable.unyanjing3x);
                    // CLASS_TEXT with VISIBLE_PASSWORD shows the typed characters; going back uses
                    // CLASS_TEXT with PASSWORD to mask them again.
                    loginPasswd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;

            case R.id.tv_main_protocol:

                // With no saved config, the link falls back to a built-in agreement URL and a
                // fixed title.
                if (urlConfig != null) {

                    String agreementUrl = urlConfig.getSysDict().getSysConfH5().getAgreement_register().getValue();
                    ViseLog.e(agreementUrl);
                    Map<String, Object> params = new HashMap<>();
                    params.put("title", urlConfig.getSysDict().getSysConfH5().getAgreement_register().getTitle());
                    params.put("url", agreementUrl);
                    NavigationController.getInstance().jumpTo(WebActivity.class, params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("title", "用户须知");
                    params.put("url", ServerUrls.agree);
                    NavigationController.getInstance().jumpTo(WebActivity.class, params);
                }
                break;
            // Follows the same pattern for the third-party agreement, with its own config entry
            // and fallback URL.
            case R.id.tv_main_protocol2:
                if (urlConfig != null) {
                    String agreementUrl = urlConfig.getSysDict().getSysConfH5().getAgreement_third().getValue();
                    Map<String, Object> params = new HashMap<>();
                    params.put("title", urlConfig.getSysDict().getSysConfH5().getAgreement_third().getTitle());
                    params.put("url", agreementUrl);
                    NavigationController.getInstance().jumpTo(WebActivity.class, params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("title", "用户须知");
                    params.put("url", ServerUrls.three);
                    NavigationController.getInstance().jumpTo(WebActivity.class, params);
                }

                break;
            default:
                break;
        }
    }

    private void startCountDownTime(long time) {
        // time is in seconds, so 60 gives a 60000 ms timer that ticks each second. It is kept in a
        // field so that onDestroy can cancel it when the screen closes first.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Null-checked so that a tick running after the view field is cleared does
                // nothing.
                if (tvSendCode != null) {
                    // Integer division shows whole seconds left; for example, 59400 ms shows 59.
                    tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (tvSendCode != null) {
                    tvSendCode.setText("发送验证码");
                    // Re-enabling the button here ends the lockout started in
                    // onVerificationSuccess.
                    tvSendCode.setEnabled(true);
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onVerificationSuccess(VerifyCode returnDataObject, String returnMsg) {
        LoadingUtils.closeProgressDialog();
        mSmsCode = returnDataObject.getRandomCode();
        showTip(returnMsg);
        // The send button stays disabled until the 60-second countdown finishes.
        tvSendCode.setEnabled(false);
        startCountDownTime(60);
    }

    @Override
    public void onVerificationFailed(String returnMsg) {
        LoadingUtils.closeProgressDialog();
        showTip(returnMsg);
    }

    @Override
    public void registerUsrSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("注册成功");
        Map<String, Object> params = new HashMap<>();
        // The phone number is passed to LoginActivity under "name". The screen then finishes, so
        // Back does not return here.
        params.put("name", phoneNo);
        NavigationController.getInstance().jumpTo(LoginActivity.class, params);
        finish();
    }

    @Override
    public void registerUserFailed(String returnMsg) {
        LoadingUtils.closeProgressDialog();
        showTip(returnMsg);
    }

    @Override
    public void updateUserSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("修改成功");
        // No parameters are passed after a password reset, unlike after registration.
        NavigationController.getInstance().jumpTo(LoginActivity.class, null);
        finish();
    }

    @Override
    public void updateUserFailed(String returnMsg) {
        LoadingUtils.closeProgressDialog();
        showTip(returnMsg);
    }
}
