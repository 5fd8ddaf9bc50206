/*
 * Settings screen that shows the signed-in user's phone, the service phone and whether a payment
 * password is set, and sends each tapped row to another screen, a phone call or a web page.
 * initData creates three presenters. onResume shows a loading dialog and calls getUser, and both
 * ukLogin callbacks close that dialog and run doView, which fills the views from the cached
 * "loginModel". A two-second long press on the version row fetches a list that decides whether the
 * login dialog opens. The version-check callbacks compare versions, show an update dialog, drive a
 * horizontal progress dialog during the download and then launch the installer.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ISheZhiView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.Iview.IUpDateView;
import com.obradex.alliance.activity.presenter.SheZhiPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.activity.presenter.UpDatePresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AutoUpdataModel;
import com.obradex.alliance.model.Dic;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.view.LongClickUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves as the view for three presenters, so every success and failure callback
 * closes the shared LoadingUtils dialog that was opened before its request.
 */
public class SheZhiActivity extends BaseActivity implements ISheZhiView, IUpDateView, IUkLoginView {


    @BindView(R.id.tv_checked)
    TextView tvChecked;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tv_prosswodr_manager)
    TextView tvProsswordManager;
    @BindView(R.id.exit_btn)
    TextView exitBtn;
    @BindView(R.id.activity_she_zhi)
    LinearLayout activitySheZhi;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;
    @BindView(R.id.tv_update_pay_password)
    TextView tv_update_pay_password;
    @BindView(R.id.tv_pay_password)
    TextView tv_pay_password;
    /**
     * A new map is made on every click, so values from an earlier click never carry into the next
     * jump.
     */
    private Map<String, Object> params;
    private UpDatePresenter mUpDatePresenter;
    /**
     * Created only in the one-argument onDownloadProgress; the other two overloads and the
     * download callbacks use it without a null check, so that overload has to run first.
     */
    private ProgressDialog progressDialog;
    private SheZhiPresenter sheZhiPresenter;
    /**
     * Stays null until dialog() runs, which is why loginSuccess checks it before dismissing.
     */
    MyDialog myDialog;
    private UkLoginPresenter mUkLoginPresenter;
    private static final int UPDATE_PAY_PWD = 1;//设置支付密码页面的请求码

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        // onResume calls mUkLoginPresenter.getUser(), so these presenters must exist before the
        // first resume.
        mUpDatePresenter = new UpDatePresenter(this);
        sheZhiPresenter = new SheZhiPresenter(this);
        mUkLoginPresenter = new UkLoginPresenter(this);

        tvVersion.setText("当前版本V " + AppUtils.getAppVersion());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the views are refilled after sub-screens
        // such as the payment-password ones. The dialog opened here is closed in either ukLogin
        // callback.
        LoadingUtils.showProgressDlg(this);
        mUkLoginPresenter.getUser();
    }

    @Override
    protected void initListener() {


    }

    /**
     * When no login model is cached, the texts stay as they were, but the long-press handler is
     * still attached. Each call attaches it again with a new Handler.
     */
    private void doView() {

        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);

        if (loginModel != null) {
            ViseLog.e("GGG=" + loginModel.getIsSetPaymentPassword());
            phone.setText(String.valueOf(loginModel.getPhone()));
            tvServicePhone.setText(String.valueOf(loginModel.getServicePhone()));

            // Only the exact string "1" counts as a set password. Null, empty or any other value
            // shows the set-up label and hides both the change row and its divider.
            if (!TextUtils.isEmpty(loginModel.getIsSetPaymentPassword()) && loginModel.getIsSetPaymentPassword().equals("1")) {
                findViewById(R.id.diver2).setVisibility(View.VISIBLE);
                tv_update_pay_password.setVisibility(View.VISIBLE);
                tv_pay_password.setText("忘记支付密码");
            } else {
                findViewById(R.id.diver2).setVisibility(View.GONE);
                tv_update_pay_password.setVisibility(View.GONE);
                tv_pay_password.setText("设置支付密码");
            }
        }

        // Holding the version row for 2000 ms fetches the list through sheZhiPresenter, unless a
        // non-empty "super_login" value is already stored. The listener returns false.
        LongClickUtils.setLongClick(new Handler(), findViewById(R.id.version), 2000, v -> {

            if (TextUtils.isEmpty(XApplication.getInstance().getString("super_login"))) {
                LoadingUtils.showProgressDlg(this);
                sheZhiPresenter.list();
            } else {
                showTip("已经是超级用户了");
            }


            return false;
        });


    }

    @Override
    protected int initContentView() {
        return R.layout.activity_she_zhi;
    }


    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tv_checked, R.id.tv_service_phone, R.id.exit_btn, R.id.about_agreement, R.id.xieyi, R.id.tv_customer_service, R.id.tv_pay_password, R.id.tv_prosswodr_manager, R.id.version, R.id.tv_phone_manager, R.id.tv_update_pay_password})
    public void onViewClicked(View view) {
        params = new HashMap<>();
        switch (view.getId()) {

            case R.id.tv_customer_service:
                MobclickAgent.onEvent(mContext, "my_set_servicephone");
                final CommonDialog dialog = new CommonDialog(this);
                dialog.getContent().setText("拨打：" + tvServicePhone.getText());
                dialog.getOk().setText("确定");
                dialog.getCancel().setVisibility(View.VISIBLE);
                dialog.getCancel().setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                dialog.getOk().setOnClickListener(v -> {
                    // The runtime request goes through RxPermissions. The checkSelfPermission
                    // below checks again before the call intent starts, and if the permission is
                    // still missing it requests it with code 100 and returns without calling.
                    RxPermissions.getInstance(XApplication.getContext()).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                        if (!granted) {
                            showTip("请在手机设置中，开启此应用拨打电话权限");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                    + tvServicePhone.getText().toString().replaceAll("-", "")));
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.CALL_PHONE}, 100);

                                return;
                            }
                            startActivity(intent);
                        }
                    });
                });
                dialog.show();
                break;
            case R.id.about_agreement:
                MobclickAgent.onEvent(mContext, "my_set_about");
                // Title and URL are read from the cached "UrlConfig220" object through a chain
                // with no null checks, so that config must already be cached when this row is
                // tapped.
                UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);

                Map<String, Object> aboutParams = new HashMap<>();
                aboutParams.put("title", urlConfig.getSysDict().getSysConfH5().getGuanyu_url().getTitle());
                aboutParams.put("url", urlConfig.getSysDict().getSysConfH5().getGuanyu_url().getValue());

                NavigationController.getInstance().jumpTo(WebActivity.class, aboutParams);

                break;
            case R.id.version:
                MobclickAgent.onEvent(mContext, "my_set_version");

                mUpDatePresenter.checkVersion();

                break;
            case R.id.exit_btn:

                Map<String, Object> exitParams = new HashMap<>();
                exitParams.put("exit", "1");

                // u_key is cleared before the jump to login with exit set to "1"; the navigation
                // controller's clear() runs only after that jump.
                XApplication.getInstance().put("u_key", null);

                NavigationController.getInstance().jumpTo(LoginActivity.class, exitParams);
                NavigationController.getInstance().clear();
                break;
            case R.id.tv_prosswodr_manager:
                MobclickAgent.onEvent(mContext, "my_set_password");
                params.put("operationType", "sms_qpos_uppassword");
                NavigationController.getInstance().jumpTo(UpdatePassActivity.class, params);
                break;
            case R.id.tv_phone_manager:
                MobclickAgent.onEvent(mContext, "my_set_phone");
                params.put("operationType", "sms_qpos_upphone");
                NavigationController.getInstance().jumpTo(UpdatePhoneOldActivity.class, params);
                break;
            case R.id.xieyi:

                MobclickAgent.onEvent(mContext, "my_set_agree");

                UrlConfig urlConfig2 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);

                Map<String, Object> params2 = new HashMap<>();
                params2.put("title", urlConfig2.getSysDict().getSysConfH5().getAgreement_register().getTitle());
                params2.put("url", urlConfig2.getSysDict().getSysConfH5().getAgreement_register().getValue());

                NavigationController.getInstance().jumpTo(WebActivity.class, params2);
                break;
            case R.id.tv_checked:

                showTip("已经是最新版");

                break;

            /*设置或找回支付密码*/
            case R.id.tv_pay_password:
                // Both payment-password rows pass isPayPassWord as the string "1". Only this one
                // waits for a result, under UPDATE_PAY_PWD.
                Intent intent = new Intent(this, UpdatePhoneOldActivity.class);
                intent.putExtra("isPayPassWord", "1");
                startActivityForResult(intent, UPDATE_PAY_PWD);
                break;
            /*修改支付密码*/
            case R.id.tv_update_pay_password:
                Intent intent2 = new Intent(this, PayPasswordOldActivity.class);
                intent2.putExtra("isPayPassWord", "1");
                startActivity(intent2);
                break;
            default:

                break;
        }
    }


    /**
     * Builds the two-field login dialog. OK checks the fields in order and shows a tip for the
     * first blank one; only when both are non-empty does it show loading and pass both strings to
     * sheZhiPresenter.login.
     */
    private void dialog() {
        myDialog = new MyDialog(this, R.style.dialog);
        myDialog.setContentView(R.layout.dialog_super_login);
        EditText user = (EditText) myDialog.findViewById(R.id.user);
        EditText pwd = (EditText) myDialog.findViewById(R.id.pwd);
        myDialog.findViewById(R.id.cancel).setOnClickListener(v1 -> {

            myDialog.dismiss();
        });
        myDialog.findViewById(R.id.ok).setOnClickListener(v -> {

            String userS = user.getText().toString();
            String pwdS = pwd.getText().toString();

            if (TextUtils.isEmpty(userS)) {
                showTip("请输入邀请码");
                return;
            }
            if (TextUtils.isEmpty(pwdS)) {
                showTip("请输入管理员密码");
                return;
            }

            LoadingUtils.showProgressDlg(this);
            sheZhiPresenter.login(userS, pwdS);
        });

        myDialog.show();

    }

    @Override
    public void listSuccess(Dic model) {

        LoadingUtils.closeProgressDialog();

        if (model != null && !TextUtils.isEmpty(model.getInfo())) {

            // The info string is split on commas and compared exactly with the cached customer
            // number. For info "A1,B2", only "A1" or "B2" opens the dialog. Spaces are kept, so in
            // "A1, B2" the second entry is " B2" and would not match "B2".
            String customerNos[] = model.getInfo().split(",");
            LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
            if (loginModel != null) {
                ViseLog.e(loginModel.getCustomerNo());
                if (Arrays.asList(customerNos).contains(loginModel.getCustomerNo()))
                    dialog();
            }
        }
    }

    @Override
    public void listFailed(String msg) {
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void loginSuccess() {

        // The dialog is dismissed before the app moves to the main screen.
        if (myDialog != null) myDialog.dismiss();

        LoadingUtils.closeProgressDialog();
        NavigationController.getInstance().goToMain();

    }


    @Override
    public void loginFailed(String msg) {
        showTip(msg);
        LoadingUtils.closeProgressDialog();
    }

    /**
     * Returns false, which leads to the update dialog, only when compareVersion(new, current)
     * returns exactly 1. Any other result shows the up-to-date tip.
     */
    private boolean CheckVersion(String version) {

        int flag = StringUtils.compareVersion(version, AppUtils.getAppVersion());

        ViseLog.d(flag);

        return (flag == 1 ? false : true);
    }

    @Override
    public void upDateSuccess(AutoUpdataModel model) {

        boolean flag = CheckVersion(model.getNewVersion());

        if (flag) {
            showTip("当前是最新版本");

        } else {
            // Title and content are filled from updateInfo and title in that order. OK starts
            // downLoadApk, or shows a tip when the URL is empty.
            final Dialog dialog = new MyDialog(this, R.style.dialog);
            dialog.setContentView(R.layout.update_apk);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.title)).setText(model.getUpdateInfo());
            ((TextView) dialog.findViewById(R.id.content)).setText(model.getTitle());
            dialog.findViewById(R.id.ok).setOnClickListener((v) -> {
                if (TextUtils.isEmpty(model.getDownloadURL())) {
                    showTip("下载地址为空");
                } else {
                    mUpDatePresenter.downLoadApk(model.getDownloadURL());
                }
            });

            dialog.findViewById(R.id.cancel).setOnClickListener((v) -> dialog.dismiss());
            // When forceUpdate is 1, the cancel button is hidden. Together with the key listener
            // below, that leaves OK as the only button to act on.
            if (model.isForceUpdate() == 1) {
                dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }

            // Returning true for KEYCODE_BACK consumes Back, so setCancelable(true) does not let
            // the Back key close this dialog.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void upDateFailed(String msg) {

        showTip("当前是最新版本");
    }

    @Override
    public void onDownloadSuccess(File file) {

        // The download dialog is closed before the installer starts.
        LoadingUtils.closeProgressDialogObject(progressDialog);

        Intent install = new Intent();
        install.setAction("android.intent.action.VIEW");

        try {
            //新系统通过FileProvider提供安装包的Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                Uri uri = FileProvider.getUriForFile(this, AppUtils.getAppPackage() + ".fileprovider", file);
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                ViseLog.e("下载的路径为" + file.toString());

                install.setDataAndType(uri, "application/vnd.android.package-archive");

            } else {
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");

            }
            startActivity(install);
        } catch (Exception e) {
            try {


                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(install);
            } catch (Exception e1) {
                showTip("手机权限有问题请去应用市场下载最新版本");
            }
        }

    }

    @Override
    public void onDownloadProgress(String message) {
        // Each call builds a new dialog, and the other two overloads update this instance.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        // The format shows progress, then max, both in MB.
        progressDialog.setProgressNumberFormat("%1d MB /%2d MB");
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    public void onDownloadProgress(String message, long max) {
        progressDialog.setMessage(message);

        // The cast binds to max before the divisions, so whole megabytes are truncated. For
        // example, 15000000 bytes gives 14648 after the first division and 14 after the second.
        progressDialog.setMax((int) max / 1024 / 1024);

    }

    @Override
    public void onDownloadProgress(long finishTime, long max, float progress) {
        // finishTime is converted to whole MB the same way as max, so the bar moves in 1 MB steps.
        progressDialog.setProgress((int) finishTime / 1024 / 1024);

    }

    @Override
    public void onDownloadFail() {

        showTip("下载失败");
        LoadingUtils.closeProgressDialogObject(progressDialog);
    }

    /**
     * Success and failure both end in doView, so the views are filled from whatever login model is
     * cached even when getUser fails.
     */
    @Override
    public void ukLoginSuccess() {
        LoadingUtils.closeProgressDialog();
        doView();
    }

    @Override
    public void ukLoginFailed(String msg) {

        LoadingUtils.closeProgressDialog();
        showTip(msg);
        doView();
    }
}
