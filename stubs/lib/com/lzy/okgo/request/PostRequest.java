// Stand-in for OkGo's PostRequest: a form POST through okhttp3, answered on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest params(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        OkGo.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                final String body;
                try {
                    body = response.body().string();
                } catch (final IOException e) {
                    main.post(() -> callback.onError(call, response, e));
                    return;
                }
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onSuccess(body, call, response);
                    } else {
                        callback.onError(call, response, new IOException("HTTP " + response.code()));
                    }
                });
            }
        });
    }
}
