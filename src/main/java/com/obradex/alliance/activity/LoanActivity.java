/*
 * Runs the loan screen: it shows a banner carousel, the user's monthly loan earnings and counts,
 * and an embedded rules page, and its buttons open configured pages in WebActivity or a share
 * dialog with a QR code. loadData starts two presenters together. Their callbacks set isConfig and
 * isProfit, and flush closes the progress dialog and refresh spinner only once both have reported.
 * Page addresses come from the UrlConfig stored under "UrlConfig220", and the customer number from
 * the stored "loginModel"; both are read from XApplication at the moment they are needed. Links
 * tapped inside the embedded page open in WebActivity instead of loading in place.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.ILoanView;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.LoanPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.DaiKuan;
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
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.socialize.UMShareAPI;
import com.vise.log.ViseLog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class LoanActivity extends BaseActivity implements ILoanView, IConfigView {

    @BindView(R.id.web)
    WebView webView;
    @BindView(R.id.banner)
    Banner banner;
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
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scroll)
    ObservableScrollView scroll;
    /**
     * Each presenter is built with this activity as its view, so its results arrive through the
     * ILoanView or IConfigView callbacks below.
     */
    private LoanPresenter mDaiKuanPresenter;
    private ConfigPresenter mConfigPresenter;
    /**
     * Guards the apply button. The first tap sets it, and initData and onResume clear it, so
     * repeat taps do nothing until the activity is shown again.
     */
    private boolean isApplication = false;
    private Dialog mDialog;
    /**
     * Set by initBannerView and kept for the banner click listener. click and showDialog use their
     * own locals of the same name instead.
     */
    private UrlConfig urlModle;
    /**
     * Banner autoplay delay in milliseconds, passed to setDelayTime.
     */
    private final static int time = 3000;
    /**
     * loadData clears each flag, and its presenter's callback sets it on success or failure; flush
     * needs both set.
     */
    private boolean isProfit;
    private boolean isConfig;

    @Override
    protected int initContentView() {
        return R.layout.activity_daikuan;
    }

    @Override
    protected void initData() {
        isApplication = false;
        ShadowDrawable.setShadowDrawable(findViewById(R.id.main),
                Color.parseColor("#59aeaeae"), UIUtil.dip2px(this, 8),
                Color.parseColor("#59aeaeae"), UIUtil.dip2px(this, 15), 0, 0);
        ViewUtils.setTextType(this, profit_1);
        ViewUtils.setTextType(this, profit_2);
        ViewUtils.setTextType(this, profit_3);
        ViewUtils.setTextType(this, profit_4);
        mConfigPresenter = new ConfigPresenter(this);
        mDaiKuanPresenter = new LoanPresenter(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.base_color);
        // Pull-to-refresh reruns the same two requests, and flush later stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(LoanActivity.this::loadData);
        // Shown before loadData so that flush, called from the callbacks, has a dialog to close.
        LoadingUtils.showProgressDlg(this, "请稍等...");
        loadData();
        // The rules page loads only from a config already stored at this point; it does not wait
        // for the config request started just above.
        initWebView();

    }

    @Override
    protected void initListener() {
    }


    /**
     * 生成加logo二维码
     */
    private Bitmap generateQRCode(String content) {
        // Empty content yields no bitmap: the user sees a tip and null is returned, which
        // showDialog passes straight to the image view.
        if (TextUtils.isEmpty(content)) {
            showTip("数据异常请重试!");
            return null;
        }
        Bitmap logo = BitmapFactory.decodeResource(getResources(),
                R.drawable.logo);
        // 400 is passed as the code size, together with the logo drawable decoded above.
        return CodeUtils.createQRCodeWithLogo(content, 400, logo);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here so the apply button works again after the user returns from the page it
        // opened.
        isApplication = false;
        // pauseTimers and resumeTimers act on all WebViews in the process, so they are paired
        // across onPause and onResume.
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @OnClick({R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.month_profit_now, R.id.month_profit_after
    })
    public void click(View view) {
        // Each case fills one map with a url and a title and hands it to NavigationController to
        // open WebActivity.
        Map<String, Object> map = new HashMap<>();
        LoginModel model;
        // This local shadows the field, so the field set by initBannerView is left alone.
        UrlConfig urlModle;
        switch (view.getId()) {
            case R.id.one:
                showDialog();
                break;
            case R.id.two://立即申请
                if (isApplication) {
                    return;
                }
                // Set before the config check, so a failed lookup still blocks further taps until
                // onResume.
                isApplication = true;
                urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlModle == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                model = XApplication.getInstance().get("loginModel", LoginModel.class);
                // The apply link is loan_list plus the customer number; for example, value L and
                // customer 42 give L?customerNo=42.
                map.put("url", urlModle.getSysDict().getSysConfH5()
                        .getLoan_list().getValue() + "?customerNo=" + model.getCustomerNo());
                ViseLog.e(urlModle.getSysDict().getSysConfH5()
                        .getLoan_list().getValue() + "?customerNo=" + model.getCustomerNo());
                map.put("title", "立即申请2");
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.three:// 常用工具
                urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlModle == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                // The tool and strategy pages need no customer number; both URL and title come
                // from the config entry.
                map.put("url", urlModle.getSysDict().getSysConfH5()
                        .getLoan_tool().getValue());
                map.put("title", urlModle.getSysDict().getSysConfH5()
                        .getLoan_tool().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.four://更多攻略
                urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlModle == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                map.put("url", urlModle.getSysDict().getSysConfH5()
                        .getLoan_strategy().getValue());
                map.put("title", urlModle.getSysDict().getSysConfH5()
                        .getLoan_strategy().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.month_profit_now:
                model = XApplication.getInstance().get("loginModel", LoginModel.class);
                urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlModle == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                // Both profit links add the customer number and app version; for example, value A,
                // customer 42 and version 1.2 give A?customerNo=42&version=1.2.
                map.put("url", urlModle.getSysDict().getSysConfH5()
                        .getLoan_apply().getValue() + "?customerNo="
                        + model.getCustomerNo() + "&version=" + AppUtils.getAppVersion());
                map.put("title", urlModle.getSysDict().getSysConfH5()
                        .getLoan_apply().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            case R.id.month_profit_after:
                model = XApplication.getInstance().get("loginModel", LoginModel.class);
                urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlModle == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                map.put("url", urlModle.getSysDict().getSysConfH5()
                        .getLoan_deal().getValue() + "?customerNo="
                        + model.getCustomerNo() + "&version=" + AppUtils.getAppVersion());
                map.put("title", urlModle.getSysDict().getSysConfH5()
                        .getLoan_deal().getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        UrlConfig urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlModle == null) {
            showTip("获取配置文件错误");
            return;
        }
        LoginModel model = XApplication.getInstance().get("loginModel", LoginModel.class);
        // The read name is preferred, and an empty one falls back to the customer name.
        String name = model.getReadName();
        name = TextUtils.isEmpty(name) ? model.getCustomerName() : name;
        // For example, value L, customer 42 and name X give L?customerNo=42&channel=h5&Name=X.
        String shareUrl = urlModle.getSysDict().getSysConfH5()
                .getLoan_list().getValue() + "?customerNo="
                + model.getCustomerNo() + "&channel=h5&Name=" + name;
        // A new dialog is built on each call and kept in mDialog so the button handlers can
        // dismiss it.
        mDialog = new MyDialog(this, R.style.dialog);
        mDialog.setContentView(R.layout.dialog_diakuan_share);
        mDialog.show();
        mDialog.findViewById(R.id.close).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.findViewById(R.id.share).setOnClickListener(v -> {
            mDialog.dismiss();
            // The dialog is dismissed first, then the share flow opens with this link, the fixed
            // title and text, and the recommendLoan tag.
            DialogUtils.openShare(this, shareUrl, "【融联盟】线上借款产品，随时随地，想借就借",
                    "海量借款产品任你选，利率低，额度高，快至当天放款!", null, null, "recommendLoan");
        });
        ViseLog.e(shareUrl);
        ImageView ma = mDialog.findViewById(R.id.ma);
        // The QR code encodes the same share URL, so scanning it leads to the same page as
        // sharing.
        ma.setImageBitmap(generateQRCode(shareUrl));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //  设置在webview上下文中能执行js脚本
        webView.getSettings().setDomStorageEnabled(true);
        // Pages may not open windows on their own.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ViewClient());
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never starts.
        webView.setOnLongClickListener(v -> true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, HTTP content is never loaded into an HTTPS page; older versions
            // lack this setting.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        UrlConfig urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        // Nothing else in this class loads the page, so without a stored config here it stays
        // empty.
        if (urlModle != null)
            webView.loadUrl(urlModle.getSysDict().getSysConfH5()
                    .getLoan_rule().getValue());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked for null because the field may already have been cleared.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


    /**
     * Only link handling differs from the defaults; the other overrides call straight through to
     * WebViewClient.
     */
    private class ViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LoginModel model = XApplication.getInstance().get("loginModel", LoginModel.class);
            Intent intent = new Intent(LoanActivity.this, WebActivity.class);
            // customerNo joins the link's own query, if it has one.
            intent.putExtra("url", url + (url.contains("?") ? "&" : "?") + "customerNo="
                    + model.getCustomerNo());
            startActivity(intent);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            // 默认实现会取消加载，不接受无效证书
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }


    private void loadData() {
        // The flags are reset before both requests start, so flush waits for this round's two
        // callbacks and not an earlier round's.
        isConfig = false;
        isProfit = false;
        mConfigPresenter.getConfig();
        mDaiKuanPresenter.getHomeMes();
    }

    private void initBannerView() {
        // Stored in the field because the click listener below reads it whenever a slide is
        // tapped.
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        List<String> banners = new ArrayList<>();
        //轮播
        if (urlModle != null && urlModle.getBanner().getLoan() != null) {
            List<UrlConfig.IndexBean> loanBanners = urlModle.getBanner().getLoan();
            for (int i = 0; i < loanBanners.size(); i++) {
                ViseLog.e(loanBanners.get(i));
                banners.add(loanBanners.get(i).getPicture());
            }
        }
        banner.setOnBannerClickListener(position -> {
            // The position is shifted down by one, so position 1 selects the first loan entry; the
            // link opens only when that entry has a non-empty URL.
            int index = position - 1;
            if (urlModle != null && urlModle.getBanner().getLoan() != null
                    && urlModle.getBanner().getLoan().get(index) != null &&
                    !TextUtils.isEmpty(urlModle.getBanner().getLoan().get(index).getUrl())) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", urlModle.getBanner().getLoan().get(index).getUrl());
                map.put("title", urlModle.getBanner().getLoan().get(index).getTitle());
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
            }
        });
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(banners);
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.isAutoPlay(true);
        banner.setDelayTime(time);
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setFocusable(true);
        banner.requestFocus();
        banner.setFocusableInTouchMode(true);
    }

    @Override
    public void profitSuccess(DaiKuan daiKuan) {
        // Setting the flag before flush lets a success complete the pair; the data is shown after
        // the loading UI may have closed.
        isProfit = true;
        flush();
        doview(daiKuan);
    }

    @SuppressLint("SetTextI18n")
    private void doview(DaiKuan daiKuan) {
        // A null result leaves every text unchanged.
        if (daiKuan != null) {
            // The titles carry the month numbers from the result; for example, pay month 5 gives
            // 5月团队所得融币(个).
            title_1.setText(daiKuan.getPayMonth() + "月团队所得融币(个)");
            title_2.setText(daiKuan.getPayMonth() + "月总收益(元)");
            title_4.setText(daiKuan.getApprovalMonth() + "月直营/团队核算(个)");
            // Own amounts go through toString and getBigDecimal before formatting, while the team
            // counts are passed to formatBigDecimal directly.
            profit_1.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(daiKuan.getMonthLoanRongbiAmount().toString())));
            profit_2.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(daiKuan.getMonthLoanAwardAmount().toString())));
            // Shown as the own count, a slash, then the team count.
            profit_3.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(daiKuan.getMonthApplyCount().toString()))
                    + " / " + ForMathUtils.formatBigDecimal(daiKuan.getTeamMonthApplyCount()));
            profit_4.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(daiKuan.getMonthApprovalCount().toString()))
                    + " / " + ForMathUtils.formatBigDecimal(daiKuan.getTeamMonthApprovalCount()));
        }
    }

    @Override
    public void profitFailed(String msg) {
        // A failure also counts as reported, so the loading UI still closes once the config side
        // is done.
        isProfit = true;
        flush();
        showTip(msg);
    }

    @Override
    public void configSuccess() {
        // The banner is built only on success, because it reads the stored UrlConfig.
        isConfig = true;
        flush();
        initBannerView();
    }

    @Override
    public void configFailed(String msg) {
        // On failure the banner is not rebuilt and keeps whatever it showed before.
        isConfig = true;
        flush();
        showTip(msg);
    }

    /**
     * For example, if the config returns first, isConfig is true and isProfit false, so nothing
     * closes; when the profit callback arrives, both are true and the dialog and spinner close.
     */
    private void flush() {
        if (isConfig && isProfit) {
            LoadingUtils.closeProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share library receives results from screens it launched during the
        // share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
