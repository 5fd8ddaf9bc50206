/*
 * Collects a name, an ID number and two ID card photos picked from the gallery, then sends them,
 * with a switch value, through AuthenticationIDCardPresenter. A tap on the front or back image
 * launches ACTION_PICK with its own request code. onActivityResult copies the picked image into
 * the cache and records its path, which the confirm check requires. On success the switch chooses
 * the next step: with 0 the cached login is marked verified and the app returns to MainActivity;
 * otherwise the name and number go on to AuthenticationBankActivity.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAuthenticationIDCardView;
import com.obradex.alliance.activity.presenter.AuthenticationIDCardPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Real-name by hand: both ID card photos picked from the gallery, name and number typed, sent like
 * the OCR screen and followed by the same bank step.
 */
public class AuthenticationUserIdCardActivity extends BaseActivity implements IAuthenticationIDCardView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.Id_number)
    EditText idNumber;
    @BindView(R.id.front)
    ImageView front;
    @BindView(R.id.behind)
    ImageView behind;

    private AuthenticationIDCardPresenter mAuthenticationIDCardPresenter;
    /**
     * Cache file paths. Each stays null until a picture has been copied, and is set only after the
     * copy succeeds.
     */
    private String pathFront;
    private String pathBack;
    /**
     * Read when confirm is pressed and kept for the success callback, which stores or forwards
     * them.
     */
    private String idName;
    private String idNo;
    /**
     * 1 goes on to the bank step; 0 only when the config value is exactly "false".
     */
    private int IDCardAndBankCardSwitch = 1;

    @Override
    protected int initContentView() {
        return R.layout.activity_authentication_user_idcard;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("手动上传身份证");
        // Every step of the config chain is null-checked, and any missing step leaves the switch
        // at 1. The comparison is case-sensitive, so "False" also keeps 1.
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlConfig != null && urlConfig.getSysDict() != null && urlConfig.getSysDict().getSysConf() != null
                && urlConfig.getSysDict().getSysConf().getIDCardAndBankCardSwitch() != null
                && "false".equals(urlConfig.getSysDict().getSysConf().getIDCardAndBankCardSwitch().getValue())) {
            IDCardAndBankCardSwitch = 0;
        }
        mAuthenticationIDCardPresenter = new AuthenticationIDCardPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.front, R.id.behind, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The confirm checks run in order (name, number, front, back) and only the first problem
        // is shown. Both photos are required.
        if (view.getId() == R.id.btn_confirm) {
            idName = authName.getText().toString();
            idNo = idNumber.getText().toString();
            if (TextUtils.isEmpty(idName)) {
                showTip("姓名不能为空");
            } else if (TextUtils.isEmpty(idNo)) {
                showTip("身份证号不能为空");
            } else if (pathFront == null) {
                showTip("请上传身份证正面照片");
            } else if (pathBack == null) {
                showTip("请上传身份证反面照片");
            } else {
                LoadingUtils.showProgressDlg(this);
                // The switch reaches the presenter as the string "0" or "1".
                mAuthenticationIDCardPresenter.authentication(idName, idNo, pathFront, pathBack, String.valueOf(IDCardAndBankCardSwitch));
            }
            return;
        }
        // Request code 0 is the front, 1 the back.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Any view other than front, which here can only be behind, uses request code 1.
        startActivityForResult(intent, view.getId() == R.id.front ? 0 : 1);
    }

    /**
     * Copies the picked picture into the cache, since the upload needs a file path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the previous picture and path unchanged.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The file is named by request code (IdUser0.jpg or IdUser1.jpg), so picking again for the
        // same side overwrites that side's file.
        File file = new File(getCacheDir(), "IdUser" + requestCode + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream. The
            // try-with-resources block closes both streams, also on failure.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // After a failed copy the path keeps its old value, so confirm still asks for the
            // picture if none was set before.
            showTip("图片读取失败，请重试");
            return;
        }
        if (requestCode == 0) {
            pathFront = file.getPath();
            // The preview is loaded from the picked uri, not from the cached copy.
            front.setImageURI(uri);
        } else {
            pathBack = file.getPath();
            behind.setImageURI(uri);
        }
    }

    @Override
    public void authenticationSuccess(String status) {
        LoadingUtils.closeProgressDialog();
        // With switch 0 the bank step is skipped: the cached login is marked "1" and the typed
        // name and number are saved there.
        if (IDCardAndBankCardSwitch == 0) {
            showTip(status);
            LoginModel cacheLogin = XApplication.getInstance().get("loginModel", LoginModel.class);
            cacheLogin.setIdCardStatus("1");
            cacheLogin.setReadName(idName);
            cacheLogin.setIdcardno(idNo);
            XApplication.getInstance().put("loginModel", GsonUtil.GsonString(cacheLogin));
            NavigationController.getInstance().jumpTo(MainActivity.class, null);
            NavigationController.getInstance().clear();
            return;
        }
        // Otherwise the name and number go to the bank step under the keys it reads, ID_NAME and
        // ID_NO.
        Intent intent = new Intent(this, AuthenticationBankActivity.class);
        intent.putExtra("ID_NAME", idName);
        intent.putExtra("ID_NO", idNo);
        startActivity(intent);
    }

    @Override
    public void authenticationFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }
}
