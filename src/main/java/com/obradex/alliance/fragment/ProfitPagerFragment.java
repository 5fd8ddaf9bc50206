/*
 * Builds the profit overview page: three amount labels, a seven-point chart and a six-point chart,
 * and buttons that open withdrawal, pay details, coupons and profit detail. getData starts three
 * presenter requests together; each success or failure callback fills its views, marks its own
 * flag and calls flush, which closes the loading dialog and the swipe spinner only once all three
 * flags are set. Coming back from a withdrawal reloads only the profit request.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.CouponActivity;
import com.obradex.alliance.activity.Iview.IProfitPagerView;
import com.obradex.alliance.activity.Iview.IProfitView;
import com.obradex.alliance.activity.PayDetailsActivity;
import com.obradex.alliance.activity.ProfitDetailActivity;
import com.obradex.alliance.activity.TiXianActivity;
import com.obradex.alliance.activity.presenter.ProfitPagerPresenter;
import com.obradex.alliance.activity.presenter.ProfitPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.ZheXianModel;
import com.obradex.alliance.utils.DataUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.view.ChartUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.textview.FitTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class ProfitPagerFragment extends BaseFragment implements OnItemClickTureListener, IProfitView, IProfitPagerView {
    @BindView(R.id.shengyu_tv)
    FitTextView shengyuTv;
    @BindView(R.id.mothShow_tv)
    FitTextView mothShowTv;
    @BindView(R.id.sunShow_tv)
    FitTextView sunShowTv;
    @BindView(R.id.profitShow_linear)
    LinearLayout profitShowLinear;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.moth_chart)
    LineChart chart1;
    @BindView(R.id.bottomLinear)
    LinearLayout bottomLinear;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Chart points for the seven-point chart and the six-point chart; both are cleared and
     * refilled on each sevenMapSuccess.
     */
    private List<Entry> values = new ArrayList<>();
    private List<Entry> values2 = new ArrayList<>();

    private ProfitPagerPresenter mProfitPagerPresenter;
    private ProfitPresenter mProfitPresenter;

    @OnClick({R.id.cash_tv, R.id.profit_pay_tv, R.id.profit_tv, R.id.coupon_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_tv:
                // Withdrawal is blocked until DataUtils reports the user as authenticated;
                // otherwise a dialog is shown and no analytics event is sent.
                if (!DataUtils.checkAuthentication()) {
                    DialogUtils.authenticationDialog(getActivity());
                    return;
                }
                MobclickAgent.onEvent(mContext, "income_draw");
                NavigationController.getInstance().jumpTo(TiXianActivity.class, null);
                break;
            case R.id.profit_pay_tv:
                MobclickAgent.onEvent(mContext, "income_pay");
                NavigationController.getInstance().jumpTo(PayDetailsActivity.class, null);
                break;
            case R.id.coupon_tv:
                MobclickAgent.onEvent(mContext, "income_voucher");
                NavigationController.getInstance().jumpTo(CouponActivity.class, null);
                break;
            case R.id.profit_tv:
                MobclickAgent.onEvent(mContext, "income_details");
                Intent intent = new Intent(getActivity(), ProfitDetailActivity.class);
                // The detail screen gets the text currently shown in mothShowTv, so it receives
                // whatever the last total request displayed.
                intent.putExtra("profit", mothShowTv.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by all six callbacks; the dialog and spinner stay up until every request of the round
     * has answered, whether it succeeded or failed.
     */
    private void flush() {
        if (isProfitFlush && isProfitSevenMapFlush && isProfitTotalFlush) {
            LoadingUtils.closeProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * One flag per request of the current round, set by its callback whether it succeeds or fails.
     */
    private boolean isProfitTotalFlush;
    private boolean isProfitSevenMapFlush;
    private boolean isProfitFlush;

    /**
     * The flags are cleared before the requests start, so a callback from this round cannot find a
     * stale true flag and close the dialog early.
     */
    private void getData() {
        isProfitTotalFlush = false;
        isProfitSevenMapFlush = false;
        isProfitFlush = false;
        mProfitPresenter.getProfitData();
        mProfitPagerPresenter.getSevenMap("7", "all");
        mProfitPagerPresenter.getTotalProfit("1");
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_profit;
    }

    @Override
    protected void initData() {
        mProfitPagerPresenter = new ProfitPagerPresenter(this);
        mProfitPresenter = new ProfitPresenter(this);
        ViewUtils.setTextType(getActivity(), shengyuTv);
        ViewUtils.setTextType(getActivity(), mothShowTv);
        ViewUtils.setTextType(getActivity(), sunShowTv);
        // The point counts 7 and 6 match the entries sevenMapSuccess builds for each chart.
        ChartUtils.initChart(chart, 7);
        ChartUtils.initChart(chart1, 6);
        LoadingUtils.showProgressDlg(getActivity());
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before reloading so the reload runs once per withdrawal; the
        // other flags are still true from the last round, so the profit callback alone can close
        // the dialog.
        if (TiXianActivity.isTiXian) {
            TiXianActivity.isTiXian = false;
            LoadingUtils.showProgressDlg(getActivity());
            mProfitPresenter.getProfitData();
        }
    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.base_color);
        // A pull runs the full three-request round, the same as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::getData);
    }

    @Override
    public void onClick(View v, Object obj, List list) {

    }

    @Override
    public boolean onLongClick(View v, Object obj) {
        return false;
    }

    @Override
    public void profitSuccess(Map<String, Object> data) {
        // The flag is set even when data is null, so flush can still finish the round.
        isProfitFlush = true;
        if (data != null) {
            // A map value may be null, and String.valueOf turns it into text before two-place
            // formatting.
            String sunshowProfit = StringUtils.valueFormatWithTwo(String.valueOf(data.get("rewardavailablealllast")));
            shengyuTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(sunshowProfit)));
        }
        flush();
    }

    @Override
    public void profitFailed(String msg) {
        isProfitFlush = true;
        showTip(msg);
        flush();
    }

    @Override
    public void sevenMapSuccess(List<ZheXianModel> list) {
        isProfitSevenMapFlush = true;
        if (list != null) {
            values.clear();
            values2.clear();
            List<ZheXianModel> modelList = new ArrayList<>();
            // The first seven entries of the list feed the seven-point chart.
            for (int i = 0; i < 7; i++) {
                modelList.add(list.get(i));
            }
            int size1 = 7;
            String[] labels = new String[size1];

            // The list is walked backwards so entry i gets x = 6 - i; for example index 6 is
            // plotted at x = 0 and index 0 at x = 6.
            for (int i = size1 - 1; i >= 0; i--) {
                // setScale(0, ROUND_DOWN) drops the fraction, so 12.99 is plotted as 12.
                values.add(new Entry(6 - i, ForMathUtils.getBigDecimal(modelList.get(i).getRewardamt()).setScale(0, BigDecimal.ROUND_DOWN).floatValue()));
                // A dayno of the form a-b-c becomes the label b.c.
                String[] names = list.get(i).getDayno().split("-");
                String name = names[1] + "." + names[2];
                labels[6 - i] = name;
            }
            // The six-point chart uses entries 7 to 12 at most; size is capped at 14 and the loop
            // starts at size - 2.
            int size = list.size() <= 14 ? list.size() : 14;
            String[] labels2 = new String[6];
            // Entry i gets x = 12 - i; with 14 or more entries, i = 12 maps to x = 0 and i = 7
            // maps to x = 5.
            for (int i = size - 2; i >= 7; i--) {
                values2.add(new Entry(13 - i - 1, ForMathUtils.getBigDecimal(list.get(i).getRewardamt()).setScale(0, BigDecimal.ROUND_DOWN).floatValue()));
                String name = list.get(i).getDayno().replace("-", ".");
                // Dashes become dots and the first two characters are dropped to form the label.
                labels2[13 - i - 1] = name.substring(2, name.length());
            }


            ChartUtils.notifyDataSetChanged(chart1, values2, labels2, getActivity().getResources().getColor(R.color.a_blue));
            ChartUtils.notifyDataSetChanged(chart, values, labels, getActivity().getResources().getColor(R.color.a_red));

        }
        flush();
    }

    @Override
    public void sevenMapFailed(String msg) {
        // A failure still marks the request as done, so the loading dialog can close after showing
        // the message.
        isProfitSevenMapFlush = true;
        showTip(msg);
        flush();
    }

    @Override
    public void totalProfitSuccess(Map<String, Object> data) {
        isProfitTotalFlush = true;
        if (data != null) {
            // Concatenating with "" turns a missing or null value into the text "null" before it
            // is formatted.
            String mothProfitString = "" + data.get("totalamt");
            String mothProfit = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(StringUtils.valueFormatWithTwo(mothProfitString)));
            mothShowTv.setText(mothProfit);

            String sunshowProfit = StringUtils.valueFormatWithTwo(String.valueOf(data.get("rewardamtlast")));
            sunShowTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(sunshowProfit)));
        }
        flush();
    }

    @Override
    public void totalProfitFailed(String msg) {
        // This marks the total request as done even on failure, so the round can still end.
        isProfitTotalFlush = true;
        showTip(msg);
        flush();
    }
}
