/*
 * Second step of changing the account's phone number: the user types a new number, solves an image
 * captcha to get an SMS code sent to it, then submits the new number and code together with the
 * old number and old code that UpdatePhoneOldActivity put in the launching intent.
 * VerificationPresenter and UpdatePhonePresenter are built in initData with this activity as their
 * view, and they answer through the IVerificationView and IUpdatePhoneView callbacks below. Each
 * callback closes the progress dialog that was opened before its request. A sent code starts a
 * 60-second lock on the send button, and a successful update opens LoginActivity and closes this
 * page.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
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
import com.obradex.alliance.activity.Iview.IUpdatePhoneView;
import com.obradex.alliance.activity.Iview.IVerificationView;
import com.obradex.alliance.activity.presenter.UpdatePhonePresenter;
import com.obradex.alliance.activity.presenter.VerificationPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.VerifyCode;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.edittext.CancelEditText;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.vise.log.ViseLog;

/**
 * Describe: 修改手机号-新手机号页面
 **/
public class UpdatePhoneNewActivity extends BaseActivity implements IVerificationView, IUpdatePhoneView {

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
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.code_tv)
    CancelEditText code_tv;
    @BindView(R.id.code_img)
    ImageView code_img;
    /**
     * Both presenters are created in initData and receive this activity, so onClick relies on
     * initData having run first.
     */
    private VerificationPresenter mVerificationPresenter;
    private UpdatePhonePresenter mUpdatePhonePresenter;
    /**
     * Assigned only once a code has been sent and null until then, which is why onDestroy checks
     * it before cancelling.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int initContentView() {
        // The layout is shared with UpdatePhoneOldActivity, so initData relabels the title, field
        // label, hint and button for the new-number step.
        return R.layout.activity_phone_no_manager;
    }

    @Override
    protected void initData() {
        mUpdatePhonePresenter = new UpdatePhonePresenter(this);
        mVerificationPresenter = new VerificationPresenter(this);
        textTitle.setText("修改手机号码");
        phoneTv.setText("新手机号");
        tvPhoneNo.setHint("请输入新手机号");
        btnConfirm.setText("确认更改");
        // Tapping the captcha image reloads it, and a first image is requested right away so the
        // send-code step has a captcha to read.
        code_img.setOnClickListener(view -> getCode());
        getCode();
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
            // Both the captcha text and a phone number are required before an SMS is requested;
            // the type string passed below is the same one placed in the captcha request built by
            // getCode.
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
                mVerificationPresenter.sendVerifyCode(phoneNo, "sms_qpos_upphone", code_Content);
                break;
            case R.id.btn_confirm:
                String newPhoneNo = tvPhoneNo.getText().toString();
                if (TextUtils.isEmpty(newPhoneNo)) {
                    showTip("请输入手机号");
                    return;
                }
                String verifyCodeContent = tvVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCodeContent)) {
                    showTip("请输入验证码");
                    return;
                }
                // These extras are put by UpdatePhoneOldActivity when it starts this page;
                // getStringExtra yields null for either one if the page was opened without it.
                String oldPhoneNo = getIntent().getStringExtra("phoneNo");
                String oldVerifyCode = getIntent().getStringExtra("tvVerifyCode");
                LoadingUtils.showProgressDlg(this);
                // Argument order is new number, old number, new code, old code; the dialog opened
                // above is closed in updatePhoneSuccess or updatePhoneFailed.
                mUpdatePhonePresenter.updatePhoneNo(newPhoneNo, oldPhoneNo, verifyCodeContent, oldVerifyCode, null);
                break;
        }
    }

    @Override
    public void onVerificationSuccess(VerifyCode verifyCode, String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
        startCountDownTime(60);
        ViseLog.e("onSuccess==" + verifyCode);
        // The button stays disabled until the countdown's onFinish enables it again, so another
        // code can't be requested by tapping for 60 seconds.
        tvSendCode.setEnabled(false);
    }

    @Override
    public void onVerificationFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    /**
     * Counts down in whole seconds, for example 60000 ms with 1000 ms ticks shows "60秒", "59秒" and
     * so on. onDestroy cancels it when the page is left before it ends.
     */
    private void startCountDownTime(long time) {
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets tvSendCode to null, so this guard skips ticks that
                // arrive after the views are released.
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

    @Override
    public void updatePhoneSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("修改成功");
        // Once the number has changed, the flow moves to LoginActivity and this page finishes.
        NavigationController.getInstance().jumpTo(LoginActivity.class, null);
        finish();
    }

    @Override
    public void updatePhoneFailed(String message) {
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }

    @SuppressLint("CheckResult")
    private void getCode() {
        // Caching is off both in memory and on disk, so each call downloads a fresh image instead
        // of showing the previous one.
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The request carries the same type string that sendVerifyCode is given, plus
        // XApplication.ID as the form token.
        Glide.with(this)
                .load("https://api.merchant-app.example/api/v2/common/imgCaptcha?type=sms_qpos_upphone&formToken=" + XApplication.ID)
                .apply(options)
                .into(code_img);
        ViseLog.e("https://api.merchant-app.example/api/v2/common/imgCaptcha?type=sms_qpos_upphone&formToken=" + XApplication.ID);
    }

}
