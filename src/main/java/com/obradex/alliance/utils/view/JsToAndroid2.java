/*
 * Bridges a web page's JavaScript to native Android actions. A page calls postMessage with a JSON
 * string, which is parsed into a WebPostMessage and dispatched on its action name. Most branches
 * move to the UI thread of the hosting Activity to finish it, open a share dialog, launch another
 * screen, reload the WebView or queue a download. The getMessage action replies by building a JSON
 * user-info object and running a JavaScript callback in the same WebView through doJsFunction.
 * mContext must be an Activity, since every UI branch casts it, and mWebView is the view used for
 * both replies and reloads.
 */
package com.obradex.alliance.utils.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.PayCouponActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.model.WebPostMessage;
import com.obradex.alliance.utils.json.GsonUtil;
import com.tencent.smtt.sdk.WebView;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the context and WebView given at construction. Both are read from script calls and from
 * tasks posted to the UI thread.
 */
public class JsToAndroid2 {

    private Context mContext;
    private WebView mWebView;

    public JsToAndroid2(Context context, WebView webView) {
        this.mContext = context;
        this.mWebView = webView;
    }


    @JavascriptInterface
    public void postMessage(String json) {
        ViseLog.e("GGGG==" + json);
        WebPostMessage webPostMessage = GsonUtil.GsonToBean(json, WebPostMessage.class);
        if (webPostMessage != null) {
            switch (webPostMessage.getAction()) {
                case "getMessage":
                    // A reply is sent only when a login model is stored. With none, the page's
                    // callback is never invoked.
                    LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                    if (loginModel != null) {
                        Map<String, Object> userInfo = new HashMap<>();
                        String realName = loginModel.getReadName();
                        // The name falls back from getReadName to getCustomerName when the former
                        // is null or empty.
                        if (TextUtils.isEmpty(realName)) {
                            realName = loginModel.getCustomerName();
                        }
                        userInfo.put("name", realName);
                        userInfo.put("phone", loginModel.getPhone());
                        userInfo.put("idCardNo", loginModel.getIdcardno());
                        // Example: name "A", phone "1" and idCardNo "2" become
                        // {"name":"A","phone":"1","idCardNo":"2"}. The key order follows HashMap
                        // iteration, not insertion order. The result is passed with the message's
                        // func and tag.
                        String response = GsonUtil.GsonString(userInfo);
                        doJsFunction(webPostMessage.getFunc(), webPostMessage.getTag(), response);
                    }
                    break;
                // AppBack and closeWindow below behave the same way: each finishes the hosting
                // Activity on the UI thread.
                case "AppBack":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            ((Activity) mContext).finish();
                        });
                    }
                    break;
                case "share":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            // Sharing needs a data block, and the dialog is skipped without one.
                            // The URL, title, content, description, icon URL and task alias are
                            // all read from that block and handed to DialogUtils.
                            if (!checkViewIsLive(mContext) || webPostMessage.getData() == null) {
                                return;
                            }
                            DialogUtils.openShare((Activity) mContext, webPostMessage.getData().getUrl(), webPostMessage.getData().getTitle(), webPostMessage.getData().getContent(), webPostMessage.getData().getDescribe(), webPostMessage.getData().getIconUrl(), webPostMessage.getData().getTaskAlias());
                        });
                    }
                    break;
                case "shareImg":
                    ViseLog.e("GGGG");
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            // Same inputs as share, passed to the image-share dialog instead.
                            if (!checkViewIsLive(mContext) || webPostMessage.getData() == null) {
                                return;
                            }

                            DialogUtils.openShareImg((Activity) mContext, webPostMessage.getData().getUrl(),webPostMessage.getData().getTitle(), webPostMessage.getData().getContent(), webPostMessage.getData().getDescribe(), webPostMessage.getData().getIconUrl(), webPostMessage.getData().getTaskAlias());
                        });
                    }
                    break;
                case "closeWindow":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            ((Activity) mContext).finish();
                        });
                    }
                    break;

                // Opens the message's URL in a new WebActivity with an empty title.
                case "pushView":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext) || webPostMessage.getData() == null) {
                                return;
                            }
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", webPostMessage.getData().getUrl());
                            intent.putExtra("title", "");
                            mContext.startActivity(intent);
                        });
                    }
                    break;
                case "loginOut":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            if (mContext != null) {
                                String content = "";
                                if (webPostMessage.getData() != null) {
                                    content = webPostMessage.getData().getResponseInfo();
                                }
                                // The timeout dialog is shown on the top activity tracked by
                                // NavigationController, which may not be mContext. Without a data
                                // block the message passed is the empty string.
                                DialogUtils.loginTimeOut(NavigationController.getInstance().getCurrentActivity(), content);
                            }
                        });
                    }
                    break;
                case "collegeProblemSearch":
                    ViseLog.e("collegeProblemSearch");
                    UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                    // The help centre opens only when the stored config has every link down to the
                    // helpcenter entry. The new WebActivity gets barType "collegeHelpCenter",
                    // which WebBar uses to show a search button that leads to the problem-search
                    // page.
                    if (config != null && config.getSysDict() != null && config.getSysDict().getSysConfH5() != null && config.getSysDict().getSysConfH5().getHelpcenter() != null) {
                        ViseLog.e("collegeProblemSearch1");
                        if (mContext != null) {
                            ((Activity) mContext).runOnUiThread(() -> {
                                if (!checkViewIsLive(mContext)) {
                                    return;
                                }
                                Intent intent = new Intent(mContext, WebActivity.class);
                                intent.putExtra("url", config.getSysDict().getSysConfH5().getHelpcenter().getValue());
                                intent.putExtra("barType", "collegeHelpCenter");
                                mContext.startActivity(intent);
                            });
                        }
                    }
                    break;
                case "reload":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            // Reloads the same WebView that the bridge was attached to.
                            mWebView.reload();
                        });
                    }
                    break;
                case "authentication":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            // Launches the ID-card authentication screen with the string extra
                            // task set to "1". The invite branch below does the same for
                            // InvitationActivity.
                            Intent intent = new Intent(mContext, AuthenticationORCIdCardActivity.class);
                            intent.putExtra("task", "1");
                            mContext.startActivity(intent);
                        });
                    }
                    break;
                case "invite":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext)) {
                                return;
                            }
                            Intent intent = new Intent(mContext, InvitationActivity.class);
                            intent.putExtra("task", "1");
                            mContext.startActivity(intent);
                        });
                    }
                    break;
                case "pointOrder":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext) || webPostMessage.getData() == null) {
                                return;
                            }

                            Intent intent = new Intent(mContext, PayCouponActivity.class);
                            // Both values are turned into strings by concatenating them with an
                            // empty string. Example: productId 12 and count 3 become the extras
                            // "12" and "3".
                            intent.putExtra("id", "" + webPostMessage.getData().getProductId());
                            intent.putExtra("count", "" + webPostMessage.getData().getCount());
                            mContext.startActivity(intent);
                        });
                    }
                    break;
                case "downloadVideo":
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive(mContext) || webPostMessage.getData() == null) {
                                return;
                            }
                            // Requires a data block. Its URL is handed to download, which runs
                            // here on the UI thread.
                            download(mContext, webPostMessage.getData().getUrl());
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Queues the file at downloadUrl with the system DownloadManager. It is saved in the app's
     * external Downloads directory, named after the URL's last path segment. An empty or null URL
     * only shows a short toast.
     */
    private void download(Context context, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(context, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Everything after the last '/' becomes the name, so a URL ending in "/media/clip.mp4"
        // gives "clip.mp4". A string with no '/' is used whole, because lastIndexOf returns -1 and
        // the substring starts at 0. Wrapping the result in a File and calling getName keeps only
        // that name.
        String fileName = new File(context.getFilesDir(), downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)).getName();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The system notification stays visible after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("融联盟文件");
        //在多媒体数据库中可见
        request.allowScanningByMediaScanner();
        // This is the same location that setDestinationInExternalFilesDir writes to. Any earlier
        // file with that name is deleted before the new download is queued.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            file.delete();
        }
        //指定下载路径
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        //加入下载队列
        downloadManager.enqueue(request);
        ViseLog.e("downloadId:" + fileName + "/" + file);
    }

    private void doJsFunction(String fun, String jsonStr) {
        ((Activity) mContext).runOnUiThread(() -> {
            ViseLog.e(fun);
            if (!checkViewIsLive(mContext)) {
                return;
            }
            ViseLog.e("GGGG==" + "javascript:" + fun + "('" + jsonStr + "')");
            mWebView.loadUrl("javascript:" + fun + "('" + jsonStr + "')");
        });
    }

    /**
     * Calls the page function fun with tag as a quoted string and jsonStr inserted as a raw object
     * literal. For example, fun "onMsg", tag "t1" and {"a":1} produce
     * javascript:onMsg('t1',{"a":1}). It runs on the UI thread and does nothing unless the
     * WebView's current URL passes WebActivity.isOwnPage.
     */
    private void doJsFunction(String fun, String tag, String jsonStr) {
        ((Activity) mContext).runOnUiThread(() -> {
            if (!checkViewIsLive(mContext) || !WebActivity.isOwnPage(mWebView.getUrl())) {
                return;
            }
            ViseLog.e("GGGG==" + "javascript:" + fun + "('" + tag + "'," + jsonStr + ")");
            mWebView.loadUrl("javascript:" + fun + "('" + tag + "'," + jsonStr + ")");
        });
    }

    private void showBarImg(ImageView barImg, String url) {
        switch (url) {
            case "search.png":
                barImg.setImageResource(R.mipmap.shousuo);
                break;
            case "share.png":
                barImg.setImageResource(R.drawable.share);
                break;
            default:
                Glide.with(mContext).load(url).into(barImg);
                break;
        }
    }


    /**
     * 判断上下文是否为空
     */
    private boolean checkViewIsLive(Context mContext) {
        // Returns true for any non-null context, whatever the Activity's lifecycle state.
        if (mContext == null) {
            return false;
        }
        return true;
    }
}
