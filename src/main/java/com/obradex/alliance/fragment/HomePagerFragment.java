/*
 * Runs the home tab: it shows a shortcut grid, profit figures, a banner, three child pages in a
 * ViewPager, an optional pop-up ad carousel and an embedded WebView task page. initData sets up
 * the views, opens a loading dialog and asks UpDatePresenter for a version check. That check
 * either shows an update dialog or goes straight to loadData, which sends the user, config,
 * profit, loan and message-count requests; the config callbacks then request hot bank and house
 * data. Every success or failure callback sets its own flag and calls flushSuccess, which redraws
 * the top area only once all seven flags are set and the fragment is still alive. The grid,
 * banners, ads and WebView URL are all read from the UrlConfig cached in XApplication under
 * "UrlConfig220", and the login data from "loginModel".
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.CreditActivity;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.IHomeFgView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.Iview.IUpDateView;
import com.obradex.alliance.activity.LoanActivity;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.activity.NoticeListActivity;
import com.obradex.alliance.activity.PayActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.HomeFgPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.activity.presenter.UpDatePresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AutoUpdataModel;
import com.obradex.alliance.model.CreditList;
import com.obradex.alliance.model.HomeProfit;
import com.obradex.alliance.model.House;
import com.obradex.alliance.model.InfoModel;
import com.obradex.alliance.model.LoanHot;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.DataUtils;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.SPManager;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.JsToAndroid2;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.SFRoundRectImageView;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.vise.log.ViseLog;

import ezy.ui.view.BannerView;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the four view interfaces so that HomeFgPresenter, UpDatePresenter, ConfigPresenter
 * and UkLoginPresenter can each call back into this fragment with results.
 */
@SuppressLint("ValidFragment")
public class HomePagerFragment extends BaseFragment implements IHomeFgView, IUpDateView, IConfigView, IUkLoginView {


    /**
     * Message entry; onViewClicked opens NoticeListActivity for it, and the circle badge below
     * shows whether there are unread messages.
     */
    @BindView(R.id.home_mess)
    View mMessView;
    @BindView(R.id.month_profit_text)
    TextView mMonthProfitText;
    @BindView(R.id.team_currency_text)
    TextView mTeamCurrencyText;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Holds the rows of shortcut cells; initTopViewHolder empties and refills it on every
     * completed refresh.
     */
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.home_banner)
    BannerView mBanner;
    @BindView(R.id.home_invitation)
    View mInvitationView;
    /**
     * Shows the pages in fragmentList; its current position is kept in step with the custom tab
     * bar below.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Each child is a LinearLayout tab whose child 0 is the title TextView and child 1 is the
     * selection indicator; tab index i must match pager page i.
     */
    @BindView(R.id.home_view_pager_bar)
    LinearLayout home_view_pager_bar;

    /**
     * Loads the home_task page; onDestroy destroys it and sets this field to null.
     */
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Picture URLs for the home banner, rebuilt by initBannerView; the banner view factory reads
     * it by page position.
     */
    private List<String> bannerUrlList = new ArrayList<>();
    /**
     * Last UrlConfig read from the cache; initBannerView, intiAdapter and showDialogBanner each
     * reassign it, and the home banner click handler takes its url and title from it.
     */
    private UrlConfig urlModle;

    private HomeFgPresenter mHomeFgPresenter;
    private UpDatePresenter mUpDatePresenter;
    private ConfigPresenter mConfigPresenter;
    private UkLoginPresenter mUkLoginPresenter;
    private FragmentStatePagerAdapter fragmentStatePagerAdapter;

    private HomeProfit mHomeProfit;

    private long mTime = 3 * 1000;
    /**
     * Download progress dialog; only the single-argument onDownloadProgress creates it, and the
     * other overloads plus the success and failure callbacks use that instance.
     */
    private ProgressDialog progressDialog;

    /**
     * Completion flags for one loadData round: loadData clears them all, each is set by its
     * success or failure callback, and flushSuccess needs every one of them true.
     */
    private boolean isUser, isMessNum, isProfitFlush, isConfigFlush, isHotBank, isHouse, isLoan;
    /**
     * Child pages in a fixed order (0 loan, 1 credit, 2 house); loanSuccess, hotBankSuccess and
     * HouseSuccess cast by these indices.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();

    private boolean isFirst = true;
    /**
     * Cleared in onDestroy so that callbacks arriving after destruction can no longer pass the
     * flushSuccess check and touch the views.
     */
    private boolean isAlive = true;
    /**
     * Unread badge; it is visible only while the last message count was above zero.
     */
    @BindView(R.id.circle)
    TextView circle;

    /**
     * One-time setup of the WebView, child pages, presenters, refresh handling and tab bar; the
     * data loading itself starts only after the version check answers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {

        // DOM storage and JavaScript are enabled for the home task page, while scripts may not
        // open windows without a user gesture.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 不允许 https 页面加载 http 内容
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        webView.setWebViewClient(new ViewClient());
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(v -> true);
        // No cache mode and no app cache, so each load of the task page fetches it from the
        // network again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);

        // Exposes a JsToAndroid2 bridge to page scripts under the name AppCtx.
        webView.addJavascriptInterface(new JsToAndroid2(getActivity(), webView), "AppCtx");


        // The pages are created once here; later data only reaches them through their setData
        // methods.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeLoanFragment());
        fragmentList.add(new HomeCreditFragment());
        fragmentList.add(new HomeHouseFragment());

        mHomeFgPresenter = new HomeFgPresenter(this);
        mUpDatePresenter = new UpDatePresenter(this);
        mConfigPresenter = new ConfigPresenter(this);
        mUkLoginPresenter = new UkLoginPresenter(this);
        // This dialog is closed by flushSuccess, so it stays up until every request of the first
        // loadData round has answered.
        LoadingUtils.showProgressDlg(getActivity(), "请稍等...");
        // Starts the chain: upDateSuccess, upDateFailed or the update dialog's cancel button are
        // the calls that lead to loadData.
        mUpDatePresenter.checkVersion();

        // Pull to refresh reruns the whole load; flushSuccess ends the refresh animation once
        // every callback is back.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        // Only refreshing is used, so load-more is turned off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        listener();
        fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            // Returning POSITION_NONE marks every page as changed, so the notifyDataSetChanged in
            // flushSuccess makes the pager drop and re-add its pages from fragmentList.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(fragmentStatePagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // This method will be invoked when a new page becomes selected.
            @Override
            public void onPageSelected(int position) {
                // First resets every tab to the normal style (tv_2 colour, 15sp, not bold,
                // indicator hidden), then applies the selected style to the tab at the new
                // position.
                int childCount = home_view_pager_bar.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    LinearLayout tab = (LinearLayout) home_view_pager_bar.getChildAt(i);
                    TextView title = (TextView) tab.getChildAt(0);
                    title.setTextColor(getActivity().getResources().getColor(R.color.tv_2));
                    title.setTextSize(15);
                    title.getPaint().setFakeBoldText(false);
                    tab.getChildAt(1).setVisibility(View.INVISIBLE);
                }
                // The selected tab is tv_1, 18sp and bold with its indicator shown; this assumes
                // the bar has a tab for every pager position.
                LinearLayout tab = (LinearLayout) home_view_pager_bar.getChildAt(position);
                TextView title = (TextView) tab.getChildAt(0);
                title.setTextColor(getActivity().getResources().getColor(R.color.tv_1));
                title.getPaint().setFakeBoldText(true);
                title.setTextSize(18);
                tab.getChildAt(1).setVisibility(View.VISIBLE);

            }

            // This method will be invoked when the current page is scrolled
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // Called when the scroll state changes:
            // SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING, SCROLL_STATE_SETTLING
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        int childCount = home_view_pager_bar.getChildCount();
        // Only the bold text of the first tab is set here; the rest of its starting look comes
        // from the layout.
        TextView firstTitle = (TextView) ((LinearLayout) home_view_pager_bar.getChildAt(0)).getChildAt(0);
        firstTitle.getPaint().setFakeBoldText(true);
        for (int i = 0; i < childCount; i++) {
            // Copies the loop index into an effectively final local so each click lambda keeps its
            // own tab position.
            int finalI = i;
            // A tab click moves the pager and restyles the tabs directly, with the same styling
            // that onPageSelected applies.
            home_view_pager_bar.getChildAt(i).setOnClickListener(v -> {
                viewPager.setCurrentItem(finalI);
                int innerChildCount = home_view_pager_bar.getChildCount();
                for (int j = 0; j < innerChildCount; j++) {
                    LinearLayout tab = (LinearLayout) home_view_pager_bar.getChildAt(j);
                    TextView title = (TextView) tab.getChildAt(0);
                    title.setTextColor(getActivity().getResources().getColor(R.color.tv_2));
                    title.setTextSize(15);
                    title.getPaint().setFakeBoldText(false);
                    tab.getChildAt(1).setVisibility(View.INVISIBLE);
                }
                LinearLayout clickV = (LinearLayout) v;
                TextView title = (TextView) clickV.getChildAt(0);
                title.setTextColor(getActivity().getResources().getColor(R.color.tv_1));
                title.getPaint().setFakeBoldText(true);
                ((TextView) clickV.getChildAt(0)).setTextSize(18);
                clickV.getChildAt(1).setVisibility(View.VISIBLE);
            });
        }
    }


    /**
     * Called from flushSuccess after a full load round, to rebuild the shortcut grid, the profit
     * texts and the home banner from the latest data.
     */
    public void doTopView() {
        initTopViewHolder(mContainer);
        if (mHomeProfit != null) {
            ViewUtils.setTextType(getActivity(), mTeamCurrencyText);
            ViewUtils.setTextType(getActivity(), mMonthProfitText);
            // Team amount is cut to a whole number with ROUND_DOWN before formatting, so 1234.99
            // shows as 1234; the monthly reward below keeps its scale.
            mTeamCurrencyText.setText(ForMathUtils.formatBigDecimal
                    (ForMathUtils.getBigDecimal(mHomeProfit.getMonth0fRongbiAmount().toString()).setScale(0, BigDecimal.ROUND_DOWN)));
            mMonthProfitText.setText(ForMathUtils.formatBigDecimal
                    (ForMathUtils.getBigDecimal(mHomeProfit.getMonthOfRewardAmount().toString())));
        }
        initBannerView(mBanner);
        intiAdapter();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void doWebView() {
        String uKey = XApplication.getInstance().getString("u_key");

        UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (config == null) return;
        if (config.getSysDict().getSysConfH5() == null) return;
        if (config.getSysDict().getSysConfH5().getHome_task() == null) return;
        // The ukey cookie is set before loadUrl so that the first request for the task page
        // already carries it.
        setCookie(config.getSysDict().getSysConfH5().getHome_task().getValue(), "ukey=" + uKey);
        webView.loadUrl(config.getSysDict().getSysConfH5().getHome_task().getValue());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Logs the event and asks the host to switch via setButton3, so the host activity must be a
     * MainActivity.
     */
    @OnClick({R.id.shouyiLayout})
    public void onClick() {
        MobclickAgent.onEvent(mContext, "home_retains");
        ((MainActivity) Objects.requireNonNull(getActivity())).setButton3();
    }

    /**
     * Clears the container before anything else, so a missing config or an empty application list
     * leaves an empty grid rather than stale cells.
     */
    public void initTopViewHolder(LinearLayout container) {
        container.removeAllViews();
        UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (config == null) return;
        if (config.getApplicationList() == null) return;
        if (config.getApplicationList().size() <= 0) return;
        // The login model is used for the review-account check and for the customer_service link;
        // it may be null.
        LoginModel data = XApplication.getInstance().get("loginModel", LoginModel.class);
        List<UrlConfig.ApplicationListBean> applicationList = config.getApplicationList();
        if (applicationList != null) {

            if (config.getSysDict() != null) {
                if (config.getSysDict().getSysConf() != null) {
                    if (config.getSysDict().getSysConf().getReview_account() != null) {
                        if (config.getSysDict().getSysConf().getReview_account().getValue() != null) {
                            if (config.getSysDict().getSysConf().getReview_account().getValue().size() > 0) {
                                // When the logged-in phone is in the review_account list, the
                                // loan, credit_card and pay entries are removed; i is stepped back
                                // after each removal so the element that shifts into slot i is
                                // also checked, e.g. [loan, pay, x] ends as [x].
                                if (data != null && config.getSysDict().getSysConf().getReview_account().getValue().contains(data.getPhone())) {
                                    for (int i = 0; i < applicationList.size(); i++) {
                                        if (applicationList.get(i).getAlias().equals("loan") ||
                                                applicationList.get(i).getAlias().equals("credit_card") ||
                                                applicationList.get(i).getAlias().equals("pay")) {
                                            applicationList.remove(i);
                                            --i;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
            // Number of four-cell rows, rounded up: 8 apps give 2 rows, 9 or 10 give 3.
            final int layoutNumber = applicationList.size() % 4 == 0 ? (applicationList.size() / 4) : (applicationList.size() / 4 + 1);
            // Each inflated home_bar row adds its cells in the order one, two, three, four, so
            // list index i is row i/4, column i%4; cells start INVISIBLE, so any unfilled cells in
            // the last row keep their space.
            List<LinearLayout> oneLayoutList = new ArrayList<>();
            for (int i = 0; i < layoutNumber; i++) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.home_bar, null);
                oneLayoutList.add(((LinearLayout) view.findViewById(R.id.one)));
                view.findViewById(R.id.one).setVisibility(View.INVISIBLE);
                oneLayoutList.add(((LinearLayout) view.findViewById(R.id.two)));
                view.findViewById(R.id.two).setVisibility(View.INVISIBLE);
                oneLayoutList.add(((LinearLayout) view.findViewById(R.id.three)));
                view.findViewById(R.id.three).setVisibility(View.INVISIBLE);
                oneLayoutList.add(((LinearLayout) view.findViewById(R.id.four)));
                view.findViewById(R.id.four).setVisibility(View.INVISIBLE);
                container.addView(view);
            }
            // The smaller of app count and cell count bounds the fill loop; with the row count
            // above, the cell count is never below the app count.
            int min = applicationList.size() > oneLayoutList.size() ? oneLayoutList.size() : applicationList.size();

            for (int i = 0; i < min; i++) {
                final UrlConfig.ApplicationListBean bean = applicationList.get(i);
                oneLayoutList.get(i).setVisibility(View.VISIBLE);
                // In each cell, child 0 is the icon and child 1 the label.
                ImageView icon = ((ImageView) oneLayoutList.get(i).getChildAt(0));
                TextView tv = (TextView) oneLayoutList.get(i).getChildAt(1);
                tv.setText(bean.getName());
                oneLayoutList.get(i).setOnClickListener(v -> {
                   // pay and jifen entries open only for authenticated users, and a tap on them by
                   // anyone else shows the authentication dialog instead; all other aliases open
                   // either way.
                   if (DataUtils.checkAuthentication() || !(bean.getAlias().equals("pay")||
                           bean.getAlias().equals("jifen"))){
                    switch (bean.getAlias()) {
                        case "loan":
                            MobclickAgent.onEvent(mContext, "home_view_pager");
                            startActivity(new Intent(getActivity(), LoanActivity.class));
                            break;
                        case "credit_card":
                            MobclickAgent.onEvent(mContext, "home_credit");
                            NavigationController.getInstance().jumpTo(CreditActivity.class, null);
                            break;
                        case "pay":
                            MobclickAgent.onEvent(mContext, "home_pay");
                            startActivity(new Intent(getActivity(), PayActivity.class));
                            break;
                        case "realty":
                            MobclickAgent.onEvent(mContext, "home_house");
                            IntentWebView(bean);
                            break;
                        case "tutorial":
                            MobclickAgent.onEvent(mContext, "home_alliance_college");
                            IntentWebView(bean);
                            break;
                        case "activity":
                            MobclickAgent.onEvent(mContext, "home_hot_activity");
                            IntentWebView(bean);
                            break;
                        case "customer_service":
                            // Customer service needs the login model; the real name falls back to
                            // the customer name when empty, and both it and the customer number
                            // are added with '&', so the configured URL is expected to already
                            // hold a query.
                            if (data == null) {
                                showTip("用户信息不存在");
                                return;
                            }
                            MobclickAgent.onEvent(mContext, "home_service");
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("title", bean.getName());
                            intent.putExtra("webType", "service");
                            String readName = data.getReadName();
                            if (TextUtils.isEmpty(readName)) {
                                readName = data.getCustomerName();
                            }
                            intent.putExtra("url", bean.getUrl() + "&realname=" + readName + "&remark=" + data.getCustomerNo());
                            startActivity(intent);
                            break;
                        // Any other alias is logged and opened as a generic web page through
                        // IntentWebView.
                        default:
                            ViseLog.e(bean.getAlias());
                            IntentWebView(bean);
                            break;
                    }}else {
                      DialogUtils.authenticationDialog(getActivity());
                  }

                });
                // With no icon URL, a bundled image is chosen by alias, and an unknown alias keeps
                // the inflated image; otherwise Glide loads the remote icon.
                if (TextUtils.isEmpty(bean.getIcon())) {
                    switch (bean.getAlias()) {
                        case "loan":
                            icon.setImageResource(R.mipmap.home_daikuan);
                            break;
                        case "credit_card":
                            icon.setImageResource(R.mipmap.home_bank);
                            break;
                        case "pay":
                            icon.setImageResource(R.mipmap.home_pay);
                            break;
                        case "tutorial":
                            icon.setImageResource(R.mipmap.home_xuyuan);
                            break;
                        case "activity":
                            icon.setImageResource(R.mipmap.home_hot_activity);
                            break;
                        case "customer_service":
                            icon.setImageResource(R.mipmap.home_kefu);
                            break;
                        case "realty":
                            icon.setImageResource(R.mipmap.home_house);
                            break;

                    }
                } else {
                    Glide.with(getActivity()).load(bean.getIcon()).into(icon);
                }
            }
        }
    }

    /**
     * Opens WebActivity with the bean's URL plus the user parameters; it shows a tip and stops
     * when there is no login model or the URL is empty.
     */
    public void IntentWebView(UrlConfig.ApplicationListBean bean) {
        LoginModel data = XApplication.getInstance().get("loginModel", LoginModel.class);

        if (data == null) {
            showTip("用户信息不存在");
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
            String ukey = XApplication.getInstance().getString("u_key");
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", bean.getName());
            // The query is added with '?', so a configured URL path/x becomes
            // path/x?customerNo=C&ukey=K&uid=U&version=V.
            intent.putExtra("url", bean.getUrl() + "?customerNo=" + data.getCustomerNo() + "&" +
                    "ukey=" + ukey + "&uid=" + data.getId() + "&version=" + AppUtils.getAppVersion());
            startActivity(intent);
        } else {
            showTip("没有url");
        }
    }


    /**
     * Sends clicks on the message and invitation views to onViewClicked.
     */
    private void listener() {
        mMessView.setOnClickListener(this::onViewClicked);
        mInvitationView.setOnClickListener(this::onViewClicked);
    }


    /**
     * Logs an analytics event and opens the notice list or the invitation screen, depending on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_mess:
                MobclickAgent.onEvent(mContext, "home_message");
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
                break;
            case R.id.home_invitation: {
                MobclickAgent.onEvent(mContext, "home_invite");
                startActivity(new Intent(getActivity(), InvitationActivity.class));
            }
            break;
        }

    }

    /**
     * Clears all seven flags and then sends five requests; hot bank and house are requested later
     * from the config callbacks, so flushSuccess cannot redraw until those two chained answers
     * have also arrived.
     */
    private void loadData() {
        isUser = isMessNum = isHouse = isLoan = isHotBank = isProfitFlush = isConfigFlush = false;
        mUkLoginPresenter.getUser();
        mConfigPresenter.getConfig();
        mHomeFgPresenter.getHomeProfit();
        mHomeFgPresenter.getLoan();
        mHomeFgPresenter.getMessNum();
    }

    /**
     * Only reloads urlModle from the cache.
     */
    private void intiAdapter() {
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
    }

    /**
     * Rebuilds bannerUrlList from the banner index pictures; if any link of the config chain is
     * null, the previous list is kept.
     */
    private void initBannerView(BannerView banner) {
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlModle != null) {
            if (urlModle.getBanner() != null) {
                if (urlModle.getBanner().getIndex() != null) {
                    bannerUrlList = new ArrayList<>();
                    for (int i = 0; i < urlModle.getBanner().getIndex().size(); i++) {
                        bannerUrlList.add(urlModle.getBanner().getIndex().get(i).getPicture());
                    }
                }
            }
        }
        if (banner == null) {
            return;
        }
        // Banner pages are 150dp high and as wide as the screen less 10dp on each side; for
        // example 1080px less 2×30px gives 1020px.
        ViewGroup.LayoutParams layoutParams = banner.getViewPager().getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.dp_150);
        layoutParams.width = (int) (AppUtils.getScreenWidth(getActivity()) - getResources().getDimension(R.dimen.dp_10) * 2);
        banner.getViewPager().setLayoutParams(layoutParams);
        // Each page is a rounded image loaded by Glide; on click, the analytics title comes from a
        // fresh cache read, but the url and title come from urlModle at the same position, and
        // WebActivity opens only when the url is non-empty.
        banner.setViewFactory((recycleView, position, view) -> {
            SFRoundRectImageView imageView = new SFRoundRectImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(bannerUrlList.get(position)).into(imageView);
            imageView.setOnClickListener(v -> {
                UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (config != null) {
                    if (config.getBanner().getIndex() != null) {
                        MobclickAgent.onEvent(mContext, "home_banner", config.getBanner().getIndex().get(position).getTitle());
                        String url = urlModle.getBanner().getIndex().get(position).getUrl();
                        String title = urlModle.getBanner().getIndex().get(position).getTitle();
                        if (!TextUtils.isEmpty(url)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", title);
                            map.put("url", url);
                            NavigationController.getInstance().jumpTo(WebActivity.class, map);
                        }
                    }
                }
            });
            return imageView;
        });
        // The banner gets the same list the factory reads, so positions line up with
        // bannerUrlList.
        banner.setDataList(bannerUrlList);
        banner.start();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initListener() {
    }

    /**
     * Keeps the profit for doTopView, which shows it once the whole round completes.
     */
    @Override
    public void homeProfitSuccess(HomeProfit homeProfit) {
        this.mHomeProfit = homeProfit;
        isProfitFlush = true;
        flushSuccess();
    }

    /**
     * Marks config done, then starts the hot bank and house requests, shows the pop-up ad dialog
     * if it is due and loads the WebView; the flushSuccess call here cannot redraw yet because
     * those two requests have only just started.
     */
    @Override
    public void configSuccess() {
        isConfigFlush = true;
        flushSuccess();
        mHomeFgPresenter.getHomeHotBank();
        mHomeFgPresenter.getHouse();
        showDialogBanner();
        doWebView();
    }

    /**
     * Passes at most the first two items to the credit page; subList gives a view of the original
     * list, and null is passed on unchanged.
     */
    @Override
    public void hotBankSuccess(List<CreditList.DataBean.ItemsBean> itemsBeanList) {
        isHotBank = true;
        List<CreditList.DataBean.ItemsBean> list = (itemsBeanList != null && itemsBeanList.size() > 2) ? itemsBeanList.subList(0, 2) : itemsBeanList;
        ((HomeCreditFragment) fragmentList.get(1)).setData(list);
        flushSuccess();
    }

    /**
     * Same two-item trim for the loan page at index 0.
     */
    @Override
    public void loanSuccess(List<LoanHot> loanHotList) {
        isLoan = true;
        List<LoanHot> list = (loanHotList != null && loanHotList.size() > 2) ? loanHotList.subList(0, 2) : loanHotList;
        ((HomeLoanFragment) fragmentList.get(0)).setData(list);
        flushSuccess();
    }

    /**
     * Same two-item trim for the house page at index 2.
     */
    @Override
    public void HouseSuccess(List<House.DataBean.ItemsBean> itemsBeanList) {
        isHouse = true;
        List<House.DataBean.ItemsBean> list = (itemsBeanList != null && itemsBeanList.size() > 2) ? itemsBeanList.subList(0, 2) : itemsBeanList;
        ((HomeHouseFragment) fragmentList.get(2)).setData(list);
        flushSuccess();
    }

    /**
     * On failure, config is still marked done and hot bank and house are still requested, so their
     * flags can become true and the round can finish; the ad dialog and the WebView are skipped.
     */
    @Override
    public void configFailed(String message) {
        isConfigFlush = true;
        showTip(message);
        flushSuccess();
        mHomeFgPresenter.getHomeHotBank();
        mHomeFgPresenter.getHouse();
    }

    /**
     * Each failure callback sets its flag as well, so one failed request does not keep the loading
     * dialog open for good.
     */
    @Override
    public void homeProfitFailMess(String message) {
        isProfitFlush = true;
        showTip(message);
        flushSuccess();
    }


    @Override
    public void hotBankFailed(String message) {
        isHotBank = true;
        showTip(message);
        flushSuccess();
    }

    @Override
    public void loanFailed(String message) {
        isLoan = true;
        showTip(message);
        ViseLog.e("3333333333//gggggggggg" + message);
        flushSuccess();
    }

    @Override
    public void HouseFailed(String message) {
        isHouse = true;
        showTip(message);
        flushSuccess();
    }

    @Override
    public void messSuccess(List<InfoModel> infoModels) {
    }

    @Override
    public void messFailMess(String message) {

    }

    /**
     * Also called after onResume's count request; once a round is complete, this passes the
     * flushSuccess check again and redraws the top area.
     */
    @Override
    public void successMessNum(int totalCount) {
        if (totalCount > 0) {
            circle.setVisibility(View.VISIBLE);
        } else {
            circle.setVisibility(View.GONE);
        }
        isMessNum = true;
        flushSuccess();
    }

    /**
     * A failed count hides the badge and still counts as answered.
     */
    @Override
    public void failedMessNum(String message) {
        circle.setVisibility(View.GONE);
        isMessNum = true;
        showTip(message);
        flushSuccess();
    }

    /**
     * The single gate for the end of a round; since the flags stay true until the next loadData,
     * any later callback reaching here redraws the top area again.
     */
    public void flushSuccess() {
        if (isProfitFlush && isConfigFlush && isHotBank && isAlive && isLoan && isHouse && isMessNum && isUser) {
            LoadingUtils.closeProgressDialog();
            mSmartRefreshLayout.finishRefresh();
            // Together with POSITION_NONE in the adapter, this makes the pager rebuild its pages
            // after their setData calls.
            fragmentStatePagerAdapter.notifyDataSetChanged();
            doTopView();
        }
    }


    /**
     * Clears isAlive and destroys the WebView; the onResume and onPause calls use webView without
     * a null check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isAlive = false;
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }


    /**
     * After marking the user request done, an unauthenticated user is shown the authentication
     * dialog; the failure path below does the same.
     */
    @Override
    public void ukLoginSuccess() {
        isUser = true;
        flushSuccess();
        if (!DataUtils.checkAuthentication()) {
            DialogUtils.authenticationDialog(getActivity());
        }
    }

    @Override
    public void ukLoginFailed(String message) {
        isUser = true;
        showTip(message);
        flushSuccess();
        if (!DataUtils.checkAuthentication()) {
            DialogUtils.authenticationDialog(getActivity());
        }
    }

    /**
     * Refreshes the unread badge on every resume and restarts the WebView and its timers, which
     * onPause stops.
     */
    @Override
    public void onResume() {
        super.onResume();
        mHomeFgPresenter.getMessNum();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    /**
     * upDateSuccess shows the update dialog only when this returns false, which happens only when
     * comparing the server version with the installed one gives exactly 1.
     */
    private boolean CheckVersion(String versionName) {
        int compareVersion = StringUtils.compareVersion(versionName, AppUtils.getAppVersion());
        ViseLog.d(compareVersion);
        return compareVersion != 1;
    }

    @Override
    public void upDateSuccess(AutoUpdataModel autoUpdataModel) {
        ViseLog.e(autoUpdataModel.getNewVersion());
        // The dialog is skipped, and data loads at once, when the version check passes or isAlert
        // is not 1.
        if (CheckVersion(autoUpdataModel.getNewVersion()) || autoUpdataModel.getIsAlert() != 1) {
            loadData();
        } else {
            // The title view gets updateInfo and the content view gets the title, exactly as read
            // from the model.
            final Dialog dialog = new MyDialog(getActivity(), R.style.dialog);
            dialog.setContentView(R.layout.update_apk);
            dialog.show();
            ((TextView) dialog.findViewById(R.id.title)).setText(autoUpdataModel.getUpdateInfo());
            ((TextView) dialog.findViewById(R.id.content)).setText(autoUpdataModel.getTitle());
            // The ok button starts the download, whose progress comes back through the
            // onDownloadProgress overloads; an empty download URL only shows a tip.
            dialog.findViewById(R.id.ok).setOnClickListener(v -> {
                if (TextUtils.isEmpty(autoUpdataModel.getDownloadURL())) {
                    showTip("下载地址为空");
                } else {
                    mUpDatePresenter.downLoadApk(autoUpdataModel.getDownloadURL());
                }
            });
            // Cancel is the only path from this dialog to loadData.
            dialog.findViewById(R.id.cancel).setOnClickListener(v -> {
                dialog.dismiss();
                loadData();
            });
            // With isForceUpdate equal to 1, cancel is hidden, so the user cannot get past the
            // dialog to the data.
            if (autoUpdataModel.isForceUpdate() == 1) {
                dialog.findViewById(R.id.cancel).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            }
            // The key listener consumes the back key, so back does not close the dialog even
            // though it is marked cancelable.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * A failed version check still loads the page data.
     */
    @Override
    public void upDateFailed(String message) {
        loadData();
    }

    /**
     * Closes the progress dialog and asks the system to install the downloaded APK.
     */
    @Override
    public void onDownloadSuccess(File result) {
        LoadingUtils.closeProgressDialogObject(progressDialog);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        try {
            // From M on, the file is shared through the FileProvider authority package +
            // ".fileprovider" with read permission granted; setFlags replaces earlier flags before
            // NEW_TASK is added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Uri uri = FileProvider.getUriForFile(getActivity(), AppUtils.getAppPackage() + ".fileprovider", result);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ViseLog.e("下载的路径为" + result.toString());
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } catch (Exception e) {
            ViseLog.e(e);
            // If the first attempt throws, it retries with a plain file Uri, and only if that also
            // fails does it show a tip.
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
                startActivity(intent);
            } catch (Exception e1) {
                showTip("手机权限有问题请去应用市场下载最新版本");
            }
        }
    }

    /**
     * Must run before the other two overloads, which use progressDialog; it is not cancelable, so
     * it stays until onDownloadSuccess or onDownloadFail closes it.
     */
    @Override
    public void onDownloadProgress(String message) {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("%1d MB /%2d MB");
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Max is set in whole megabytes by dividing by 1024 twice, e.g. 10,485,760 bytes gives 10.
     */
    @Override
    public void onDownloadProgress(String message, long contentLength) {
        progressDialog.setMessage(message);
        progressDialog.setMax((int) contentLength / 1024 / 1024);
    }

    /**
     * Progress uses the same units as the max, e.g. 5,767,168 bytes gives 5.
     */
    @Override
    public void onDownloadProgress(long currentSize, long totalSize, float currentPart) {
        progressDialog.setProgress((int) currentSize / 1024 / 1024);
    }

    @Override
    public void onDownloadFail() {
        showTip("下载失败");
        LoadingUtils.closeProgressDialogObject(progressDialog);
    }

    /**
     * Returns true only when the stored "openFirst" value is exactly "1", and then stores "0", so
     * it is true once until that flag is set to "1" again; null or any other value gives false.
     */
    private boolean isOpenFirst() {
        String openFirst = SPManager.getSharedPreferences().getString("openFirst", null);
        if (TextUtils.isEmpty(openFirst) || !"1".equals(openFirst)) {
            ViseLog.e("不是第一次");
            return false;
        }
        SPManager.addSharedPreferences("openFirst", "0");
        return true;
    }

    /**
     * Returns true on the first call of each calendar day and stores today's date; later calls
     * that day return false.
     */
    private boolean isTodayFirst() {
        String nowDateText = DateUtils.getCurrentDate(DateUtils.Y_M_d);
        String openFirstDay = SPManager.getSharedPreferences().getString("openFirstDay", null);
        ViseLog.e(nowDateText + "/" + openFirstDay);
        if (!TextUtils.isEmpty(openFirstDay) && nowDateText.equals(openFirstDay)) {
            ViseLog.e("不是第一天");
            return false;
        }
        SPManager.addSharedPreferences("openFirstDay", nowDateText);
        return true;
    }

    /**
     * True when no date is stored or the stored date is in a different week; the date is stored
     * only then, so it keeps the first day the check passed in the current week.
     */
    private boolean isWeekFirst() {
        String nowDateText = DateUtils.getCurrentDate(DateUtils.Y_M_d);
        String lastDateText = SPManager.getSharedPreferences().getString("openFirstWeek", null);
        ViseLog.e(nowDateText + "/" + lastDateText);
        if (TextUtils.isEmpty(lastDateText) || !isSameWeek(nowDateText, lastDateText)) {
            SPManager.addSharedPreferences("openFirstWeek", nowDateText);
            return true;
        }
        return false;
    }

    /**
     * Weeks start on Monday; the same year with equal WEEK_OF_YEAR matches, and a stored date in
     * the previous December also matches when its week number equals today's, since a
     * late-December day can fall in week 1 of the next year.
     */
    public boolean isSameWeek(String nowDateText, String lastDateText) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null, lastDate = null;
        try {
            nowDate = sdf.parse(nowDateText);
            lastDate = sdf.parse(lastDateText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar nowCalendar = Calendar.getInstance();
        Calendar lastCalendar = Calendar.getInstance();
        nowCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        lastCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        nowCalendar.setTime(nowDate);
        lastCalendar.setTime(lastDate);
        int yearDiff = nowCalendar.get(Calendar.YEAR) - lastCalendar.get(Calendar.YEAR);
        if (yearDiff == 0) {
            //同一年
            if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == lastCalendar.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (yearDiff == 1 && lastCalendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
            //跨年，上次在去年十二月
            if (nowCalendar.get(Calendar.WEEK_OF_YEAR) == lastCalendar.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (yearDiff == -1
                && nowCalendar.get(Calendar.MONTH) == Calendar.DECEMBER && nowCalendar.get(Calendar.WEEK_OF_YEAR) == lastCalendar.get(Calendar.WEEK_OF_YEAR)) {
            return true;
        }
        return false;
    }

    /**
     * Pictures for the pop-up ad carousel; index i here matches index i in bannerDialogAd.
     */
    private List<String> bannerDialogUrl = new ArrayList<>();
    private List<UrlConfig.IndexBean> bannerDialogAd = new ArrayList<>();

    /**
     * All three checks run before the early return, so each one updates its stored marker even
     * when another is already true.
     */
    private void showDialogBanner() {
        boolean isFirst = isOpenFirst();
        boolean isDayFirst = isTodayFirst();
        boolean isWeekFirst = isWeekFirst();
        if (!isFirst && !isDayFirst && !isWeekFirst) return;
        ViseLog.e("G@@@@");
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        if (urlModle == null) {
        } else if (urlModle.getBanner() == null) {
        } else if (urlModle.getBanner().getHomeAd() == null) {
        } else {
            bannerDialogUrl = new ArrayList<>();
            bannerDialogAd = new ArrayList<>();
            ViseLog.e("G@@@@22222");
            for (int i = 0; i < urlModle.getBanner().getHomeAd().size(); i++) {
                String picture = urlModle.getBanner().getHomeAd().get(i).getPicture();
                String frequency = urlModle.getBanner().getHomeAd().get(i).getFrequency();
                // An ad is added when its frequency matches a check that is true now: onStart for
                // the first open, daily for the first open today, weekly for the first open this
                // week.
                if (isFirst && frequency.equals("onStart")) {
                    bannerDialogUrl.add(picture);
                    ViseLog.e("1==" + picture);
                }
                if (isDayFirst && frequency.equals("daily")) {
                    bannerDialogUrl.add(picture);
                    ViseLog.e("2==" + picture);
                }
                if (isWeekFirst && frequency.equals("weekly")) {
                    bannerDialogUrl.add(picture);
                    ViseLog.e("3==" + picture);
                }
                // An ad is added only when its picture was just added, keeping both lists the same
                // length; with ads [A onStart, B daily] on a new day that is not the first open,
                // both lists hold only B.
                if (bannerDialogUrl.size() > bannerDialogAd.size()) bannerDialogAd.add(urlModle.getBanner().getHomeAd().get(i));
            }
        }
        ViseLog.e("322222==" + bannerDialogUrl.size());
        // With no matching ads, no dialog is built.
        if (bannerDialogUrl == null) return;
        if (bannerDialogUrl.size() < 1) return;
        ViseLog.e("3==" + bannerDialogUrl.size());
        mDialog = new MyDialog(getActivity(), R.style.dialog);
        mDialog.setContentView(R.layout.dialog_img_banner);
        BannerView banner = (BannerView) mDialog.findViewById(R.id.banner);
        if (banner == null) return;


        // Carousel width is the screen less 40dp on each side, and height is 1.5 times that, e.g.
        // 840px wide gives 1260px high.
        ViewGroup.LayoutParams layoutParams = banner.getViewPager().getLayoutParams();
        int widthPixels = (int) (AppUtils.getScreenWidth(getActivity()) - getResources().getDimension(R.dimen.dp_40) * 2);
        layoutParams.height = (int) (widthPixels * 1.5);
        layoutParams.width = (widthPixels);
        banner.getViewPager().setLayoutParams(layoutParams);
        // Clicks read url and title from bannerDialogAd at the same position; navigation still
        // requires a non-null config with a non-null banner index list.
        banner.setViewFactory((recycleView, position, view) -> {
            SFRoundRectImageView imageView = new SFRoundRectImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getActivity()).load(bannerDialogUrl.get(position)).into(imageView);
            ViseLog.e(bannerDialogUrl.get(position));
            imageView.setOnClickListener(v -> {
                UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (config != null) {
                    if (config.getBanner().getIndex() != null) {
                        String url = bannerDialogAd.get(position).getUrl();
                        String title = bannerDialogAd.get(position).getTitle();
                        if (!TextUtils.isEmpty(url)) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("title", title);
                            map.put("url", url);
                            NavigationController.getInstance().jumpTo(WebActivity.class, map);
                        }
                    }
                }
            });
            return imageView;
        });
        banner.setDataList(bannerDialogUrl);
        banner.start();
        // The close button is the dialog's explicit dismiss control.
        mDialog.findViewById(R.id.close).setOnClickListener(v -> {
            mDialog.dismiss();
        });
        mDialog.show();
    }


    private MyDialog mDialog;

    /**
     * Forwards activity results to UMShareAPI so that share flows started from this screen get
     * their results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

        /**
         * Before Lollipop a CookieSyncManager instance is created first; the cookie is written as
         * token;Domain=<getDomain(url)>;Path=/, so a host a.b.c gives ukey=K;Domain=.b.c;Path=/.
         */
        void setCookie(String url, String token) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(getActivity());
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            ViseLog.e(getDomain(url));
            cookieManager.setCookie(url, token + ";Domain=" + getDomain(url) + ";Path=/");

    }

    /**
     * 清除Cookie信息
     */
    public void removeCookie() {
            /*----------------- 清除cookie --------------------*/
        com.tencent.smtt.sdk.CookieSyncManager.createInstance(getActivity());
        // Removes every cookie in the WebView cookie store, and the sync call afterwards pushes
        // that change through.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
    }

    /**
     * 获取域名
     */
    public static String getDomain(String url) {
        // Returns "" unless the URL starts with "http" and has a host containing a dot; otherwise
        // it returns the host from its first dot on, dot included, so host a.b.c gives ".b.c" and
        // b.c gives ".c"; any exception also gives "".
        String domain = "";
        try {
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                if (!TextUtils.isEmpty(host) && host.contains(".")) {
                    domain = host.substring(host.indexOf("."), host.length());
                }
            }
        } catch (Exception e) {

        }
        return domain;
    }

    /**
     * Keeps navigation on the home task host inside this WebView and hands the page device and
     * user details after each load.
     */
    private class ViewClient extends com.tencent.smtt.sdk.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Links on the home task host stay here, other http or https links open in an external
            // viewer, and because it always returns true, links with any other scheme are not
            // loaded at all.
            if (isHomeTaskPage(url)) {
                view.loadUrl(url);
            } else if (url.startsWith("http")) {// 别的网站交给浏览器打开，不带用户信息和接口
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler handler, com.tencent.smtt.export.external.interfaces.SslError error) {
            // 证书错误时不继续加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
            super.onPageFinished(view, url);

            // Only pages on the home task host get the device info, and only while the fragment is
            // still attached.
            if (getActivity() == null) return;
            if (!isHomeTaskPage(url)) return;
            getActivity().runOnUiThread(() -> {
                try {
                    // If no login model is cached, the getReadName call throws and the catch below
                    // skips the callback.
                    LoginModel data = XApplication.getInstance().get("loginModel", LoginModel.class);
                    Map<String, Object> map = new HashMap<>();
                    String readName = data.getReadName();
                    if (TextUtils.isEmpty(readName)) {
                        readName = data.getCustomerName();
                    }
                    String uKey = XApplication.getInstance().getString("u_key");
                    map.put("readName", readName);
                    map.put("customerNo", data.getCustomerNo());
                    map.put("uid", data.getId());
                    map.put("ukey", uKey);

                    map.put("version", AppUtils.getAppVersion());
                    map.put("systemName", "Android");
                    map.put("systemVersion", Build.VERSION.RELEASE);
                    map.put("deviceId", AppUtils.getDeviceId());
                    map.put("os", Build.BRAND);
                    map.put("osVersion", AppUtils.getOSVersion());
                    map.put("resolution", AppUtils.getScreenWidth(getActivity()) + "x" + AppUtils.getScreenHeight(getActivity()));
                    map.put("build", AppUtils.getAppPackage());
                    map.put("deviceName", Build.MODEL);
                    map.put("mac", AppUtils.getMacAdress(getActivity()));
                    map.put("manufacturer", Build.BRAND);
                    map.put("access", AppUtils.getNetWorkStatus(getActivity()));
                    map.put("platform", "Android");
                    Gson gson = new Gson();
                    map.put("userInfo", gson.toJson(data));
                    // Calls the page's appCallBack with 'device_info' and the map as a JSON
                    // object; userInfo inside it is the login model serialized to a JSON string.
                    webView.loadUrl("javascript:appCallBack('device_info'," + gson.toJson(map) + ")");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Compares only hosts, case-insensitively, so any path on the configured home_task host
         * counts; a missing config chain or an empty URL gives false.
         */
        private boolean isHomeTaskPage(String url) {
            UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
            if (config == null || config.getSysDict() == null || config.getSysDict().getSysConfH5() == null
                    || config.getSysDict().getSysConfH5().getHome_task() == null) return false;
            String homeUrl = config.getSysDict().getSysConfH5().getHome_task().getValue();
            if (TextUtils.isEmpty(homeUrl) || TextUtils.isEmpty(url)) return false;
            String host = Uri.parse(homeUrl).getHost();
            return !TextUtils.isEmpty(host) && host.equalsIgnoreCase(Uri.parse(url).getHost());
        }
    }



}
