/*
 * Shows a web page in an in-app web view and links it to the app. initData reads the url, webType
 * and barType extras, installs a page client and a chrome client, sets the session cookie for the
 * app's own site and loads the page. The page client decides for each link whether to dial, load
 * in place or hand the link to an outside app. After each own-site page loads, it passes user and
 * device data to the page's script. The chrome client drives the progress bar, the title, file
 * picking and fullscreen video, and shares state with onActivityResult and the back handlers
 * through mUploadCallbackAboveL and xCustomView.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.view.CodeUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.JsToAndroid;
import com.obradex.alliance.utils.view.WebBar;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {
    /**
     * Set to the instance in initData, so it refers to the most recently initialised page.
     */
    public static WebActivity webActivity;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.title_linear)
    LinearLayout titleLinear;
    @BindView(R.id.payweb_content)
    WebView webContent;//内容视图
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;//加载进度条
    @BindView(R.id.image_right)
    ImageView imageRight;//点击
    private WebBar mWebBar;
    @BindView(R.id.left_tv)
    RoundTextView left_tv;//点击
    @BindView(R.id.right_tv)
    RoundTextView right_tv;//点击
    @BindView(R.id.container_center)
    RoundLinearLayout container_center;//点击

    /**
     * Public getters expose the bound header, button and web views to code outside the activity.
     */
    public LinearLayout getTitleLinear() {
        return titleLinear;
    }

    @BindView(R.id.center_main)
    LinearLayout center_main;

    public ImageView getImageBack() {
        return imageBack;
    }

    public TextView getTextTitle() {
        return textTitle;
    }

    public LinearLayout getCenter_main() {
        return center_main;
    }

    public RoundTextView getLeft_tv() {
        return left_tv;
    }

    public WebView getWebView() {
        return webContent;
    }

    public RoundTextView getRight_tv() {
        return right_tv;
    }

    public RoundLinearLayout getContainer_center() {
        return container_center;
    }

    public ImageView getRightImg() {
        return imageRight;
    }

    public TextView getRightText() {
        return textRight;
    }

    /**
     * Returns the same header view as getTitleLinear.
     */
    public View getWebTitle() {
        return titleLinear;
    }

    /**
     * Holds the one pending file-chooser callback from onShowFileChooser until
     * onActivityResultAboveL answers and clears it; null while no choice is open.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;    // WebView 选择文件回调
    private static final int FILE_CHOOSER_RESULT_CODE = 111;//WebView 选择文件回调
    /**
     * When true, the next intercepted link loads in place whatever its domain; every intercepted
     * link resets it to false, so it covers one navigation only.
     */
    public boolean isReload = false;//控制重载
    private Client mClient;
    private ShareAction mShareAction;
    /**
     * Value of the webType extra; "service" makes both back handlers close the activity even when
     * the page has history.
     */
    private String mWebType;//获取页面类型

    @Override
    protected int initContentView() {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webActivity = this;
        mWebType = getIntent().getStringExtra("webType");
        isReload = false;
        mWebBar = new WebBar(this);
        String barType = getIntent().getStringExtra("barType");
        mWebBar.doWebBar(barType);
        // Container for fullscreen video; the chrome client's onShowCustomView fills and shows it.
        video_fullView = (FrameLayout) findViewById(R.id.fra);
        String url = getIntent().getStringExtra("url");

        // Mixed-content mode exists from Lollipop on; earlier versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webContent.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许混合内容
        }

        mClient = new Client();
        webContent.setWebChromeClient(mClient);
        // The page client always returns true, so the view never navigates on its own: tel links
        // dial, reload requests and own-site links load in place, other http links open outside,
        // and any other scheme is dropped.
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {
                ViseLog.e("weburl---" + url1 + "//");
                if (url1.startsWith("tel:")) {
                    //将tel:123456 格式分割开
                    String tel = url1.substring(url1.lastIndexOf("/") + 1);
                    ViseLog.e(tel);
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse(tel);
                    intent.setData(data);
                    // Without CALL_PHONE this only asks for it under request code 1; the call is
                    // not placed in this pass.
                    if (ActivityCompat.checkSelfPermission(WebActivity.this,
                            Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest
                                        .permission.CALL_PHONE},
                                1);
                    } else {
                        WebActivity.this.startActivity(intent);
                    }
                } else if (url1.equals("http://m.devtest.example/houseinfo")) {//测试用
                    showDialog();
                    ViseLog.e("GG1");

                } else {
                    if (isReload == true) {//表示重载
                        view.loadUrl(url1);//重置页面
                    } else if (isOwnPage(url1)) {
                        view.loadUrl(url1);//重置页面
                    } else if (url1.startsWith("http")) {//别的网站交给浏览器打开，不带用户信息和接口
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url1)));
                    }

                }
                // Reset after every branch, so a reload flag set for one link never carries over
                // to the next.
                isReload = false;
                return true;
            }

            //证书出错时拒绝加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Only pages whose domain matches OWN_DOMAIN get the data; outside pages loaded in
                // place through isReload get nothing.
                if (!isOwnPage(s)) return;
                //在主线程把用户和设备信息传给页面
                WebActivity.this.runOnUiThread(() -> {

                    //调用js中的函数，当页面初始化的时候
                    try {
                        // If no login model is stored, the getter calls below throw, the catch
                        // logs it and the page gets no call.
                        LoginModel model= XApplication.getInstance().get("loginModel", LoginModel.class);
                        Map<String, Object> maps = new HashMap<>();
                        String readName = model.getReadName();
                        // An empty display name falls back to the customer name.
                        if(TextUtils.isEmpty(readName)){
                            readName=  model.getCustomerName();
                        }
                        String u_key = XApplication.getInstance().getString("u_key");
                        maps.put("readName", readName);
                        maps.put("customerNo", model.getCustomerNo());
                        maps.put("uid", model.getId());
                        maps.put("ukey", u_key);//ukey

                        maps.put("version", AppUtils.getAppVersion());
                        maps.put("systemName", "Android");//当前设备的型号
                        maps.put("systemVersion", android.os.Build.VERSION.RELEASE);//当前设备系统的版本号
                        maps.put("deviceId", AppUtils.getDeviceId());//当前设备唯一标识
                        maps.put("os", android.os.Build.BRAND);
                        maps.put("osVersion", AppUtils.getOSVersion());
                        maps.put("resolution", AppUtils.getScreenWidth(WebActivity.this) + "x" + AppUtils.getScreenHeight(WebActivity.this));
                        maps.put("build", AppUtils.getAppPackage());
                        maps.put("deviceName", android.os.Build.MODEL);

                        maps.put("mac", AppUtils.getMacAdress(WebActivity.this));
                        maps.put("manufacturer", android.os.Build.BRAND);
                        maps.put("access", AppUtils.getNetWorkStatus(WebActivity.this));
                        maps.put("platform", "Android");
                        Gson gson1 = new Gson();
                        // The model is serialised on its own and stored as a string, so userInfo
                        // reaches the page as a JSON string inside the outer object, not as a
                        // nested object.
                        String toJson1 = gson1.toJson(model);
                        maps.put(
                                "userInfo",
                                toJson1
                        );//用户信息对象
                        Gson gson = new Gson();
                        String toJson = gson.toJson(maps);
                        // The map becomes a JSON object literal in the script call, e.g.
                        // appCallBack('device_info',{"readName":"...",...}); the page must define
                        // appCallBack.
                        webContent.loadUrl("javascript:appCallBack('device_info'," + toJson + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        //        JavaScript接口类
        webContent.addJavascriptInterface(new JsToAndroid(this, webContent), "AppCtx");

        ViseLog.e(url);
        // The session key cookie is set only for own-site urls and before loadUrl, so the first
        // request already carries it.
        if (isOwnPage(url))
            setCookie(url, "ukey=" + XApplication.getInstance().getString("u_key"));
        webContent.loadUrl(url);
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 belongs to the file chooser; any other code goes to the share library's
        // result handler.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {//处理文件选择回调
            // With no pending page callback, the result has no receiver.
            if (mUploadCallbackAboveL == null) {
                return;
            }
            if (data != null && resultCode == Activity.RESULT_OK) {
                Uri imageUri = data.getData();
            }

            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            }
        } else {//分享的回调
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 把选中的文件交给网页
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Stays null on cancel or empty data, and a null answer tells the page no file was chosen.
        Uri[] results = null;
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (mUploadCallbackAboveL == null) {
                return;
            }

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // A multi-select fills one entry per clip item, e.g. three picked files give
                    // an array of three URIs.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // When the intent also carries a single data string, that single URI replaces
                    // the clip array.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The callback is answered and then cleared, so a later chooser starts fresh.
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
    }

    // 监听返回按钮
    @OnClick(R.id.image_back)
    public void onClick() {
        //点击返回按钮的时候判断有没有上一页
        if (inCustomView()) {
            // Fullscreen video is closed first, then history is used, and only when there is no
            // history does the activity finish.
            hideCustomView();
        } else if (webContent != null && webContent.canGoBack()) {
            // The "service" page type closes the activity even when history exists.
            if (!TextUtils.isEmpty(mWebType) && mWebType.equals("service")) {
                //退出activity
                finish();
            } else {
                //            JavaScript接口类方法调用
                webContent.loadUrl("javascript:webGoBack()");
                // The page's webGoBack script call is issued just before the history step.
                webContent.goBack();//后退
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same history rules as the header back button, without the fullscreen-video step.
        if (webContent.canGoBack()) {
            if (!TextUtils.isEmpty(mWebType) && mWebType.equals("service")) {
                //退出activity
                finish();
            } else {
                //            JavaScript接口类方法调用
                webContent.loadUrl("javascript:webGoBack()");
                webContent.goBack();//后退
            }
        } else {
            finish();
        }
    }

    /**
     * 屏幕配置变化时关闭分享框
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) {
            mShareAction.close();//关闭分享框
        }
    }

    /**
     * Non-null exactly while a fullscreen view is shown; inCustomView reads it and
     * onHideCustomView clears it.
     */
    private View xCustomView;
    /**
     * Callback of the shown fullscreen view, answered when that view is hidden.
     */
    private IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    private FrameLayout video_fullView;// 全屏时视频加载view

    /**
     * Chrome client used for all page loads: drives the progress bar and title, runs file picking
     * and swaps the page for fullscreen video.
     */
    class Client extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (progressBar == null) {
                return;
            }

            // 100 means loaded and hides the bar; any lower value shows it with that progress,
            // e.g. 40 sets the bar to 40.
            if (i == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(i);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Permissions are requested asynchronously; the method returns true at once, telling
            // the view that the app will answer filePathCallback later.
            RxPermissions.getInstance(XApplication.getContext())
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // An older unanswered callback is answered with null first, so the
                            // view does not keep waiting on a stale request.
                            if (mUploadCallbackAboveL != null) {//每次处理完成为空，重新获取的时候先清空
                                mUploadCallbackAboveL.onReceiveValue(null);
                                mUploadCallbackAboveL = null;
                            }

                            mUploadCallbackAboveL = filePathCallback;
                            try {
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);//打开读取器选择读取哪类文件
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                intent.setType("*/*");
                                // The result comes back to onActivityResult under
                                // FILE_CHOOSER_RESULT_CODE.
                                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_CHOOSER_RESULT_CODE);
                            } catch (Exception b) {
                                ViseLog.e("GGGGG===" + b);
                            }
                        } else {
                            showTip("请打开相机，读写等权限");
                        }
                    });

            return true;

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (!TextUtils.isEmpty(s) && textTitle != null) {
                // Titles containing http, such as a bare address, leave the header title
                // unchanged.
                if (s.contains("http")) {
                    //不设置
                } else {
                    textTitle.setText(s);
                }
            }
        }

        @Override
        public void onShowCustomView(View view,
                                     IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // Orientation and page visibility change before the check below, so they also apply
            // when a second view is refused.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
            webContent.setVisibility(View.INVISIBLE);//隐藏网页

            // Only one fullscreen view is allowed at a time: a new one arriving while another is
            // shown is refused through its callback.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            view.setVisibility(View.VISIBLE);
            video_fullView.addView(view);//打开全屏
            xCustomView = view;//设置自定义布局
            xCustomView.setVisibility(View.VISIBLE);
            xCustomViewCallback = callback;
            video_fullView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // With no fullscreen view shown there is nothing to hide, so orientation and callbacks
            // stay untouched.
            if (xCustomView == null)
                return;

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
            xCustomView.setVisibility(View.GONE);
            video_fullView.removeView(xCustomView);
            // Clearing the field makes inCustomView false, so the next back press uses history
            // again.
            xCustomView = null;
            video_fullView.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();
            webContent.setVisibility(View.VISIBLE);

        }
    }

    /**
     * True while fullscreen video covers the page; the header back button checks it first.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Hides fullscreen video through the chrome client, then sets portrait again even when no view
     * was shown.
     */
    public void hideCustomView() {
        mClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
    }

    /**
     * Share dialog from showDialog, kept so its buttons can dismiss it.
     */
    private Dialog mDialog;

    /**
     * 分享生成二维码
     */
    public void showDialog() {
        // Needs the stored UrlConfig220 config; without it a tip is shown and no dialog opens.
        UrlConfig urlConfig= XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if(urlConfig==null){
            showTip("获取配置文件错误");
            return;
        }
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);

        String readName = loginModel.getReadName();
        if(TextUtils.isEmpty(readName)){
            readName=  loginModel.getCustomerName();
        }
        // Builds the share link from the configured house_apply base plus query fields, e.g. base
        // B gives B?customerNo=C1&uid=7&version=2.0&channel=h5&Name=Li; values are appended as
        // they are.
        String url=urlConfig.getSysDict().getSysConfH5().getHouse_apply().getValue()+"?customerNo=" + loginModel.getCustomerNo() + "&uid=" + loginModel.getId() + "&version="
                + AppUtils.getAppVersion()
                + "&channel=h5" + "&Name=" + readName;
        mDialog = new MyDialog(WebActivity.this, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_share_house);
        mDialog.show();

        mDialog.findViewById(R.id.close).setOnClickListener(view -> {
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.share).setOnClickListener(view -> {
            mDialog.dismiss();
            String title = "全国优质房源，满足悠闲生活同时坐享房产升值";
            String content = "找房产就上融联盟房产频道，楼盘多，更新快，全国房产信息抢先掌握!";
            // Shares the same link that the QR code encodes, under the recommendRealty tag.
            DialogUtils.openShare(WebActivity.this, url, title, content, null, null, "recommendRealty");
        });
        ImageView ma = (ImageView) mDialog.findViewById(R.id.ma);
        // A null bitmap from generateQRCode leaves the image empty.
        ma.setImageBitmap(generateQRCode(url));
    }

    private Bitmap generateQRCode(String mUrl) {
        // An empty link shows a tip and returns null instead of a code.
        if (TextUtils.isEmpty(mUrl)) {
            showTip("数据异常请重试!");
            return null;
        }
        // Passes 400 as the size, along with the app logo resource decoded to a bitmap.
        return CodeUtils.createQRCodeWithLogo(mUrl, 400, BitmapFactory.decodeResource(getResources(), R.drawable.logo));
    }

    /**
     * 设置cookie
     */
    void setCookie(String url, String value) {
        // Before Lollipop the sync manager must exist before the cookie manager is used; later
        // versions skip this step.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            CookieSyncManager.createInstance(this);
        //创建存取对象
        CookieManager cookieManager = CookieManager.getInstance();
        //允许cookie
        cookieManager.setAcceptCookie(true);
        ViseLog.e(getDomain(url));
        cookieManager.setCookie(url, value + ";Domain=" + getDomain(url) + ";Path=/");
    }


    /**
     * 删除cookie
     */
    public void removeCookie() {
        // Clears every cookie of the view, not just the session key, then syncs so the removal is
        // stored.
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
    }


    /** The app's own site: only its pages open in place and get the session key and the user's and device's data. */
    private static final String OWN_DOMAIN = ".alliance-app.example";

    /**
     * True only when getDomain returns OWN_DOMAIN; null, non-http or dotless urls give an empty
     * domain and so false.
     */
    public static boolean isOwnPage(String url) {
        return OWN_DOMAIN.equals(getDomain(url));
    }

    /**
     * 获取请求链接的域名
     *
     * @param url 请求的url
     * @return 主机名从第一个点开始的部分，取不到时返回空字符串
     */
    public static String getDomain(String url) {
        // Any url not starting with http, such as a tel link or null, returns the empty string.
        String httpOrHttps = "http";
        String domain = "";
        if (TextUtils.isEmpty(url) || !url.startsWith(httpOrHttps)) {
            return domain;
        }
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                if (host.contains(".")) {
                    // Keeps the host from its first dot on: m.alliance-app.example gives
                    // .alliance-app.example, while the bare alliance-app.example gives .example.
                    domain = host.substring(host.indexOf("."), host.length());
                }
            }
        } catch (Exception e) {
        }
        // A parse failure keeps the empty result.
        return domain;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        ViseLog.e("onRestart");
        //通知页面刷新
        if (webContent != null) {
            // Returning to this activity tells the page to refresh through its appCallbackRefresh
            // function.
            webContent.loadUrl("javascript:appCallbackRefresh()");
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the view and its script timers while the activity is hidden; onResume restarts
        // them.
        webContent.onPause();
        webContent.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webContent.resumeTimers();
        //激活WebView为活跃状态，能正常执行网页的响应
        webContent.onResume();
    }


    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own teardown, and the field is nulled so
        // later checks such as the one in onClick see no view.
        webContent.destroy();
        webContent = null;
        super.onDestroy();
    }
}
