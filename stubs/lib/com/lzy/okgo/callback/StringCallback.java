// Stand-in for OkGo's StringCallback: the body as a string, called back on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String data, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }
}
