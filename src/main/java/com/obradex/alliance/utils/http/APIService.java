/*
 * Posts two pictures to the server's face-compare endpoint and reports the parsed answer.
 * faceCompare reads both files into base64 form fields, adds the stored u_key and the app ID, and
 * sends the form through OkGo's shared OkHttp client without blocking. A file that can't be read
 * is reported at once on the caller's thread. Network failures and replies are posted to the main
 * thread through one shared Handler.
 */
package com.obradex.alliance.utils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonParseException;
import com.lzy.okgo.OkGo;
import com.obradex.alliance.exception.FaceException;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.listener.OnResultListener;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.model.ResponseResult;
import com.obradex.alliance.utils.json.Convert;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** The app server's face service. */
public class APIService {

    private static final String FACE_COMPARE = "https://api.alliance.example/api/v2/face/compare";
    private static final APIService instance = new APIService();
    /**
     * Bound to the main looper, so the callbacks below reach the listener on the UI thread
     * whatever thread OkHttp answers on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public static APIService getInstance() {
        return instance;
    }

    /**
     * Sends both pictures (base64) with the session key; on "00" the listener gets the answer's
     * returnResult ({"result": {"score": ...}}) as jsonRes, else a FaceException. Called back on the
     * main thread.
     */
    public void faceCompare(OnResultListener<ResponseResult> listener, File image1, File image2) {
        FormBody.Builder form = new FormBody.Builder();
        try {
            // Both files are read whole into memory before any request is made.
            form.add("image1", base64(image1)).add("image2", base64(image2));
        } catch (IOException e) {
            listener.onError(new FaceException(e.toString()));
            return;
        }
        String uKey = XApplication.getInstance().getString("u_key");
        // Without a stored key the field is left out rather than sent empty.
        if (uKey != null) {
            form.add("u_key", uKey);
        }
        form.add("formToken", XApplication.ID);
        Request request = new Request.Builder().url(FACE_COMPARE).post(form.build()).build();
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new FaceException(e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read on OkHttp's worker thread; only the finished values cross to the main
                // thread.
                String body = response.body().string();
                ResponseModel model;
                try {
                    model = Convert.fromJson(body, ResponseModel.class);
                } catch (JsonParseException e) {
                    // A reply that isn't JSON is handled like a missing one and reported by its
                    // HTTP status, e.g. "HTTP 502".
                    model = null;
                }
                if (model != null && "00".equals(model.getResponseCode())) {
                    ResponseResult result = new ResponseResult();
                    // String.valueOf turns returnResult back into text, so a null result becomes
                    // the string "null".
                    result.setJsonRes(String.valueOf(model.getReturnResult()));
                    main.post(() -> listener.onResult(result));
                } else {
                    String info = model == null ? "HTTP " + response.code() : model.getResponseInfo();
                    main.post(() -> listener.onError(new FaceException(info)));
                }
            }
        });
    }

    private static String base64(File file) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
    }
}
