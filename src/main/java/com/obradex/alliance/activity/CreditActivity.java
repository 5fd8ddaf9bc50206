/*
 * Runs a credit-card screen: it requests remote configuration and earnings data at the same time,
 * then fills a banner, four figure labels and an embedded web page, and sends each button tap to a
 * WebActivity page built from the cached UrlConfig and LoginModel. initData starts both requests
 * through the two presenters. Each success or failure callback sets one flag and calls flush,
 * which ends the loading state only after both flags are set. Pull-to-refresh clears the flags and
 * repeats the same two requests. The share dialog turns an application link into a QR code and
 * hands the link to the share helper.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.ICreditView;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.CreditPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.Credit;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.glide.GlideImageLoader;
import com.obradex.alliance.utils.view.CodeUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.melnykov.fab.ObservableScrollView;
import com.umeng.socialize.UMShareAPI;
import com.vise.log.ViseLog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both view interfaces so the two presenters created in initData report back to this
 * one activity.
 */
public class CreditActivity extends BaseActivity implements ICreditView, IConfigView {

    /**
     * Shows the page from the credit_bank_rule config entry; it is destroyed and set to null in
     * onDestroy.
     */
    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.payfragment_fralay)
    Banner banner;
    /**
     * The four profit labels get a custom typeface in initData and their numbers in doview.
     */
    @BindView(R.id.team_currency_text)
    TextView profit_1;
    @BindView(R.id.month_profit_text)
    TextView profit_2;
    @BindView(R.id.team_currency_text2)
    TextView profit_3;
    @BindView(R.id.month_profit_text2)
    TextView profit_4;
    @BindView(R.id.title_1)
    TextView title_1;
    @BindView(R.id.title_2)
    TextView title_2;
    @BindView(R.id.title_4)
    TextView title_4;
    private CreditPresenter mCreditPresenter;
    private ConfigPresenter mConfigPresenter;
    /**
     * Each flag is set once its request has answered, whether it succeeded or failed. loadData
     * resets both before every round, and flush acts only when both are true.
     */
    private boolean isConfig, isProfit;
    /**
     * Snapshot taken in initBannerView; the banner click handler reads its credit list, so a click
     * indexes the same list the images came from.
     */
    private UrlConfig urlModle;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Interval passed to setDelayTime between banner slides.
     */
    private static final int time = 3000;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    /**
     * Blocks the "two" button from opening the application page twice. The first tap sets it, and
     * initData and onResume clear it, so the button works again once the user comes back.
     */
    private boolean isApplication = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_credit;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        isApplication = false;
        ViewUtils.setTextType(this, profit_1);
        ViewUtils.setTextType(this, profit_2);
        ViewUtils.setTextType(this, profit_3);
        ViewUtils.setTextType(this, profit_4);
        mCreditPresenter = new CreditPresenter(this);
        mConfigPresenter = new ConfigPresenter(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.base_color);
        // A refresh goes through loadData, so the spinner stops in flush only after both new
        // answers arrive.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
        });
        // The progress dialog appears only on first load; flush closes it, and later refreshes
        // show only the swipe spinner.
        LoadingUtils.showProgressDlg(this, "请稍等...");
        loadData();
        // Reads whatever UrlConfig is cached at this moment; the page is not reloaded when
        // configSuccess fires later.
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the guard so that returning from the application page opened by "two" makes the
        // button work again.
        isApplication = false;
        // Pairs with pauseTimers in onPause; WebView timers are shared by every WebView in the
        // process.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns null and shows a tip when content is null or empty; otherwise asks CodeUtils for a
     * QR code of size 400 with the logo bitmap added.
     */
    private Bitmap generateQRCode(String content) {
        if (TextUtils.isEmpty(content)) {
            showTip("数据异常请重试!");
            return null;
        }
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        return CodeUtils.createQRCodeWithLogo(content, 400, logo);
    }

    /**
     * Replaced on every showDialog call; the listeners read this field, so they always act on the
     * latest dialog.
     */
    private Dialog mDialog;

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four, R.id.month_now, R.id.month_after})
    public void click(View view) {
        Map<String, Object> map = new HashMap<>();
        LoginModel user;
        UrlConfig urlConfig;
        switch (view.getId()) {
            // Opens the credit_real page, adding the customer number and the app version to the
            // query.
            case R.id.month_after:
                user = XApplication.getInstance().get("loginModel", LoginModel.class);
                urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                map.put("url", urlConfig.getSysDict().getSysConfH5().getCredit_real().getValue()
                        + "?customerNo=" + user.getCustomerNo() + "&version=" + AppUtils.getAppVersion());
                map.put("title", urlConfig.getSysDict().getSysConfH5().getCredit_real().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            // Same shape as month_after, but uses the credit_apply entry.
            case R.id.month_now:
                user = XApplication.getInstance().get("loginModel", LoginModel.class);
                urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                map.put("url", urlConfig.getSysDict().getSysConfH5().getCredit_apply().getValue()
                        + "?customerNo=" + user.getCustomerNo() + "&version=" + AppUtils.getAppVersion());
                map.put("title", urlConfig.getSysDict().getSysConfH5().getCredit_apply().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.one:
                showDialog();
                break;
            case R.id.two://立即申请
                if (isApplication) {
                    return;
                }
                // Set before the config check, so if the config is missing the button stays
                // blocked until onResume or initData clears the flag.
                isApplication = true;
                urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                user = XApplication.getInstance().get("loginModel", LoginModel.class);
                // Unlike the month pages, this link carries no version, and its title is fixed
                // instead of coming from config.
                map.put("url", urlConfig.getSysDict().getSysConfH5().getCredit_bank_apply().getValue()
                        + "?customerNo=" + user.getCustomerNo());
                ViseLog.e(urlConfig.getSysDict().getSysConfH5().getCredit_bank_apply().getValue()
                        + "?customerNo=" + user.getCustomerNo());
                map.put("title", "立即申请");
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.three://查进度
                user = XApplication.getInstance().get("loginModel", LoginModel.class);
                urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                // Uses the read name when present and falls back to the customer name when it is
                // null or empty; showDialog uses the same rule.
                String name = user.getReadName();
                if (TextUtils.isEmpty(name)) {
                    name = user.getCustomerName();
                }

                // The progress page gets the phone, the chosen name and the ID card number as
                // query values.
                map.put("url", urlConfig.getSysDict().getSysConfH5().getCreditprogressurl().getValue()
                        + "?phoneNo=" + user.getPhone() + "&readName=" + name + "&idCardNo=" + user.getIdcardno());
                map.put("title", urlConfig.getSysDict().getSysConfH5().getCreditprogressurl().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            // Only branch that adds no user data; the strategy URL is used as configured.
            case R.id.four://攻略
                urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                map.put("url", urlConfig.getSysDict().getSysConfH5().getCredit_bank_strategy().getValue());
                map.put("title", urlConfig.getSysDict().getSysConfH5().getCredit_bank_strategy().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
        }
    }

    /**
     * Builds the same credit_bank_apply link as the "two" button, plus channel=h5 and the chosen
     * name. It shows that link as a QR code in a share dialog. Close only dismisses the dialog;
     * share dismisses it and then opens the share sheet with a fixed title, description and the
     * "recommendCard" tag.
     */
    public void showDialog() {
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlConfig == null) {
            showTip("获取配置文件错误");
            return;
        }
        LoginModel user = XApplication.getInstance().get("loginModel", LoginModel.class);
        String name = user.getReadName();
        if (TextUtils.isEmpty(name)) {
            name = user.getCustomerName();
        }
        String url = urlConfig.getSysDict().getSysConfH5().getCredit_bank_apply().getValue()
                + "?customerNo=" + user.getCustomerNo() + "&channel=h5&Name=" + name;
        mDialog = new MyDialog(this, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_share);
        mDialog.show();
        mDialog.findViewById(R.id.close).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.share).setOnClickListener(v -> {
            mDialog.dismiss();
            DialogUtils.openShare(this, url, "信用卡绿色申请通道，超高额度，极速下卡", "各大银行信用卡24小时在线申请，审批快，额度高。", null, null,"recommendCard" );
        });
        ViseLog.e(url);
        ImageView ma = mDialog.findViewById(R.id.ma);
        // The link always contains "?customerNo=", so it is never empty here; the null branch of
        // generateQRCode does not apply to this call.
        ma.setImageBitmap(generateQRCode(url));


    }

    /**
     * Pauses the page and the process-wide WebView timers; onResume undoes both.
     */
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // ViewClient sends every link click to WebActivity, so this view keeps showing the rule
        // page.
        webView.setWebViewClient(new ViewClient());
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(v -> true);
        UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlConfig != null) {
            webView.loadUrl(urlConfig.getSysDict().getSysConfH5().getCredit_bank_rule().getValue());
        }
    }


    /**
     * Flags are cleared before the requests go out, so answers from an earlier round cannot
     * satisfy flush for this one.
     */
    private void loadData() {
        isConfig = false;
        isProfit = false;
        mConfigPresenter.getConfig();
        mCreditPresenter.getHomeMes();
    }

    /**
     * Collects each picture URL from the banner's credit list. A missing config or list leaves the
     * banner with no images.
     */
    private void initBannerView() {
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        List<String> list = new ArrayList<>();
        if (urlModle != null) {
            if (urlModle.getBanner().getCredit() != null) {
                List<UrlConfig.IndexBean> mlist = urlModle.getBanner().getCredit();
                for (int i = 0; i < mlist.size(); i++) {
                    ViseLog.e(mlist.get(i));
                    list.add(mlist.get(i).getPicture());
                }
            }
        }
        banner.setOnBannerClickListener(position -> {//点击广告
            ViseLog.e("GGGGG" + position);
            // The reported position is treated as one above the list index: a reported 1 reads
            // entry 0.
            position -= 1;
            if (urlModle != null) {
                if (urlModle.getBanner().getCredit() != null) {
                    if (urlModle.getBanner().getCredit().get(position) != null) {
                        // Entries that are null or have an empty URL are ignored; only the others
                        // open WebActivity with their own URL and title.
                        if (!TextUtils.isEmpty(urlModle.getBanner().getCredit().get(position).getUrl())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("url", urlModle.getBanner().getCredit().get(position).getUrl());
                            map.put("title", urlModle.getBanner().getCredit().get(position).getTitle());
                            NavigationController.getInstance().jumpTo(WebActivity.class, map);
                        }
                    }
                }
            }
        });
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);//设置动画
        banner.isAutoPlay(true); //自动轮播
        banner.setDelayTime(time);
        banner.setIndicatorGravity(6);
        // start runs after every option is set, so the images, loader, animation and delay apply
        // from the first slide.
        banner.start();
        banner.setFocusable(true);
        banner.requestFocus();
        banner.setFocusableInTouchMode(true);
    }


    @Override
    public void profitSuccess(Credit credit) {
        // Marks the earnings request finished before touching the views, so flush can end loading
        // even if doview shows nothing.
        isProfit = true;
        flush();
        doview(credit);
    }

    @SuppressLint("SetTextI18n")
    private void doview(Credit credit) {
        if (credit != null) {
            // Titles begin with month numbers from the server; payMonth 5 gives "5" followed by
            // the fixed Chinese caption.
            title_1.setText(credit.getPayMonth() + "月团队所得融币(个)");
            title_2.setText(credit.getPayMonth() + "月总收益(元)");
            title_4.setText(credit.getApprovalMonth() + "月直营/团队核卡(个)");

            profit_1.setText(ForMathUtils.formatBigDecimal(credit.getTeamNuclearCardAmount()));
            profit_2.setText(ForMathUtils.formatBigDecimal(credit.getNuclearCardAmount()));
            // Two figures joined by " / ": own count first, then the team count; for example 3 and
            // 12 give "3 / 12". profit_4 follows the same pattern.
            profit_3.setText(ForMathUtils.formatBigDecimal(credit.getApplyCardCount()) + " / " + ForMathUtils.formatBigDecimal(credit.getTeamApplyCardCount()));
            profit_4.setText(ForMathUtils.formatBigDecimal(credit.getNuclearCard()) + " / " +
                    ForMathUtils.formatBigDecimal(credit.getTeamNuclearCard()));

        }
    }

    @Override
    public void profitFailed(String text) {
        // A failure still counts as an answer, so the dialog and spinner are not left running; the
        // message is then shown as a tip.
        isProfit = true;
        flush();
        showTip(text);
    }

    @Override
    public void configSuccess() {
        // The banner is rebuilt after every successful config answer, including on each refresh.
        isConfig = true;
        flush();
        initBannerView();
    }

    @Override
    public void configFailed(String msg) {
        // The banner is left as it was, and only the tip is shown.
        isConfig = true;
        flush();
        showTip(msg);
    }

    /**
     * Does nothing until both answers of the round are in. After that it closes the dialog and
     * stops the spinner. The "three" row is shown only when show_creditprogress exists and its
     * value is exactly "true". A missing config, a missing entry, an empty value or any other
     * value (for example "TRUE") hides it.
     */
    private void flush() {
        if (isConfig && isProfit) {
            LoadingUtils.closeProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
            UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
            if (urlConfig != null && urlConfig.getSysDict().getSysConf().getShow_creditprogress() != null) {
                if (!TextUtils.isEmpty(urlConfig.getSysDict().getSysConf().getShow_creditprogress().getValue())) {
                    if (urlConfig.getSysDict().getSysConf().getShow_creditprogress().getValue().equals("true")) {
                        three.setVisibility(View.VISIBLE);
                    } else {
                        three.setVisibility(View.GONE);
                    }
                } else {
                    three.setVisibility(View.GONE);
                }
            } else {
                three.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class, every activity result is also passed to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens every navigation inside the rule page in WebActivity instead of in this WebView.
     */
    private class ViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LoginModel user = XApplication.getInstance().get("loginModel", LoginModel.class);
            Intent intent = new Intent(CreditActivity.this, WebActivity.class);
            // Picks the separator from the URL: "a?x=1" becomes "a?x=1&customerNo=…", and "a"
            // becomes "a?customerNo=…".
            intent.putExtra("url", url + (url.contains("?") ? "&" : "?") + "customerNo=" + user.getCustomerNo());
            startActivity(intent);
            // Returning true stops this WebView from loading the URL itself.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Leaves the error to the default WebViewClient handling, which cancels the load.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
    }
}
