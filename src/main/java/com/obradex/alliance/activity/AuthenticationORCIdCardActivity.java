/*
 * Verifies identity from ID card photos and puts the OCR name and number into editable fields the
 * user can correct before confirming. A switch read from cached config decides what happens after
 * the presenter reports success. At 0, verification is finished locally by updating the cached
 * login model and jumping to MainActivity. Otherwise the flow continues to
 * AuthenticationBankActivity with the name and number. Taps set idCardSide, type and path, and
 * these are read when the camera returns. An OCR error opens a dialog whose button reopens the
 * camera for the same side.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAuthenticationIDCardView;
import com.obradex.alliance.activity.presenter.AuthenticationIDCardPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.ImageUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.utils.view.NavigationController;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

/**
 * 身份认证ORC识别
 */
public class AuthenticationORCIdCardActivity extends BaseActivity implements IAuthenticationIDCardView {

    /**
     * id_ll and name_ll are made visible once a front side is recognized.
     */
    @BindView(R.id.id_ll)
    LinearLayout id_ll;
    @BindView(R.id.Id_number)
    EditText IdNumber;
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.zhaopian)
    ImageView zhaopian;

    @BindView(R.id.zhaopian1)
    ImageView zhaopian1;
    @BindView(R.id.ll_hand)
    LinearLayout llHand;
    @BindView(R.id.name_ll)
    LinearLayout name_ll;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * 0 for front, 1 for back, giving "Idimage0.jpg" and "Idimage1.jpg" for both the camera file
     * and the compressed copy.
     */
    private int index = 0;
    private String idCardSide;
    private String type;
    /**
     * 1 unless the config value is exactly "false"; it is sent to the presenter as "1" or "0" and
     * picks the path in authenticationSuccess.
     */
    private int IDCardAndBankCardSwitch = 1;
    private File path;
    private String PATH_FRONT;
    private String PATH_BACK;
    private String ID_NAME;
    private String ID_NO;
    /**
     * One builder is reused for every error dialog.
     */
    private AlertDialog.Builder alertDialog;  //提示框
    /**
     * The laid-out size of the front image; showOperation applies it to whichever image receives a
     * photo.
     */
    private int width;
    private int height;
    private String photoPath;
    private AuthenticationIDCardPresenter mAuthenticationIDCardPresenter;


    @Override
    protected int initContentView() {
        return R.layout.activity_authentication_orc;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // A missing config or any missing level keeps the switch at 1. "false" gives 0, while
        // "False" or "true" keep 1.
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        IDCardAndBankCardSwitch = 1;
        if (urlConfig != null) {
            if (urlConfig.getSysDict() != null && urlConfig.getSysDict().getSysConf() != null && urlConfig.getSysDict().getSysConf().getIDCardAndBankCardSwitch() != null) {
                String value = urlConfig.getSysDict().getSysConf().getIDCardAndBankCardSwitch().getValue();
                ViseLog.e(value + "//");
                if (!TextUtils.isEmpty(value) && value.equals("false")) {
                    IDCardAndBankCardSwitch = 0;
                }
            }
        }


        mAuthenticationIDCardPresenter = new AuthenticationIDCardPresenter(this);
        alertDialog = new AlertDialog.Builder(this);

        // post runs after layout, so the size is read as laid out rather than 0.
        zhaopian.post(() -> {
            width = zhaopian.getWidth();
            height = zhaopian.getHeight();
        });
        authName.setOnClickListener(view -> authName.setCursorVisible(true));
        IdNumber.setOnClickListener(view -> IdNumber.setCursorVisible(true));
    }

    @OnClick(R.id.user_idcard_btn)
    public void userIdCard() {
        startActivity(new Intent(this, AuthenticationUserIdCardActivity.class));
    }

    @OnClick({R.id.zhaopian1, R.id.zhaopian, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhaopian:
                idCardSide = "front";
                type = CameraActivity.CONTENT_TYPE_ID_CARD_FRONT;
                if (checkTokenStatus()) {
                    return;
                }
                authStar(type);
                break;
            case R.id.zhaopian1:
                idCardSide = "back";
                type = CameraActivity.CONTENT_TYPE_ID_CARD_BACK;
                if (checkTokenStatus()) {
                    return;
                }
                authStar(type);

                break;
            case R.id.btn_confirm:
                // Both sides are required; checkValues then reads the edited fields.
                if (PATH_FRONT != null && PATH_BACK != null) {
                    if (!checkValues()) {
                        return;
                    }
                    LoadingUtils.showProgressDlg(this);
                    mAuthenticationIDCardPresenter.authentication(ID_NAME, ID_NO, PATH_FRONT, PATH_BACK, String.valueOf(IDCardAndBankCardSwitch));
                } else {
                    if (PATH_FRONT == null) {
                        showTip("请上传身份证正面照片");
                    } else {
                        showTip("请上传身份证反面照片");
                    }
                }
                break;
        }
    }

    private boolean checkTokenStatus() {
        RxPermissions.getInstance(XApplication.getContext()).request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean grant) {
                        if (!grant) {
                            Toast.makeText(getApplicationContext(), "请在手机设置中，开启此应用的拍照权限", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        if (!XApplication.getHasGotToken()) {
            Toast.makeText(getApplicationContext(), "orc回调失败", Toast.LENGTH_LONG).show();
        }
        return !XApplication.getHasGotToken();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照返回后识别身份证
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition runs only for an OK camera result with data and a non-empty file; everything
        // else closes the dialog.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (path.length() > 0) {
                    recIDCard(idCardSide);
                }
            }
        } else {
            LoadingUtils.closeProgressDialog();
        }
    }

    /**
     * Saves a copy shrunk to 20% of the screen size, then starts asynchronous OCR on the camera
     * file with side detection and quality 20.
     */
    private void recIDCard(String idCardSide) {
        LoadingUtils.closeProgressDialog();
        IDCardParams param = new IDCardParams();
        param.setImageFile(path);
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量0-100
        param.setImageQuality(20);

        String sdkPhotoPath = path.toString();
        Bitmap bitmap = ImageUtils.compressImage(sdkPhotoPath, (int) (AppUtils.getScreenWidth(mContext) * 0.2), (int)
                (AppUtils.getScreenHeight(mContext) * 0.2));
        try {
            photoPath = ImageUtils.saveBitmapFile(bitmap, "Idimage" + index + ".jpg",
                    "imageid").toString();
        } catch (IOException e) {
            // Without a saved copy this side has no image, so confirm asks for it again.
            photoPath = null;
            e.printStackTrace();
        }
        LoadingUtils.showProgressDlg(this, "");

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // showOperation updates the views before the dialog is closed.
                if (result != null) {
                    showOperation(result);
                    LoadingUtils.closeProgressDialog();
                }
            }

            @Override
            public void onError(OCRError error) {
                // The alert offers a retake of the same side rather than only a tip.
                LoadingUtils.closeProgressDialog();
                LoadingUtils.closeProgressDialog();
                infoPopText("图片模糊，请重试");
            }
        });
    }

    /**
     * One layout-params object from the front image, resized to the measured width and height, is
     * applied to whichever image is shown, so both sides display at the front's size.
     */
    private void showOperation(IDCardResult result) {
        Bitmap bitmap = ImageUtils.getimage(path.toString());
        LinearLayout.LayoutParams layout;
        layout = (LinearLayout.LayoutParams) zhaopian.getLayoutParams();
        layout.width = width;
        layout.height = height;

        if (idCardSide.equals("front")) {
            id_ll.setVisibility(View.VISIBLE);
            name_ll.setVisibility(View.VISIBLE);
            // The OCR values go into the editable fields. The name is taken from the field at
            // confirm time, and ID_NO is overwritten there by whatever the user has typed. A name
            // the OCR could not read leaves the field empty.
            String name = result.getName();
            authName.setText(name);
            String id = String.valueOf(result.getIdNumber());
            IdNumber.setText(id);
            PATH_FRONT = photoPath;
            // This OCR value is provisional; checkValues replaces it on confirm.
            ID_NO = String.valueOf(result.getIdNumber());
            zhaopian.setLayoutParams(layout);
            zhaopian.setImageBitmap(bitmap);
        } else {
            // The back side is accepted without any check.
            PATH_BACK = photoPath;
            zhaopian1.setLayoutParams(layout);
            zhaopian1.setImageBitmap(bitmap);
        }
    }

    private void authStar(String type) {
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }

        // The side's index keeps front and back in separate files.
        if (type.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT))
            index = 0;
        else
            index = 1;
        path = new File(Environment
                .getExternalStorageDirectory(), "Idimage" + index + ".jpg");

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, path.toString());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Only emptiness is checked; the trimmed-free field text is committed to ID_NO and ID_NAME, so
     * what the user typed is what gets submitted. If OCR read one number and the user edited it,
     * the edited number is sent.
     */
    private boolean checkValues() {
        String name = authName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showTip("姓名不能为空");
            return false;
        }

        String idNo = IdNumber.getText().toString();
        if (TextUtils.isEmpty(idNo)) {
            showTip("身份证号不能为空");
            return false;
        }

        ID_NO = idNo;
        ID_NAME = name;

        return true;
    }

    /**
     * 弹出提示
     *
     * @param message 消息
     */
    private void infoPopText(final String message) {
        // Uses an empty title.
        alertText("", message);
    }

    /**
     * alert提示
     */
    private void alertText(final String title, final String message) {
        // Built and shown on the UI thread. Its OK button calls authStar with the last tapped
        // type, and idCardSide is unchanged, so the retake goes to the same side.
        runOnUiThread(() -> alertDialog.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> {
                    authStar(type);
                })
                .show());
    }

    @Override
    public void authenticationSuccess(String message) {
        LoadingUtils.closeProgressDialog();
        // With the switch at 0, the cache gets status "1" plus the submitted name and number
        // before jumping to MainActivity.
        if (IDCardAndBankCardSwitch == 0) {
            showTip(message);
            LoginModel cacheLogin = XApplication.getInstance().get("loginModel",
                    LoginModel.class);
            cacheLogin.setIdCardStatus("1");
            cacheLogin.setReadName(ID_NAME);
            cacheLogin.setIdcardno(ID_NO);
            XApplication.getInstance().put("loginModel", GsonUtil.GsonString(cacheLogin));
            NavigationController.getInstance().jumpTo(MainActivity.class, null);
            NavigationController.getInstance().clear();
            return;
        }
        // Otherwise the bank step receives the confirmed name and number, and this activity is not
        // finished.
        Intent intent = new Intent(this, AuthenticationBankActivity.class);
        intent.putExtra("ID_NAME", ID_NAME);
        intent.putExtra("ID_NO", ID_NO);
        startActivity(intent);
    }

    @Override
    public void authenticationFailed(String message) {
        // The presenter's message is shown as given.
        LoadingUtils.closeProgressDialog();
        showTip(message);
    }
}
