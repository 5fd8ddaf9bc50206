/*
 * Drives the login screen. On start it shows a loading dialog, asks UpDatePresenter for the latest
 * version and pre-fills the phone field. Both version callbacks then request configuration, and
 * the config callbacks close the loading dialog. A newer version can open an update dialog, which
 * leads to an APK download with progress callbacks and then an install intent. A valid login saves
 * the username and calls LoginPresenter; on success the device is registered for push, and either
 * push outcome opens MainActivity and finishes this screen.
 */
package com.obradex.alliance.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.ILoginView;
import com.obradex.alliance.activity.Iview.IPushAddDeviceView;
import com.obradex.alliance.activity.Iview.IUpDateView;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.LoginPresenter;
import com.obradex.alliance.activity.presenter.PushAddDevicePresenter;
import com.obradex.alliance.activity.presenter.UpDatePresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.AutoUpdataModel;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.SPManager;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.obradex.alliance.widget.edittext.CancelEditText;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements ILoginView, IUpDateView, IConfigView, IPushAddDeviceView {


    @BindView(R.id.login_name)
    CancelEditText loginName;
    @BindView(R.id.login_password)
    CancelEditText loginPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * Each presenter is built in initData with this activity as its view and reports back through
     * one of the four interfaces the class implements.
     */
    private LoginPresenter mLoginPresenter;
    private UpDatePresenter mUpDatePresenter;
    private ConfigPresenter mConfigPresenter;
    private PushAddDevicePresenter mPushAddDevicePresenter;

    /**
     * Filled by checkValue just before each login request; doView also reads the stored username
     * into it.
     */
    private String username;
    private String password;
    /**
     * Created only in the message overload of onDownloadProgress. The two numeric overloads use it
     * without a null check, so they rely on that overload having run first.
     */
    private ProgressDialog progressDialog;

    /**
     * Tracks whether the password is shown in plain text; onClick flips it on each tap of the
     * toggle.
     */
    private Boolean isShow = false;// 是否显示密码


    /**
     * Rebuilt on each navigation click and passed to NavigationController as the extras for
     * ForgetPasswordActivity.
     */
    private Map<String, Object> params = null;

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        mConfigPresenter = new ConfigPresenter(this);
        mUpDatePresenter = new UpDatePresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        mPushAddDevicePresenter = new PushAddDevicePresenter(this);
        // This loading dialog stays up through the version check and the config request;
        // configSuccess or configFailed closes it.
        LoadingUtils.showProgressDlg(this);
        // Both upDateSuccess and upDateFailed call getConfig, so configuration is fetched whatever
        // the outcome of the version check.
        mUpDatePresenter.checkVersion();
        doView();
    }

    @Override
    protected void initListener() {

    }

    private void doView() {

        // A non-empty "name" extra takes priority over the stored username. If both are empty or
        // missing, the field is left untouched.
        String telPhone = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(telPhone)) {
            loginName.setText(telPhone);
        } else {
            username = SPManager.getSharedPreferences().getString("username", "");
            if (!TextUtils.isEmpty(username)) {
                loginName.setText(username);
            }
        }

    }

    /**
     * One handler serves four ids; the generated binding attaches it to each view through a
     * debouncing listener.
     */
    @OnClick({R.id.is_show_pwd, R.id.forget_password, R.id.btn_login, R.id.btn_regiester})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.is_show_pwd://显示密码开关
                // The flag flips before the input type changes, so the next tap does the opposite;
                // password variation masks the text and visible-password variation shows it.
                if (isShow) {
                    //隐藏密码
                    isShow = false;
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); // 设置为密文显示

                } else {
                    //显示密码
                    isShow = true;
                    loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD); // 设置为明文显示
                }

                break;
            case R.id.forget_password://修改密码
                // Password reset and registration open the same activity and differ only by
                // operationType; registration also adds type "1".
                params = new HashMap<>();
                params.put("operationType", "sms_qpos_uppassword");
                NavigationController.getInstance().jumpTo(ForgetPasswordActivity.class, params);
                break;
            case R.id.btn_regiester://跳转到注册界面
                params = new HashMap<>();
                params.put("operationType", "sms_qpos_register");
                params.put("type", "1");
                NavigationController.getInstance().jumpTo(ForgetPasswordActivity.class, params);
                break;
            case R.id.btn_login://登录
                // The username is saved before the request is sent, so it is stored even when
                // login fails, and doView pre-fills it next time.
                if (checkValue()) {
                    SPManager.getSharedPreferences().edit().putString("username", username).apply();
                    LoadingUtils.showProgressDlg(this);
                    mLoginPresenter.login(username, password);
                }
                break;
        }

    }

    /**
     * Called only from loginSuccess; reopens the loading dialog, which the two pushAddDevice
     * callbacks close.
     */
    private void setToken() {
        LoadingUtils.showProgressDlg(this);
        mPushAddDevicePresenter.addDevice(this);
    }

    /**
     * Copies both fields into username and password and checks the phone first, so an empty phone
     * shows only its own tip. TextUtils.isEmpty tests only null or zero length, so a value of
     * spaces passes.
     */
    private boolean checkValue() {
        username = loginName.getText().toString();
        password = loginPassword.getText().toString();
        // 手机号码
        if (TextUtils.isEmpty(username)) {
            showTip("手机号码不能为空");
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showTip("登录密码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Returns false only when StringUtils.compareVersion(newVersion, current version) yields
     * exactly 1; any other result counts as no update needed.
     */
    private boolean CheckVersion(String newVersion) {
        int result = StringUtils.compareVersion(newVersion, AppUtils.getAppVersion());
        ViseLog.d(result);
        return result != 1;
    }

    @Override
    public void upDateSuccess(AutoUpdataModel model) {
        // Config is requested before the update decision, so it loads whether or not the dialog
        // appears.
        mConfigPresenter.getConfig();
        // The dialog appears only when CheckVersion is false and isAlert equals 1; otherwise this
        // callback does nothing more.
        if (!CheckVersion(model.getNewVersion()) && model.getIsAlert() == 1) {
            MyDialog dialog = new MyDialog(this, R.style.dialog);
            dialog.setContentView(R.layout.update_apk);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.title)).setText(model.getUpdateInfo());
            ((TextView) dialog.findViewById(R.id.content)).setText(model.getTitle());
            // OK starts the download through UpDatePresenter. An empty URL shows a tip and leaves
            // the dialog open.
            dialog.findViewById(R.id.ok).setOnClickListener(v -> {
                if (TextUtils.isEmpty(model.getDownloadURL())) {
                    showTip("下载地址为空");
                    return;
                }
                mUpDatePresenter.downLoadApk(model.getDownloadURL());
            });
            dialog.findViewById(R.id.cancel).setOnClickListener(view -> {
                dialog.dismiss();

            });
            // When forceUpdate is 1, cancel is hidden and OK is the only button left.
            if (model.isForceUpdate() == 1) {
                dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }
            // Returning true for KEYCODE_BACK consumes the back key, so back never closes this
            // dialog; every other key falls through.
            dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else return false;
            });
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    @Override
    public void upDateFailed(String error) {
        mConfigPresenter.getConfig();
    }

    /**
     * Closes the download dialog and builds an ACTION_VIEW intent with the APK MIME type so the
     * system installer opens the file.
     */
    @Override
    public void onDownloadSuccess(File file) {
        LoadingUtils.closeProgressDialogObject(progressDialog);
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        try {
            // On M and above the file is shared through a FileProvider content URI with authority
            // package + ".fileprovider" and a read grant. Below M a file URI is used. setFlags
            // replaces any earlier flags before NEW_TASK is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //6.0 以上
                Uri contentUri = FileProvider.getUriForFile(this, AppUtils.getAppPackage() + ".fileprovider", file);
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时允许此应用程序访问给你的文件
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ViseLog.e("下载的路径为" + file.toString());
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                //6.0以下
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(
                        Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(install);
        } catch (Exception e) {
            // If the first attempt throws, for example when FileProvider cannot map the path, the
            // plain file URI is tried. If that also throws, only a tip is shown.
            try {
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setDataAndType(
                        Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(install);
            } catch (Exception e1) {
                showTip("手机权限有问题请去应用市场下载最新版本");
            }

        }

    }

    @Override
    public void onDownloadProgress(String message) {
        // Each call creates a new horizontal, non-cancelable dialog; the number format shows
        // progress and max in MB.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置对话框样式
        progressDialog.setProgressNumberFormat("%1d MB /%2d MB");   //自定义进度
        progressDialog.setMessage(message);    //设置提示内容
        progressDialog.setCancelable(false);   //设置不可取消
        progressDialog.show();
    }

    @Override
    public void onDownloadProgress(String fileName, long total) {
        progressDialog.setMessage(fileName);
        // The cast applies to total before the division, then integer division truncates. For
        // example, 5,242,880 bytes gives a max of 5, and 1.5 MB gives 1.
        progressDialog.setMax((int) total / 1024 / 1024);  //设置对话框进度条的最大值

    }

    @Override
    public void onDownloadProgress(long progress, long total, float fraction) {
        // Progress uses the same truncation, so 3,670,016 bytes shows as 3 MB.
        progressDialog.setProgress((int) progress / 1024 / 1024);   //以MB为单位设置当前进度

    }

    @Override
    public void onDownloadFail() {
        showTip("下载失败");
        LoadingUtils.closeProgressDialogObject(progressDialog);
    }

    @Override
    public void loginSuccess() {
        LoadingUtils.closeProgressDialog();
        // The loading dialog closes here, and setToken opens it again for device registration.
        setToken();
    }

    @Override
    public void loginFailed(String error) {
        showTip(error);
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void configSuccess() {
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void configFailed(String error) {
        LoadingUtils.closeProgressDialog();
        showTip(error);
    }

    @Override
    public void pushAddDeviceSuccess(String res) {
        // Both registration outcomes open MainActivity, forwarding this intent's "body" extra, and
        // finish so back does not return to login.
        LoadingUtils.closeProgressDialog();
        ViseLog.e("addDevice-=" + res);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("body", getIntent().getStringExtra("body"));
        startActivity(intent);
        finish();
    }

    @Override
    public void pushAddDeviceFailed(String errorMsg) {
        LoadingUtils.closeProgressDialog();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("body", getIntent().getStringExtra("body"));
        startActivity(intent);
        finish();
    }
}
