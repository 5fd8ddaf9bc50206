/*
 * Carries requests from a web page's JavaScript to native Android actions and sends some results
 * back to the page. postMessage parses each JSON message into a WebPostMessage and branches on its
 * action string. Most branches move to the hosting activity's UI thread, confirm the screen is
 * still live with checkViewIsLive, and then do one of these: start another screen, close the
 * screen, reload, show a dialog, start a download, or rebuild parts of the WebActivity title bar.
 * Replies go back through doJsFunction, which builds a javascript: URL and loads it in the shared
 * WebView. Every branch that uses the context casts it to Activity and to WebActivity.
 */
package com.obradex.alliance.utils.view;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.example.zhouwei.library.CustomPopWindow;
import com.tencent.smtt.sdk.WebView;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * One instance is tied to one context and one WebView for its whole life. The context must be a
 * WebActivity, because the branches cast it to that type before touching its views.
 */
public class JsToAndroid {
    /**
     * The hosting screen. It is used to post work to the UI thread, start activities, read color
     * resources and reach the title-bar views of WebActivity.
     */
    private Context mContext;
    /**
     * Target of every loadUrl callback and of the reload action.
     */
    private WebView mWebView;

    /**
     * Stores both references as given and does no checks.
     */
    public JsToAndroid(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /**
     * Annotated so page scripts can call it. WebView runs such calls on a background thread, so
     * branches that touch views or start screens first post their work through runOnUiThread.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        ViseLog.e("GGGG==" + json);
        // A null parse result ends handling, so nothing runs for that payload.
        WebPostMessage message = GsonUtil.GsonToBean(json, WebPostMessage.class);
        if (message == null) {
            return;
        }
        // Actions that match no case do nothing. getAction() must not be null, because a switch on
        // a null String throws NullPointerException.
        switch (message.getAction()) {
            // Opens a new WebActivity on the URL from the page, with an empty title extra.
            case "pushView":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        // The lambda checks liveness and the data again because it runs later than
                        // the post, and the screen may have gone away in between.
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", message.getData().getUrl());
                        intent.putExtra("title", "");
                        mContext.startActivity(intent);
                    });

                }
                break;
            // Concatenating with an empty string sends both extras as Strings whatever type the
            // getters return. For example, a product id of 12 becomes "12".
            case "pointOrder":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        Intent intent = new Intent(mContext, PayCouponActivity.class);
                        intent.putExtra("id", "" + message.getData().getProductId());
                        intent.putExtra("count", "" + message.getData().getCount());

                        mContext.startActivity(intent);
                    });

                }
                break;
            // Here, and for AppBack below, the action finishes the hosting activity.
            case "closeWindow":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext))
                            return;
                        ((Activity) mContext).finish();
                    });

                }
                break;
            case "AppBack":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext))
                            return;
                        ((Activity) mContext).finish();
                    });

                }
                break;
            // Unlike the other branches, this one checks liveness before posting. The isReload
            // flag is set in the same UI-thread task, just before reload starts.
            case "reload":
                if (mContext != null) {
                    if (!checkViewIsLive((WebActivity) mContext))
                        return;
                    ((Activity) mContext).runOnUiThread(() -> {
                        ((WebActivity) mContext).isReload = true;
                        mWebView.reload();

                    });

                }
                break;
            // Opens the ID-card authentication screen with task set to "1". The invite action
            // below opens InvitationActivity with the same extra.
            case "authentication":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext))
                            return;
                        Intent intent = new Intent(mContext, AuthenticationORCIdCardActivity.class);
                        intent.putExtra("task", "1");
                        mContext.startActivity(intent);
                    });
                }
                break;
            case "invite":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext))
                            return;
                        Intent intent = new Intent(mContext, InvitationActivity.class);
                        intent.putExtra("task", "1");
                        mContext.startActivity(intent);
                    });
                }
                break;
            // The dialog is shown on the activity that NavigationController reports as current,
            // not on mContext. The content stays "" when the message carries no data.
            case "loginOut":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext))
                            return;

                        if (mContext != null) {
                            String content = "";
                            if (message.getData() != null) {
                                content = message.getData().getResponseInfo();
                            }
                            DialogUtils.loginTimeOut(NavigationController.getInstance().getCurrentActivity(), content);
                        }
                    });

                }
                break;
            // Reads the cached configuration stored under "UrlConfig220". Every link of the getter
            // chain is null-checked, so a missing level quietly skips the action.
            case "collegeProblemSearch":
                ViseLog.e("collegeProblemSearch");
                UrlConfig urlConfig220 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig220 != null && urlConfig220.getSysDict() != null && urlConfig220.getSysDict().getSysConfH5() != null && urlConfig220.getSysDict().getSysConfH5().getHelpcenter() != null) {
                    ViseLog.e("collegeProblemSearch1");
                    if (mContext != null) {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (!checkViewIsLive((WebActivity) mContext))
                                return;
                            // Opens the help-center URL from the configuration in a WebActivity
                            // and passes barType "collegeHelpCenter".
                            Intent intent = new Intent(mContext, WebActivity.class);
                            intent.putExtra("url", urlConfig220.getSysDict().getSysConfH5().getHelpcenter().getValue());
                            intent.putExtra("barType", "collegeHelpCenter");
                            mContext.startActivity(intent);
                        });

                    }
                }
                break;
            case "downloadVideo":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        // download handles an empty URL itself and shows a toast.
                        download(mContext, message.getData().getUrl());
                    });
                }

                break;
            case "imagePreview":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        // The loader is built for its side effects and is not kept.
                        new SfImageLoader(mContext, message.getData());
                    });

                }
                break;
            // Runs on the calling thread with no UI-thread hop. No reply is sent when no
            // LoginModel is cached.
            case "getMessage":
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                if (loginModel != null) {
                    Map<String, String> map = new HashMap<>();
                    String readName = loginModel.getReadName();
                    // Falls back to the customer name when readName is null or empty.
                    if (TextUtils.isEmpty(readName)) {
                        readName = loginModel.getCustomerName();
                    }
                    map.put("name", readName);
                    map.put("phone", loginModel.getPhone());
                    map.put("idCardNo", loginModel.getIdcardno());
                    // The map becomes a JSON object such as
                    // {"name":"x","phone":"y","idCardNo":"z"}. That object goes back as the second
                    // argument of the page's callback.
                    String response = GsonUtil.GsonString(map);
                    doJsFunction(message.getFunc(), message.getTag(), response);
                }
                break;
            case "titleBar":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        WebActivity webActivity = (WebActivity) mContext;
                        // The page sends colors without the leading '#', so "FF6600" becomes
                        // "#FF6600". Color.parseColor throws IllegalArgumentException for a string
                        // it cannot read.
                        webActivity
                                .getTitleLinear()
                                .setBackgroundColor(Color
                                        .parseColor("#" + message.getData().getBgColor()));
                        webActivity.getTextTitle()
                                .setTextColor(Color
                                        .parseColor("#" + message.getData().getTitleColor()));
                        // The back icon is always switched to back_bai, whatever colors arrive.
                        webActivity.getImageBack()
                                .setImageResource(R.mipmap.back_bai);
                    });

                }

                break;
            case "share":
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        // Hands seven data fields to the share dialog. The shareImg action below
                        // hands the same fields to openShareImg.
                        DialogUtils.openShare((Activity) mContext, message.getData().getUrl(), message.getData().getTitle(), message.getData().getContent(), message.getData().getDescribe(), message.getData().getIconUrl(),message.getData().getTaskAlias());
                    });

                }
                break;
            case "shareImg":
                ViseLog.e("GGGG");
                if (mContext != null) {
                    ((Activity) mContext).runOnUiThread(() -> {
                        if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                            return;
                        DialogUtils.openShareImg((Activity) mContext, message.getData().getUrl(), message.getData().getTitle(), message.getData().getContent(), message.getData().getDescribe(), message.getData().getIconUrl(),message.getData().getTaskAlias());
                    });

                }
                break;
            // Builds the right-hand buttons from data.right and the centered tab strip from
            // data.center. Either list may be absent or empty, and then that part is left as it
            // is.
            case "navBar":
                ((Activity) mContext).runOnUiThread(() -> {
                    if (!checkViewIsLive((WebActivity) mContext) || message.getData() == null)
                        return;
                    List<WebPostMessage.DataBeanX.RightBean> rightBeans = message.getData().getRight();
                    if (rightBeans != null && rightBeans.size() > 0 && mContext != null) {
                        WebActivity webActivity = (WebActivity) mContext;
                        // With one right entry, the title goes on the text view. Its callback runs
                        // from the text, and from the icon too when the icon is set.
                        if (rightBeans.size() == 1) {
                            WebPostMessage.DataBeanX.RightBean rightBean = rightBeans.get(0);
                            webActivity.getRightText().setText(rightBean.getTitle());
                            String icon = rightBean.getIcon();
                            // The icon is shown and made clickable only when its name is
                            // non-empty. The text click is wired either way.
                            if (!TextUtils.isEmpty(icon)) {
                                showBarImg(webActivity.getRightImg(), icon);
                                webActivity.getRightImg().setOnClickListener(v -> {
                                    doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                                });
                            }
                            webActivity.getRightText().setOnClickListener(v -> {
                                doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                            });
                        } else {
                            // With two or more right entries, the icon turns into an "add" button.
                            // Each tap builds a new popup with one row per entry.
                            webActivity.getRightImg().setImageResource(R.mipmap.add);
                            webActivity.getRightImg().setOnClickListener(v -> {
                                View view = webActivity.getLayoutInflater().inflate(R.layout.pop_main, null);

                                // The popup darkens the screen behind it to alpha 0.7 and drops
                                // below the icon, offset 20 pixels downward.
                                CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(webActivity)
                                        .setView(view)
                                        .enableBackgroundDark(true)
                                        .setBgDarkAlpha(0.7f)
                                        .create()
                                        .showAsDropDown(webActivity.getRightImg(), 0, 20);

                                LinearLayout linearLayout = view.findViewById(R.id.main);
                                for (int i = 0; i < rightBeans.size(); i++) {
                                    WebPostMessage.DataBeanX.RightBean rightBean = rightBeans.get(i);
                                    // Each row comes from web_add and is added to the popup's
                                    // "main" layout in list order.
                                    View inflate = LayoutInflater.from(webActivity).inflate(R.layout.web_add, null);
                                    linearLayout.addView(inflate);
                                    TextView textView = inflate.findViewById(R.id.tv);
                                    ImageView imageView = inflate.findViewById(R.id.img);
                                    textView.setText(rightBeans.get(i).getTitle());
                                    String icon = rightBeans.get(i).getIcon();
                                    if (!TextUtils.isEmpty(icon)) {
                                        showBarImg(imageView, icon);
                                    }
                                    // A row click closes the popup before calling that entry's
                                    // JavaScript function with its tag.
                                    inflate.setOnClickListener(v1 -> {
                                        popWindow.dissmiss();
                                        doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                                    });
                                }
                            });
                        }

                    }
                    List<WebPostMessage.DataBeanX.RightBean> list = message.getData().getCenter();
                    if (list != null && list.size() > 0 && mContext != null) {
                        WebActivity webActivity = (WebActivity) mContext;
                        // Shows the center tab area and blanks the plain title so the two do not
                        // overlap.
                        webActivity.getCenter_main().setVisibility(View.VISIBLE);
                        webActivity.getTextTitle().setText("");
                        ViseLog.e(list.size());
                        // Exactly two entries fill only the left and right tabs. No middle items
                        // are created.
                        if (list.size() == 2) {
                            WebPostMessage.DataBeanX.RightBean rightBean = list.get(0);
                            webActivity.getLeft_tv().setText(rightBean.getTitle());
                            webActivity.getLeft_tv().setOnClickListener(v -> {
                                doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                            });
                            // The tapped tab gets an a_blue fill and stroke with white text. The
                            // other tab is reset to a white fill, a tv_2 stroke and tv_1 text.
                            // Then the entry's callback runs.
                            webActivity.getLeft_tv().setOnClickListener(v -> {
                                webActivity.getLeft_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getLeft_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getLeft_tv().setTextColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getRight_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getRight_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                webActivity.getRight_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                            });
                            WebPostMessage.DataBeanX.RightBean rightBeanc = list.get(1);
                            webActivity.getRight_tv().setText(rightBeanc.getTitle());
                            webActivity.getRight_tv().setOnClickListener(v -> {
                                doJsFunction(rightBeanc.getData().getFun(), rightBeanc.getTag());
                            });
                            webActivity.getRight_tv().setOnClickListener(v -> {
                                webActivity.getRight_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getRight_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getRight_tv().setTextColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getLeft_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getLeft_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                webActivity.getLeft_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));

                                doJsFunction(rightBeanc.getData().getFun(), rightBeanc.getTag());
                            });
                        } else {
                            // For one entry, or three or more, the first entry goes left and the
                            // last goes right. With four entries, indexes 0 and 3 fill the side
                            // tabs, and 1 and 2 become middle children 0 and 1. With one entry,
                            // both side tabs show the same item.
                            WebPostMessage.DataBeanX.RightBean rightBean = list.get(0);
                            webActivity.getLeft_tv().setText(rightBean.getTitle());
                            webActivity.getLeft_tv().setOnClickListener(v -> {
                                doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                            });
                            webActivity.getLeft_tv().setOnClickListener(v -> {
                                webActivity.getLeft_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getLeft_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getLeft_tv().setTextColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getRight_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getRight_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                webActivity.getRight_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                doJsFunction(rightBean.getData().getFun(), rightBean.getTag());
                                // Resets list.size() - 2 middle children, which is how many the
                                // loop below adds. With one entry the bound is -1, so the reset
                                // does not run.
                                for (int i = 0; i < list.size() - 2; i++) {
                                    TextView textView = webActivity.getContainer_center().getChildAt(i).findViewById(R.id.tv);
                                    webActivity.getContainer_center().getChildAt(i).setBackgroundColor(mContext.getResources().getColor(R.color.tv_2));
                                    textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                    textView.setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                }


                            });
                            WebPostMessage.DataBeanX.RightBean rightBeanc = list.get(list.size() - 1);
                            webActivity.getRight_tv().setText(rightBeanc.getTitle());
                            webActivity.getRight_tv().setOnClickListener(v -> {
                                doJsFunction(rightBeanc.getData().getFun(), rightBeanc.getTag());
                            });
                            webActivity.getRight_tv().setOnClickListener(v -> {
                                webActivity.getRight_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getRight_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.a_blue));
                                webActivity.getRight_tv().setTextColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getLeft_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                webActivity.getLeft_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                webActivity.getLeft_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                ViseLog.e(rightBeanc.getData().getFun() + "/" + rightBeanc.getTitle());
                                doJsFunction(rightBeanc.getData().getFun(), rightBeanc.getTag());
                                for (int i = 0; i < list.size() - 2; i++) {
                                    TextView textView = webActivity.getContainer_center().getChildAt(i).findViewById(R.id.tv);
                                    textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                    webActivity.getContainer_center().getChildAt(i).setBackgroundColor(mContext.getResources().getColor(R.color.tv_2));
                                    textView.setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                }

                            });
                            // Cleared before refilling, so a repeated navBar message replaces the
                            // middle items rather than adding more.
                            webActivity.getContainer_center().removeAllViews();
                            // Covers indexes 1 to size-2, leaving out the two side entries. The
                            // first middle item uses title_text and the rest use title_text_2.
                            for (int i = 1; i < list.size() - 1; i++) {
                                WebPostMessage.DataBeanX.RightBean rightBeanc1 = list.get(i);
                                View inflate;
                                if (i == 1) {
                                    inflate = LayoutInflater.from(webActivity).inflate(R.layout.title_text, null);
                                } else {
                                    inflate = LayoutInflater.from(webActivity).inflate(R.layout.title_text_2, null);
                                }
                                webActivity.getContainer_center().addView(inflate);
                                TextView textView = inflate.findViewById(R.id.tv);
                                textView.setText(rightBeanc1.getTitle());
                                textView.setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                // Read after addView: a view inflated with a null root has no
                                // layout params until the container assigns defaults. The height
                                // is then fixed at 30dp converted to pixels.
                                ViewGroup.LayoutParams lp = inflate.getLayoutParams();
                                lp.height = UIUtil.dip2px(mContext, 30);
                                inflate.setLayoutParams(lp);
                                // Calls the entry's function first. It then resets both side tabs
                                // and every middle item, and last highlights the tapped item and
                                // its text in a_blue with white text.
                                inflate.setOnClickListener(v -> {

                                    doJsFunction(rightBeanc1.getData().getFun(), rightBeanc1.getTag());
                                    webActivity.getLeft_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                    webActivity.getLeft_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                    webActivity.getLeft_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                    webActivity.getRight_tv().getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                    webActivity.getRight_tv().getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.tv_2));
                                    webActivity.getRight_tv().setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                    for (int ii = 0; ii < list.size() - 2; ii++) {

                                        TextView textView1 = webActivity.getContainer_center().getChildAt(ii).findViewById(R.id.tv);
                                        textView1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                                        textView1.setTextColor(mContext.getResources().getColor(R.color.tv_1));
                                        webActivity.getContainer_center().getChildAt(ii).setBackgroundColor(mContext.getResources().getColor(R.color.tv_2));
                                    }
                                    v.findViewById(R.id.tv).setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                    v.setBackgroundColor(mContext.getResources().getColor(R.color.a_blue));
                                    TextView textView1 = v.findViewById(R.id.tv);
                                    textView1.setTextColor(mContext.getResources().getColor(R.color.white));
                                });
                            }
                        }
                    }

                });


                break;
        }

    }

    /**
     * Queues a system download of the given URL into the app's external Downloads directory. An
     * empty or null URL shows a toast and stops.
     */
    private void download(Context context, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(context, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // 文件名称
        String fileName = new File(context.getFilesDir(), downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1)).getName();

        // 调用系统的DownloadManager
        DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The system notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("融联盟文件");
        request.allowScanningByMediaScanner();
        // Points at the same path that setDestinationInExternalFilesDir uses below. An old file
        // with this name is removed before the new download is queued.
        File destFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // 删除之前的文件
        if (destFile.exists()) {
            destFile.delete();
        }
        // 设置存放目录
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // 将任务加入队列
        dManager.enqueue(request);
        // Logs the file name and destination path. The id that enqueue returns is not kept.
        ViseLog.e("downloadId:" + fileName + "/" + destFile);

    }

    /**
     * A null activity counts as not live. Otherwise the screen counts as live while getWebTitle()
     * returns a non-null view.
     */
    private boolean checkViewIsLive(WebActivity webActivity) {
        if (webActivity == null) {
            return false;
        }
        return webActivity.getWebTitle() != null;
    }

    /**
     * Calls a page function with one quoted string argument; function "onTap" and tag "a1" give
     * javascript:onTap('a1'). Unlike the three-argument form, it does not check which page is
     * loaded.
     */
    private void doJsFunction(String function, String params) {
        ((Activity) mContext).runOnUiThread(() -> {
            ViseLog.e(function);
            if (!checkViewIsLive((WebActivity) mContext))
                return;
            ViseLog.e("GGGG==" + "javascript:" + function + "('" + params + "')");
            mWebView.loadUrl("javascript:" + function + "('" + params + "')");
        });
    }

    /**
     * The json is inserted as a raw second argument, so the page receives an object rather than a
     * string, as in javascript:cb('t1',{"name":"x"}). It runs only when WebActivity.isOwnPage
     * accepts the WebView's current URL.
     */
    private void doJsFunction(String function, String params, String json) {
        ((Activity) mContext).runOnUiThread(() -> {
            if (!checkViewIsLive((WebActivity) mContext) || !WebActivity.isOwnPage(mWebView.getUrl()))
                return;
            ViseLog.e("GGGG==" + "javascript:" + function + "('" + params + "'," + json + ")");
            mWebView.loadUrl("javascript:" + function + "('" + params + "'," + json + ")");
        });
    }

    /**
     * Two fixed names map to bundled images. Any other value goes to Glide as an image location
     * loaded into the view.
     */
    private void showBarImg(ImageView imageView, String url) {
        switch (url) {
            case "search.png":
                imageView.setImageResource(R.mipmap.shousuo);
                break;
            case "share.png":
                imageView.setImageResource(R.drawable.share);
                break;
            default:
                Glide.with(mContext).load(url).into(imageView);
                break;
        }
    }

}
