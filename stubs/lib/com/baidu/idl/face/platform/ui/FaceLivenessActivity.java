// Stand-in for the Baidu face SDK's liveness screen (com.baidu.idl.face.platform.ui), in the app's customised form
// (subclass gives the layout, views bound with Butterknife, showTip). No camera here: no face is ever found, so once the
// detection time is over the pass ends with Error_DetectTimeout and no images.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

import butterknife.ButterKnife;

public abstract class FaceLivenessActivity extends Activity {
    private static final long DETECT_TIME_MS = 15000;

    protected boolean mIsCompletion;
    private final Runnable detectTimeout = () -> onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "未检测到人脸", new HashMap<>());

    protected abstract int setLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion) getWindow().getDecorView().postDelayed(detectTimeout, DETECT_TIME_MS);
    }

    @Override
    protected void onPause() {
        getWindow().getDecorView().removeCallbacks(detectTimeout);
        super.onPause();
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }

    protected Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
