/*
 * checkVersion posts the installed version and the platform "android", and hands the response,
 * read as an AutoUpdataModel, to the view. downLoadApk does not use the shared post helper; it
 * calls OkGo's OkHttp client directly and streams the body to a fixed file. OkHttp runs the
 * enqueue callbacks off the main thread, so every later view call goes through a Handler on the
 * main looper. The view gets a text status, then the name and total size, then one update per
 * buffer read, and finally onDownloadSuccess or onDownloadFail.
 */
package com.obradex.alliance.activity.presenter;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.obradex.alliance.activity.Iview.IUpDateView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AutoUpdataModel;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.utils.AppUtils;
import com.vise.log.ViseLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The latest app version, and downloading its APK with progress reported on the main thread.
 */
public class UpDatePresenter extends BasePresenter {

    private final IUpDateView view;

    public UpDatePresenter(IUpDateView view) {
        this.view = view;
    }

    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("version", AppUtils.getAppVersion());
        params.put("platform", "android");
        post(ServerUrls.version, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.upDateSuccess(bean(model, AutoUpdataModel.class));
            }

            @Override
            public void failed(String mess) {
                view.upDateFailed(mess);
            }
        });
    }

    /**
     * Saves the APK as alliance.apk in the app's external files folder.
     */
    public void downLoadApk(String url) {
        // This first call is not posted through the handler, so it runs on the caller's thread.
        view.onDownloadProgress("正在下载...");
        final Handler main = new Handler(Looper.getMainLooper());
        // Always the same name, so each download overwrites the file left by the previous one.
        final File file = new File(XApplication.getContext().getExternalFilesDir(null), "alliance.apk");
        OkGo.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ViseLog.e(e);
                main.post(view::onDownloadFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes both the body and the file on every path, including
                // the HTTP-error throw below.
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown, which is why the fraction
                    // below falls back to 0 instead of dividing.
                    long total = body.contentLength();
                    main.post(() -> view.onDownloadProgress(file.getName(), total));
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[64 * 1024];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // done changes on each pass, so it is copied into an effectively final
                        // local for the lambda; after two full 64 KiB reads of a 200000-byte body,
                        // current is 131072 and the fraction about 0.655.
                        long current = done;
                        main.post(() -> view.onDownloadProgress(current, total, total > 0 ? (float) current / total : 0f));
                    }
                    main.post(() -> view.onDownloadSuccess(file));
                } catch (IOException e) {
                    ViseLog.e(e);
                    main.post(view::onDownloadFail);
                }
            }
        });
    }
}
