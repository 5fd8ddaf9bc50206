/*
 * Runs a face liveness check on top of FaceLivenessActivity, then compares the captured faces with
 * an ID card front photo. onCreate reads the score threshold and the photo path and asks for
 * storage and camera permission; onLivenessCompletion saves up to three captured images and starts
 * faceCompare. faceCompare handles one file per call, and each network callback calls it again,
 * with BitPos, path and recordsList as shared state. At the end the activity returns RESULT_OK
 * only if every score beat the threshold.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ILiveBody;
import com.obradex.alliance.exception.FaceException;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.listener.OnResultListener;
import com.obradex.alliance.model.Records;
import com.obradex.alliance.model.ResponseResult;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.BitmapUtil;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.http.APIService;
import com.obradex.alliance.widget.TitleView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.message.PushAgent;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百度活体认证
 */
public class LiveBodyActivity extends FaceLivenessActivity implements ILiveBody {
    @BindView(R.id.titleView)
    TitleView mTitleView;

    /**
     * Index into path of the next image to compare; reset to 0 for each new liveness result.
     */
    private int BitPos = 0;
    private String resultStr;
    /**
     * Minimum comparison score: 50 unless the cached UrlConfig220 supplies face_value.
     */
    private float faceValue = 50F;
    private List<String> path = new ArrayList<>();
    private String IdCardFrontPath;//身份证正面
    private List<Records> recordsList = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_livebody;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();

        final UrlConfig mData = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (mData != null) {
            ViseLog.e(mData.getSysDict().getSysConf().getFace_value().getValue() + "//");
            faceValue = Float.parseFloat(mData.getSysDict().getSysConf().getFace_value().getValue());
        }
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Path of the ID card front photo that every captured face is compared against.
        IdCardFrontPath = getIntent().getStringExtra("photoPath0");
        RxPermissions.getInstance(XApplication.getContext()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (!aBoolean) {
                showTip("请在手机设置中，开启此应用的拍照权限");
            }
        });

        if (!XApplication.getHasGotToken()) {
            showTip("orc检测失败！");
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);

        // Only a finished, successful check starts the comparison; the three timeout statuses just
        // show a tip, and any other status is ignored.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Set<Map.Entry<String, String>> entries = base64ImageMap.entrySet();
            int i = 0;
            // Clears state from any earlier run so that BitPos and the lists line up with this
            // result's images.
            BitPos = 0;
            resultStr = "";
            path.clear();
            files.clear();
            recordsList.clear();
            for (Map.Entry<String, String> entry : entries) {
                // Caps the saved images at three: i runs 0, 1 and 2, and the fourth entry breaks
                // the loop.
                if (i > 2) break;
                ViseLog.e("GGGG==" + i);
                Bitmap parseBmp = base64ToBitmap(entry.getValue());
                File file = new File(getFilesDir(), UUID.randomUUID().toString() + "c2" + i + ".jpg");
                BitmapUtil.saveBitmap(file.getAbsolutePath(), parseBmp);
                path.add(file.toString());
                i++;
            }

            // Clearing the entry set empties base64ImageMap itself, because a HashMap's entry set
            // is a view of the map.
            entries.clear();
            LoadingUtils.showProgressDlg(this);
            faceCompare();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            showTip("检测结果活体检测采集超时");
        }
    }

    /**
     * Compares the ID card front photo with path[BitPos] and moves BitPos on; once BitPos reaches
     * path.size() the chain closes the dialog and authenticates the pass if every image scored
     * above faceValue.
     */
    private void faceCompare() {
        if (!XApplication.isBaiDuService()) {

            showTip("百度API校验失败");
            LoadingUtils.closeProgressDialog();
            return;
        }
        // All images are done. With faceValue 50 and scores 72, 65 and 48, the third record fails,
        // so onAuthentication is not called and the screen stays open. An empty recordsList also
        // fails.
        if (path.size() <= BitPos) {
            LoadingUtils.closeProgressDialog();
            boolean passed = !recordsList.isEmpty();
            for (Records each : recordsList) {
                passed = passed && each.getScale() > faceValue;
            }
            if (passed) {
                onAuthentication();
            }
            return;
        }
        File idCardImage = new File(IdCardFrontPath);
        File faceImage = new File(path.get(BitPos));
        Records records = new Records();
        ViseLog.e("face:=" + idCardImage + "/" + faceImage + "/" + idCardImage.exists() + "/" + faceImage.exists());
        // The record is added before the call so that the callback can fill in its score or
        // message.
        recordsList.add(records);
        records.setKey(faceImage.getName());
        files.add(faceImage);
        // BitPos moves on before the asynchronous call, so the faceCompare called from the
        // callback picks up the next image.
        BitPos++;
        records.setKey(faceImage.getName());
        APIService.getInstance().faceCompare(new OnResultListener<ResponseResult>() {
            @Override
            public void onResult(ResponseResult result) {
                if (result != null) {
                    // parseResult stores the score on the record, and either result continues the
                    // chain; the pass decision is made from all the records at the end.
                    if (parseResult(result.getJsonRes(), records)) {
                        faceCompare();
                    } else {
                        faceCompare();
                    }
                } else {
                    records.setMessage("result为空");
                    LoadingUtils.closeProgressDialog();
                    showTip("结果为空");
                    faceCompare();
                }
            }

            @Override
            public void onError(FaceException e) {
                ViseLog.e(e);
                // An error also continues the chain, and the record keeps the exception text as
                // its message.
                faceCompare();
                records.setMessage(e.toString());
            }
        }, idCardImage, faceImage);
    }

    /**
     * Reads result.score from the JSON response into records and returns true only when the score
     * beats faceValue. Empty text, a missing result object or a parse error sets a message and
     * returns false.
     */
    private boolean parseResult(String result, Records records) {
        if (TextUtils.isEmpty(result)) {
            records.setMessage("data字段为空");
            return false;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.optJSONObject("result");
            if (data != null) {
                // getDouble throws JSONException when score is missing or not a number, which
                // lands in the catch below.
                double score = data.getDouble("score");
                records.setScale(score);
                if (score > faceValue) {
                    return true;
                }
            } else {
                records.setMessage("score字段为空");
            }
        } catch (JSONException e) {
            showTip("解析错误");
            records.setMessage("解析错误");
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAuthentication() {
        setResult(RESULT_OK);
        finish();
    }
}
