/*
 * Reacts to share outcomes reported by the Umeng social SDK by showing toasts and, after a
 * successful share on a platform outside a fixed exclusion list, reporting a point task to the
 * server. Control runs from onResult into finishTask when taskAlias is non-empty. finishTask posts
 * the alias through BasePresenter's request client and handles the reply asynchronously in a
 * StringCallback. A reply code of "00" shows the server text and, if the static WebActivity
 * instance and its web view exist, calls the page's shareSuccess JavaScript function, while "-1"
 * opens a login timeout dialog. taskAlias is fixed at construction and read by both paths.
 */
package com.obradex.alliance.listener;

import android.text.TextUtils;
import android.widget.Toast;

import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.BasePresenter;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ResponseModel;
import com.obradex.alliance.utils.json.Convert;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CustomShareListener implements UMShareListener {
    /**
     * Task key sent to the server; when it is null or empty, a successful share is only toasted
     * and never reported.
     */
    private String taskAlias;

    public CustomShareListener(String taskAlias) {
        this.taskAlias = taskAlias;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        ViseLog.d(share_media);

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ViseLog.e("shareOk=" + share_media);
        // Platforms in this list get no toast and no report; any other, for example
        // SHARE_MEDIA.WEIXIN, takes the else branch. onError repeats the same list, so changing
        // one list without the other makes success and failure feedback cover different platforms.
        if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST

                || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.GOOGLEPLUS
                || share_media == SHARE_MEDIA.YNOTE
                || share_media == SHARE_MEDIA.EVERNOTE) {
        } else {
            Toast.makeText(XApplication.getInstance(), "微信分享成功啦", Toast.LENGTH_SHORT).show();
            ViseLog.e("/" + taskAlias);
            // TextUtils.isEmpty treats both null and "" as empty, so either value skips the
            // request.
            if (!TextUtils.isEmpty(taskAlias)) {
                finishTask();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ViseLog.e("shareFailed=" + share_media);
        // The same exclusion set suppresses the failure toast; only the remaining platforms see
        // it.
        if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST

                || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.GOOGLEPLUS
                || share_media == SHARE_MEDIA.YNOTE
                || share_media == SHARE_MEDIA.EVERNOTE) {

        } else {
            Toast.makeText(XApplication.getInstance(), "微信分享失败啦", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ViseLog.e("shareCanel=" + share_media);
        // Unlike onResult and onError, cancellation toasts for every platform, including the
        // excluded ones.
        Toast.makeText(XApplication.getInstance(), "微信分享取消了", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends a one-entry map {alias: taskAlias} to a fixed endpoint. The result arrives later on
     * the callback, so callers get no return value and no completion signal.
     */
    public void finishTask() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("alias", taskAlias);
        new BasePresenter().getRequestClient(requestMap, "https://api.alliance-app.example/api/v2/pointTaskRecord/add").execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                // An empty body is reported and ends handling before any parsing is tried.
                if (TextUtils.isEmpty(data)) {
                    Toast.makeText(XApplication.getInstance(), "积分请求为空", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    ResponseModel model = Convert.fromJson(data, ResponseModel.class);
                    // A null parse result falls through silently and shows nothing.
                    if (model != null) {
                        if ("00".equals(model.getResponseCode())) {
                            Toast.makeText(XApplication.getInstance(), model.getResponseInfo(), Toast.LENGTH_LONG).show();
                            // Both checks are needed because the WebActivity field is static and
                            // may be null, or may hold an activity without a web view, when no
                            // page is open.
                            if (WebActivity.webActivity != null && WebActivity.webActivity.getWebView() != null) {
                                WebActivity.webActivity.getWebView().loadUrl("javascript:shareSuccess()");
                            }
                        } else if ("-1".equals(model.getResponseCode())) {
                            // Code "-1" goes to the login timeout dialog on whichever activity
                            // NavigationController reports as current; any other non-"00" code
                            // only toasts the server text.
                            DialogUtils.loginTimeOut(NavigationController.getInstance().getCurrentActivity(),
                                    model.getResponseInfo());
                        } else {
                            Toast.makeText(XApplication.getInstance(), model.getResponseInfo(), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JsonIOException | JsonSyntaxException e) {
                    // Only Gson's IO and syntax exceptions are caught here; any other runtime
                    // exception thrown while parsing leaves onSuccess.
                    e.printStackTrace();
                    Toast.makeText(XApplication.getInstance(), "积分获取异常", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network or server failures skip parsing entirely and end in the generic server
                // error toast after the superclass handling runs.
                super.onError(call, response, e);
                ViseLog.e(e);
                Toast.makeText(XApplication.getInstance(), "服务器异常", Toast.LENGTH_LONG).show();
            }
        });
    }
}
