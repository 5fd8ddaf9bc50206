/*
 * Verifies the logged-in account's identity from photos of both sides of an ID card. Tapping a
 * card image checks the OCR token and opens the camera activity, which writes to a file chosen for
 * that side. When the camera returns, onActivityResult passes the photo to recIDCard, which saves
 * a compressed copy and starts asynchronous recognition. showOperation then accepts or rejects
 * that side. idCardSide and path are set at tap time and read back when the camera returns.
 * Confirm submits the front's recognized name and number plus both copy paths to the presenter,
 * which answers through success or failed.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.obradex.alliance.activity.Iview.IAuthenticationNoIdCardView;
import com.obradex.alliance.activity.presenter.AuthenticationNoIdCardPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.ImageUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

/**
 * 认证
 */
public class AuthenticationNoIdCardActivity extends BaseActivity implements IAuthenticationNoIdCardView {

    @BindView(R.id.front)
    ImageView imgFront;
    @BindView(R.id.behind)
    ImageView imgBehind;

    /**
     * Only camera results carrying this code are recognized; onActivityResult closes the progress
     * dialog for any other code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * "front" or "back", set on tap; it routes the returning photo both to the OCR side parameter
     * and to the branch in showOperation.
     */
    private String idCardSide;
    private String type;
    /**
     * Camera output file of the side being captured; authStar replaces it on each capture.
     */
    private File path;
    /**
     * Paths of the compressed copies; each stays null until showOperation accepts that side, and
     * confirm needs both.
     */
    private String PATH_FRONT;
    private String PATH_BACK;
    /**
     * Set only from a front recognition whose number matched the account's.
     */
    private String ID_NAME;
    private String ID_NO;

    private LoginModel mLoginModel;
    /**
     * Copy path from the latest recIDCard, null if saving failed; it reaches PATH_FRONT or
     * PATH_BACK only when showOperation accepts the result.
     */
    private String photoPath;
    /**
     * 0 for front, 1 for back, giving "IdImage0.jpg" and "IdImage1.jpg" so the two sides never
     * share a file.
     */
    private int sideIndex = 0;
    private AuthenticationNoIdCardPresenter mAuthenticationNoIdCardPresenter;


    @Override
    protected int initContentView() {
        return R.layout.activity_authentication_no_idcard;
    }

    @Override
    protected void initData() {
        // The cached account's ID number is the reference that both showOperation and checkValues
        // compare against.
        mLoginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        mAuthenticationNoIdCardPresenter = new AuthenticationNoIdCardPresenter(this);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.front, R.id.behind, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.front:
                idCardSide = "front";
                type = CameraActivity.CONTENT_TYPE_ID_CARD_FRONT;
                // A true return means no OCR token is held, so the camera is not opened.
                if (checkTokenStatus()) {
                    return;
                }
                authStar(type);
                break;
            case R.id.behind:
                idCardSide = "back";
                type = CameraActivity.CONTENT_TYPE_ID_CARD_BACK;
                if (checkTokenStatus()) {
                    return;
                }
                authStar(type);
                break;
            case R.id.btn_confirm:
                // When both are missing, the front is reported first.
                if (PATH_FRONT != null && PATH_BACK != null) {
                    if (!checkValues()) {
                        return;
                    }
                    LoadingUtils.showProgressDlg(this);
                    // The outcome comes back through success or failed, and both close this
                    // dialog.
                    mAuthenticationNoIdCardPresenter.authentication(ID_NAME, ID_NO, PATH_FRONT, PATH_BACK);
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

    /**
     * Rechecks before submitting that a name was read and that ID_NO equals the account's number;
     * it returns false after showing a tip.
     */
    private boolean checkValues() {
        ViseLog.e(mLoginModel.getIdcardno() + "/" + ID_NO);
        if (TextUtils.isEmpty(ID_NAME)) {
            showTip("身份证不清晰，请重新上传！");
            return false;
        }
        // String.valueOf turns a null ID_NO into "null", so the comparison fails without throwing.
        if (!mLoginModel.getIdcardno().equals(String.valueOf(ID_NO))) {
            String idcardno = mLoginModel.getIdcardno();
            // Only the last four characters are shown: for an account number ending "5678" the
            // message contains "(5678)"; four or fewer characters are shown whole.
            if (mLoginModel.getIdcardno().length() > 4) {
                idcardno = idcardno.substring(idcardno.length() - 4, idcardno.length());
            }
            showTip("验证信息与账户实名信息" + mLoginModel.getReadName() + "(" + idcardno + ")" + "不一致，请核实后重试！");
            return false;
        }
        return true;
    }

    /**
     * The permission result only triggers a toast; the return value depends solely on
     * XApplication.getHasGotToken(), true meaning stop.
     */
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

    private void authStar(String type) {
        // Above LOLLIPOP without storage permission, it requests the permission with code 100 and
        // returns without opening the camera.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            return;
        }

        if (type.equals(CameraActivity.CONTENT_TYPE_ID_CARD_FRONT))
            sideIndex = 0;
        else
            sideIndex = 1;
        path = new File(Environment.getExternalStorageDirectory(), "IdImage" + sideIndex + ".jpg");

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, path.toString());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, type);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照返回后识别身份证
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition runs only when the result is OK, data is non-null and the photo file is
        // non-empty.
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
     * Shrinks the photo to bounds of 20% of the screen, so a 1080x1920 screen gives 216x384. It
     * saves that under the side's name in "imageid", then runs OCR on the uncompressed file.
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
        Bitmap bitmap = ImageUtils.compressImage(sdkPhotoPath, (int) (AppUtils.getScreenWidth(mContext) * 0.2), (int) (AppUtils.getScreenHeight(mContext) * 0.2));
        try {
            photoPath = ImageUtils.saveBitmapFile(bitmap, "IdImage" + sideIndex + ".jpg", "imageid").toString();
        } catch (IOException e) {
            // Without a saved copy this side has no image, so confirm asks for it again.
            photoPath = null;
            e.printStackTrace();
        }
        LoadingUtils.showProgressDlg(this);

        // Both callbacks close the dialog; a null result or an error only shows a tip and leaves
        // that side's path unchanged.
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                LoadingUtils.closeProgressDialog();
                if (result != null) {
                    showOperation(result);
                } else {
                    showTip("识别为空");
                }
            }

            @Override
            public void onError(OCRError error) {
                LoadingUtils.closeProgressDialog();
                showTip("图片模糊，请重试");
            }
        });
    }

    private void showOperation(IDCardResult result) {
        if (idCardSide.equals("front")) {
            // Same last-four masking as checkValues.
            if (!mLoginModel.getIdcardno().equals(String.valueOf(result.getIdNumber()))) {
                String idcardno = mLoginModel.getIdcardno();
                if (mLoginModel.getIdcardno().length() > 4) {
                    idcardno = idcardno.substring(idcardno.length() - 4, idcardno.length());
                }
                showTip("验证信息与账户实名信息" + mLoginModel.getReadName() + "(" + idcardno + ")" + "不一致，请核实后重试！");
                return;
            }

            // A name the OCR could not read is null or empty, and both are refused here.
            if (TextUtils.isEmpty(result.getName())) {
                showTip("身份证不清晰，请重新上传！");
                return;
            }
            // The preview shows the camera's file, not the compressed copy that gets uploaded.
            Bitmap bitmap = ImageUtils.getimage(path.toString());
            imgFront.setImageBitmap(bitmap);
            PATH_FRONT = photoPath;
            ID_NO = String.valueOf(result.getIdNumber());
            ID_NAME = String.valueOf(result.getName());
        } else {
            // The back side is accepted without any check.
            Bitmap bitmap = ImageUtils.getimage(path.toString());
            imgBehind.setImageBitmap(bitmap);
            PATH_BACK = photoPath;
        }
    }


    @Override
    public void success() {
        LoadingUtils.closeProgressDialog();
        showTip("认证完成");
        // Re-reads the cached model, marks it verified with "1" and writes it back as JSON. Later
        // reads of "loginModel" then see the new status.
        LoginModel cacheLogin = XApplication.getInstance().get("loginModel", LoginModel.class);
        cacheLogin.setIdCardStatus("1");
        XApplication.getInstance().put("loginModel", GsonUtil.GsonString(cacheLogin));
        // RESULT_OK tells the caller that verification completed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void failed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }
}
