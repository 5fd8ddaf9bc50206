/*
 * Drives the pay dashboard: it styles the totals, sets up two line charts and a banner, and loads
 * its data through two presenters at once. getData starts both requests; the presenters answer
 * through the IPayView callbacks (dataSuccess, dataFailed) and the IConfigView callbacks
 * (configSuccess, configFailed). Each callback sets one of two flags and calls flushData, which
 * builds the banner from the cached UrlConfig and stops the refresh spinner only once both flags
 * are set. dataSuccess also stores the PayMent and fills the charts and the three totals through
 * doView. Pull-to-refresh repeats getData, and viewClick opens other screens or a popup of tool
 * actions.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.IPayView;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.PayPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.PayMent;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.glide.GlideImageLoader;
import com.obradex.alliance.utils.view.ChartUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.example.zhouwei.library.CustomPopWindow;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class PayActivity extends BaseActivity implements IPayView, IConfigView {

    /**
     * Delay between automatic banner page changes, passed to setDelayTime.
     */
    private static final int time = 3000;
    @BindView(R.id.pay_all_profit_text)
    TextView mAllProfitTv;
    @BindView(R.id.team_currency_text)
    TextView mTeamCurrencyTv;
    @BindView(R.id.month_customer_text)
    TextView mMonthCustomertTv;
    @BindView(R.id.chart1)
    LineChart chart1;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout mVpSwipeRefreshLayout;
    @BindView(R.id.payfragment_fralay)
    Banner banner;
    private PayPresenter mPayPresenter;
    private ConfigPresenter mConfigPresenter;
    /**
     * Last successful pay response; doView reads it to fill the charts and totals.
     */
    private PayMent payMent;
    /**
     * The two flags record which of the two parallel requests has answered; destroyed is set once
     * the activity is destroyed.
     */
    private boolean isConfigFlush, isMessFlush, destroyed = false;


    @Override
    protected void initData() {
        ViewUtils.setTextType(this, mAllProfitTv);
        ViewUtils.setTextType(this, mTeamCurrencyTv);
        ViewUtils.setTextType(this, mMonthCustomertTv);
        mPayPresenter = new PayPresenter(this);
        mConfigPresenter = new ConfigPresenter(this);
        // Charts are styled before any data arrives, so setMapView later only supplies entries.
        setBarChartStyle(chart1);
        setBarChartStyle(chart);
        // The spinner is turned on by hand because the first load is not started by a pull
        // gesture; it stays on until flushData sees both answers.
        mVpSwipeRefreshLayout.setRefreshing(true);
        // Each pull gesture reruns getData, which resets both flags and fires both requests again.
        mVpSwipeRefreshLayout.setOnRefreshListener(this::getData);
        getData();
    }


    /**
     * Collects the picture of each pay banner entry from the UrlConfig cached under
     * "UrlConfig220"; with no cached config or no pay list the banner gets an empty image list.
     */
    private void initBannerView(Banner banner) {
        UrlConfig config = XApplication.getInstance().get("UrlConfig220",
                UrlConfig.class);
        List<String> images = new ArrayList<>();
        if (config != null) {
            if (config.getBanner().getPay() != null) {
                List<UrlConfig.IndexBean> bean = config.getBanner().getPay();
                for (int x = 0; x < bean.size(); x++) {
                    images.add(bean.get(x).getPicture());
                }
            }
        }
        // The image list is built first, but nothing is configured when there is no banner view.
        if (banner == null) return;
        banner.setOnBannerClickListener(position -> {
            // The callback position is shifted down by one before indexing the pay list, so a
            // position of 1 reads entry 0.
            position = position - 1;
            if (config != null) {
                if (config.getBanner().getPay() != null && config.getBanner().getPay().get(position) != null) {
                    // Only entries with a non-empty url open WebActivity, which receives that
                    // entry's url and title under the keys "url" and "title".
                    if (!TextUtils.isEmpty(config.getBanner().getPay().get(position).getUrl())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url", config.getBanner().getPay().get(position).getUrl());
                        map.put("title", config.getBanner().getPay().get(position).getTitle());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    }
                }
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);
        // GlideImageLoader loads each picture string collected above.
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(time);
        banner.setIndicatorGravity(6);
        // Called after all the settings above so the banner starts with these images and options.
        banner.start();
        banner.setFocusable(true);
        banner.requestFocus();
        banner.setFocusableInTouchMode(true);
    }

    /**
     * Shows a dialog with the two activation codes in text and text2; its close button dismisses
     * it.
     */
    public void showDialog2(String text, String bigPosActivationCode) {
        final Dialog dialog = new MyDialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_2);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.text)).setText(text);
        ViewUtils.setTextType(this, (TextView) dialog.findViewById(R.id.text));
        ((TextView) dialog.findViewById(R.id.text2)).setText(bigPosActivationCode);
        ViewUtils.setTextType(this, (TextView) dialog.findViewById(R.id.text2));
        dialog.findViewById(R.id.close).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Both flags are reset before the two requests go out, so flushData waits for a fresh answer
     * to each, whatever order they arrive in.
     */
    public void getData() {
        isConfigFlush = false;
        isMessFlush = false;
        mPayPresenter.getData();
        mConfigPresenter.getConfig();
    }

    /**
     * Handles the six buttons bound in PayActivity_ViewBinding, dispatching on the clicked view's
     * id.
     */
    @OnClick({R.id.tools, R.id.payment, R.id.pay_all_profit, R.id.receive_money, R.id.currency_more, R.id.tools_more})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tools:
                // Records a Umeng analytics event with this event id before opening the screen.
                MobclickAgent.onEvent(mContext, "home_pay_pos");
                startActivity(new Intent(this, GoodsActivity.class));
                break;
            case R.id.payment:
                // Opens a popup with tool actions below the button, shifted 15 dp to the right,
                // with the background dimmed to half alpha.
                View view = getLayoutInflater().inflate(R.layout.dialog_tools, null);
                final CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(this)
                        .size(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                        .setView(view)
                        .enableBackgroundDark(true)
                        .setBgDarkAlpha(0.5f)
                        .create()
                        .showAsDropDown(v, UIUtil.dip2px(this, 15), 0);
                // Each navigation choice in the popup dismisses the window after starting its
                // screen.
                view.findViewById(R.id.tool_allocation).setOnClickListener(v2 -> {//划拨
                    MobclickAgent.onEvent(mContext, "home_pay_allocate");
                    startActivity(new Intent(this, AllocateAndRePayActivity.class));
                    window.dissmiss();
                });
                view.findViewById(R.id.tools_repay).setOnClickListener(v2 -> {//转售
                    MobclickAgent.onEvent(mContext, "home_pay_resell");
                    Intent intent = new Intent(this, AllocateAndRePayActivity.class);
                    // Resale opens the same screen as allocation, told apart only by the string
                    // extra "type" set to "1".
                    intent.putExtra("type", "1");
                    startActivity(intent);
                    window.dissmiss();
                });
                view.findViewById(R.id.my_customer).setOnClickListener(v2 -> {//我的客户
                    MobclickAgent.onEvent(mContext, "home_pay_mypos");
                    startActivity(new Intent(this, MyToolsActivity.class));
                    window.dissmiss();
                });
                // Unlike the other choices, this one leaves the popup open and shows the
                // activation code dialog on top of it.
                view.findViewById(R.id.pos_activation).setOnClickListener(v2 -> {//激活码
                    MobclickAgent.onEvent(mContext, "home_pay_code");
                    LoginModel model = XApplication.getInstance().get("loginModel",
                            LoginModel.class);
                    if (model != null) {
                        showDialog2(model.getActivationCode(), model.getBigPosActivationCode());
                    } else {
                        showTip("用户信息为空");
                    }
                });
                // Tapping the popup's main area closes it without any action.
                view.findViewById(R.id.main).setOnClickListener(v2 -> window.dissmiss());
                break;
            case R.id.pay_all_profit://全部收益
                Intent intent = new Intent(this, ProfitDetailActivity.class);
                // Passes the int extra "types" = 1 to the profit detail screen.
                intent.putExtra("types", 1);
                startActivity(intent);
                break;
            case R.id.receive_money:
                MobclickAgent.onEvent(mContext, "receive_money");
                startActivity(new Intent(this, ReceiveBarActivity.class));
                break;
            case R.id.currency_more:
                Intent intent2 = new Intent(this, TeamProfitActivity.class);
                // Both "more" buttons open TeamProfitActivity, told apart by the int extra "type":
                // 0 here and 1 for tools_more.
                intent2.putExtra("type", 0);
                startActivity(intent2);
                break;
            case R.id.tools_more:
                Intent intent3 = new Intent(this, TeamProfitActivity.class);
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }


    @Override
    protected void initListener() {

    }


    /**
     * Plots up to seven points on a chart: type 0 uses each day's amount and any other type uses
     * its count, truncated to a whole number. A null list returns early and leaves the chart as it
     * was.
     */
    private void setMapView(List<PayMent.DailyMachineinfoallyBean> dailyPayAmount,
                            LineChart lineChart, int type, int color) {
        if (dailyPayAmount == null) {
            return;
        }
        List<Entry> lineEntries = new ArrayList<>();
        int length = dailyPayAmount.size();
        // Reverses the list in place, which also changes the list held by payMent, and the loop
        // then takes the first seven of the reversed order; with 10 days that is the last seven of
        // the original order, starting from the final one.
        Collections.reverse(dailyPayAmount);
        if (dailyPayAmount.size() > 7)
            length = 7;
        String[] xRawDatas = new String[length];
        for (int i = 0; i < length; i++) {
            BigDecimal bigDecimal;
            if (type == 0) {
                // ROUND_DOWN drops the fraction, so an amount of "12.9" is plotted as 12.
                bigDecimal = ForMathUtils.getBigDecimal(dailyPayAmount.get(i).getAmount()).setScale(0, BigDecimal.ROUND_DOWN);
            } else {
                bigDecimal = ForMathUtils.getBigDecimal(dailyPayAmount.get(i).getCount()).setScale(0, BigDecimal.ROUND_DOWN);
            }
            float entry = bigDecimal.floatValue();
            lineEntries.add(new Entry(i, entry));
            // A day in the form yyyy-MM-dd becomes yyyy.MM.dd, and substring(5) keeps only MM.dd
            // as the x-axis label.
            String date = dailyPayAmount.get(i).getDay().replace("-", ".");
            xRawDatas[i] = date.substring(5, date.length());
        }
        ChartUtils.notifyDataSetChanged(lineChart, lineEntries, xRawDatas, color);

    }

    private void setBarChartStyle(LineChart barChart) {
        ChartUtils.initChart(barChart, 7);
    }

    /**
     * A failed data request still counts as answered, so the spinner can stop; the error is shown
     * as a tip.
     */
    @Override
    public void dataFailed(String msg) {
        isMessFlush = true;
        showTip(msg);
        flushData();
    }

    @Override
    public void dataSuccess(PayMent payMent) {
        this.payMent = payMent;
        isMessFlush = true;
        doView();
        flushData();
    }

    @Override
    public void configSuccess() {
        isConfigFlush = true;
        flushData();
    }

    @Override
    public void configFailed(String msg) {
        isConfigFlush = true;
        flushData();
    }


    @SuppressLint("SetTextI18n")
    private void doView() {
        if (payMent == null) return;
        setMapView(payMent.getDailyPayAmount(), chart1, 0, getResources().getColor(R.color.a_blue));
        setMapView(payMent.getDailyMachineinfoally(), chart, 1, getResources().getColor(R.color.a_red));
        BigDecimal bigDecimal = ForMathUtils.getBigDecimal(payMent.getMonthOfPayRewardAmount().toString());
        mAllProfitTv.setText("¥ " + ForMathUtils.formatBigDecimal(bigDecimal));
        mTeamCurrencyTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(payMent.getPayAmount().toString()
        ).setScale(0, BigDecimal.ROUND_DOWN)));
        mMonthCustomertTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(payMent.getNewCustomerCount().toString()
        ).setScale(0, BigDecimal.ROUND_DOWN)));
    }

    /**
     * Acts only when both requests have answered; for example, if config answers first the flags
     * are (true, false) and nothing happens until the data callback sets the second flag.
     */
    private void flushData() {
        if (isConfigFlush && isMessFlush) {
            // Callbacks that arrive after onDestroy skip the banner setup and spinner change.
            if (!destroyed) {
                initBannerView(banner);
                mVpSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy so later presenter callbacks see the screen as gone when
        // flushData runs.
        destroyed = true;
    }
}
