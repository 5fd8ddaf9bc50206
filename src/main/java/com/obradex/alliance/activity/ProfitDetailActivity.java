/*
 * Shows a breakdown of reward income for one day, month or year. initData takes its first day from
 * DateUtils.getBeforeOne, or from getSpecifiedDayBefore applied to the "TIME" extra; the day,
 * month and year buttons and the date picker later reset startTime and endTime. Each of these
 * shows a loading dialog and asks the presenter for data, which answers through dataSuccess or
 * dataFailed. dataSuccess rebuilds mDataList with nine reward rows plus their total, and both
 * callbacks end in flush, which redraws the list and stops the loading and refresh indicators.
 * ProfitAdapter renders mDataList and, on a tap, opens a detail page that is handed the same
 * startTime and endTime.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IProfitDetailView;
import com.obradex.alliance.activity.presenter.ProfitDetailPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.ProfitDetail;
import com.obradex.alliance.model.Three;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.dialog.ChangeDatePopwindow2;
import com.obradex.alliance.widget.textview.FitTextView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements IProfitDetailView so the presenter created in initData can call dataSuccess and
 * dataFailed back on this activity.
 */
public class ProfitDetailActivity extends BaseActivity implements IProfitDetailView {

    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.mothShow_tv)
    FitTextView mothShowTv;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.show_moth)
    TextView show_moth;
    @BindView(R.id.day)
    RoundTextView day;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    RoundTextView year;
    private ProfitAdapter mProfitAdapter;
    /**
     * Holds the nine rows that dataSuccess rebuilds, shared with ProfitAdapter, which reads it by
     * position.
     */
    private List<Three> mDataList = new ArrayList<>();
    private ChangeDatePopwindow2 mChangeBirthDialog;
    private ProfitDetailPresenter mProfitDetailPresenter;
    /**
     * Start and end of the selected range as date text plus a time, such as year-month-day
     * 00:00:00 to year-month-day 23:59:59 in day mode; every load and every detail page uses these
     * two values.
     */
    private String startTime;
    private String endTime;
    /**
     * Read from the "types" extra, 0 when the extra is missing, and forwarded unchanged with every
     * presenter request.
     */
    private int mType = 0;
    private int mDateType = 1; //0按月显示 1按天显示 2按年显示

    @SuppressLint("SetTextI18n")
    public void doChangeDatePopwindow2() {
        // Keeps only the date part of startTime and splits it on - into year, month and day
        // strings for the picker.
        String time = startTime.split(" ")[0];
        String[] dateParts = time.split("-");

        // A mDateType outside 0 to 2 builds no new picker here, so the one from an earlier call is
        // reused, or none exists on the first call.
        switch (mDateType) {
            case 0:
                mChangeBirthDialog = new ChangeDatePopwindow2(ProfitDetailActivity.this, "month", dateParts[0], dateParts[1]);
                break;
            case 1:
                mChangeBirthDialog = new ChangeDatePopwindow2(ProfitDetailActivity.this, "day", dateParts[0], dateParts[1], dateParts[2]);
                break;
            case 2:
                mChangeBirthDialog = new ChangeDatePopwindow2(ProfitDetailActivity.this, "year", dateParts[0]);
                break;
        }
        ViseLog.e(startTime);
        // dateParts[2] is read in every mode, so startTime must always carry a full year-month-day
        // date, even in month or year mode.
        mChangeBirthDialog.setDate(dateParts[0], dateParts[1], dateParts[2]);
        mChangeBirthDialog.showAtLocation(findViewById(R.id.activity_moth_profit),
                Gravity.BOTTOM, 0, 0);
        // The picker returns its values with unit suffixes attached; these are stripped so the
        // bare numbers can be put into the range strings.
        mChangeBirthDialog.setBirthdayListener((year, month, day1) -> {
            year = year.replace("年", "");
            month = month.replace("月", "");
            day1 = day1.replace("日", "");
            switch (mDateType) {
                case 0:
                    // Single-digit months are zero-padded, e.g. 3 becomes 03, so the text has the
                    // same two-digit form the rest of startTime uses.
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    startTime = year + "-" + month + "-01 00:00:00";
                    // The result of DateUtils.getDateLastDay serves as the whole date part of
                    // endTime, so only the time is appended.
                    endTime = DateUtils.getDateLastDay(year, month) + " 23:59:59";
                    mDateTv.setText(year + "-" + month);
                    break;
                case 1:
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    if (day1.length() < 2) {
                        day1 = "0" + day1;
                    }
                    startTime = year + "-" + month + "-" + day1 + " 00:00:00";
                    endTime = year + "-" + month + "-" + day1 + " 23:59:59";
                    mDateTv.setText(year + "-" + month + "-" + day1);
                    break;
                case 2:
                    // Year mode runs from the first of January to the last day of month 12 of the
                    // picked year.
                    startTime = year + "-" + "01" + "-01 00:00:00";
                    endTime = DateUtils.getDateLastDay(year, "12") + " 23:59:59";
                    mDateTv.setText(year);
                    break;
            }
            ViseLog.e("date==" + startTime + "//" + endTime);
            // The dialog opened here is closed in flush, on success or on failure.
            LoadingUtils.showProgressDlg(ProfitDetailActivity.this, "请稍等...");
            mProfitDetailPresenter.getData(startTime, endTime, mType);
        });
    }

    /**
     * Sets up the vertical list and makes pull-to-refresh reload the current range; load-more is
     * off because dataSuccess replaces the whole list each time.
     */
    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        recycler_view.setAdapter(mProfitAdapter);
        smartrefreshlayout.setOnRefreshListener(refreshlayout -> {
            // A refresh shows no loading dialog; flush calls finishRefresh to stop its spinner.
            mProfitDetailPresenter.getData(startTime, endTime, mType);
        });
        smartrefreshlayout.setEnableLoadMore(false);
    }

    @OnClick(R.id.date_more)
    public void more() {
        doChangeDatePopwindow2();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        ViewUtils.setTextType(this, mothShowTv);
        mType = getIntent().getIntExtra("types", 0);
        ViseLog.e(mType);
        // Day mode is the starting mode, matching the single-day range set at the end of this
        // method.
        mDateType = 1;
        // Each mode button colours itself blue with white text, turns the other two white with
        // blue text, resets the range to that mode's default and reloads.
        day.setOnClickListener(v -> {
            mDateType = 1;
            // month is a plain TextView, so its background is set directly, while day and year are
            // RoundTextView and take their background through their delegate.
            month.setBackgroundColor(getResources().getColor(R.color.white));
            month.setTextColor(getResources().getColor(R.color.a_blue));
            year.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
            year.setTextColor(getResources().getColor(R.color.a_blue));
            day.getDelegate().setBackgroundColor(getResources().getColor(R.color.a_blue));
            day.setTextColor(getResources().getColor(R.color.white));
            String date = DateUtils.getBeforeOne();
            startTime = date + " 00:00:00";
            endTime = date + " 23:59:59";
            mDateTv.setText(date);
            LoadingUtils.showProgressDlg(ProfitDetailActivity.this, "请稍等...");
            mProfitDetailPresenter.getData(startTime, endTime, mType);
        });
        month.setOnClickListener(v -> {
            mDateType = 0;
            day.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
            day.setTextColor(getResources().getColor(R.color.a_blue));
            year.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
            year.setTextColor(getResources().getColor(R.color.a_blue));
            month.setBackgroundColor(getResources().getColor(R.color.a_blue));
            month.setTextColor(getResources().getColor(R.color.white));

            // Month mode starts from the current year-month; splitting it on - gives the year and
            // month for the last-day lookup.
            String date = DateUtils.getCurrentDate(DateUtils.Y_M);
            startTime = date + "-01 00:00:00";
            String day1 = DateUtils.getDateLastDay(date.split("-")[0], date.split("-")[1]);
            endTime = day1 + " 23:59:59";
            mDateTv.setText(date);
            LoadingUtils.showProgressDlg(ProfitDetailActivity.this, "请稍等...");
            mProfitDetailPresenter.getData(startTime, endTime, mType);
        });
        year.setOnClickListener(v -> {
            mDateType = 2;
            day.getDelegate().setBackgroundColor(getResources().getColor(R.color.white));
            day.setTextColor(getResources().getColor(R.color.a_blue));
            month.setBackgroundColor(getResources().getColor(R.color.white));
            month.setTextColor(getResources().getColor(R.color.a_blue));
            year.getDelegate().setBackgroundColor(getResources().getColor(R.color.a_blue));
            year.setTextColor(getResources().getColor(R.color.white));
            String date = DateUtils.getCurrentDate(DateUtils.Y);
            startTime = date + "-01-01 00:00:00";
            endTime = date + "-12-31 23:59:59";
            mDateTv.setText(date);
            LoadingUtils.showProgressDlg(ProfitDetailActivity.this, "请稍等...");
            mProfitDetailPresenter.getData(startTime, endTime, mType);
        });
        // The adapter and presenter must exist before intiAdapter and the first load below, which
        // both use them; the click listeners above only reach the presenter later, when tapped.
        mProfitAdapter = new ProfitAdapter();
        mProfitDetailPresenter = new ProfitDetailPresenter(this);
        intiAdapter();
        // A missing or empty TIME extra falls back to getBeforeOne; otherwise
        // getSpecifiedDayBefore derives the day from the given date.
        String date = getIntent().getStringExtra("TIME");
        String dateStr;
        if (TextUtils.isEmpty(date)) {
            dateStr = DateUtils.getBeforeOne();
        } else {
            dateStr = DateUtils.getSpecifiedDayBefore(date);
        }

        startTime = dateStr + " 00:00:00";
        endTime = dateStr + " 23:59:59";
        mDateTv.setText(dateStr);
        LoadingUtils.showProgressDlg(ProfitDetailActivity.this, "请稍等...");
        mProfitDetailPresenter.getData(startTime, endTime, mType);
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void dataSuccess(ProfitDetail info) {
        // A null binding means the views were already unbound, so a response that arrives after
        // the screen is gone is dropped.
        if (mothShowTv == null) {
            return;
        }
        mDataList.clear();

        // The third argument is the row key, which the adapter uses to choose the row colour and
        // the page a tap opens.
        mDataList.add(new Three("活动奖励", info.getActivity_reward(), "activity_reward"));
        mDataList.add(new Three("直营支付所得奖励", info.getDirect_pay_reward(), "direct_pay_reward"));
        mDataList.add(new Three("盟友支付所得奖励", info.getFriend_pay_reward(), "friend_pay_reward"));

        mDataList.add(new Three("直营贷款放款奖励", info.getLoan_reward(), "loan_reward"));
        mDataList.add(new Three("盟友贷款放款奖励", info.getFriend_loan_reward(), "friend_loan_reward"));

        mDataList.add(new Three("直营信用卡核卡奖励", info.getCredit_card_reward(), "credit_card_reward"));
        mDataList.add(new Three("盟友信用卡核卡奖励", info.getFriend_credit_card_reward(), "friend_credit_card_reward"));

        mDataList.add(new Three("直营房产成交奖励", info.getRealty_reward(), "realty_reward"));
        mDataList.add(new Three("盟友房产成交奖励", info.getFriend_realty_reward(), "friend_realty_reward"));
        // The total adds the same nine amounts as the rows in a different order, which gives the
        // same sum; each amount must be non-null, since BigDecimal.add rejects null.
        String total = ForMathUtils.formatBigDecimal(info.getActivity_reward()
                .add(info.getDirect_pay_reward())
                .add(info.getFriend_pay_reward())
                .add(info.getCredit_card_reward())
                .add(info.getFriend_credit_card_reward())
                .add(info.getLoan_reward())
                .add(info.getFriend_loan_reward())
                .add(info.getRealty_reward())
                .add(info.getFriend_realty_reward()));
        mothShowTv.setText("¥ " + total);
        // The heading reuses whatever range text mDateTv currently shows.
        show_moth.setText(mDateTv.getText().toString() + "总收益(元)");
        flush();
    }

    @Override
    public void dataFailed(String msg) {
        // The tip is shown before the binding check, so a failure is still reported after the
        // views are cleared.
        showTip(msg);
        // As in dataSuccess, nothing is touched once the bindings are cleared.
        if (mothShowTv == null) {
            return;
        }
        flush();
    }

    /**
     * Shared end of every load: redraws the rows, closes the loading dialog and stops a
     * pull-to-refresh if one is running.
     */
    private void flush() {
        mProfitAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_profit_details;
    }


    /**
     * Inner class, so it reads mDataList, startTime and endTime directly from the activity.
     */
    class ProfitAdapter extends RecyclerView.Adapter<ProfitViewHolder> {

        @NonNull
        @Override
        public ProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ProfitViewHolder(LayoutInflater.from(ProfitDetailActivity.this)
                    .inflate(R.layout.item_profi, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ProfitViewHolder holder, int position) {
            holder.itemView.setClickable(true);
            // Rows that open a detail page are a_blue; the three friend rows, which the click
            // handler leaves without a page, use tv_2.
            holder.moth_dabiao_jiangli2.setTextColor(!mDataList.get(position).getType().equals("friend_credit_card_reward") &&
                    !mDataList.get(position).getType().equals("friend_loan_reward") &&
                    !mDataList.get(position).getType().equals("friend_realty_reward") ? getResources()
                    .getColor(R.color.a_blue) : getResources().getColor(R.color.tv_2));
            // The listener is replaced on every bind and reads the row at the position it was
            // bound to.
            holder.itemView.setOnClickListener(v -> {
                MobclickAgent.onEvent(mContext, "income_detail_details", mDataList.get(position).getDate());
                // Friend rewards only log the click and open no detail page
                if (!mDataList.get(position).getType().equals("friend_credit_card_reward") &&
                        !mDataList.get(position).getType().equals("friend_loan_reward") &&
                        !mDataList.get(position).getType().equals("friend_realty_reward")) {
                    Map<String, Object> map = new HashMap<>();
                    // activity_reward opens ProfitActivityActivity, and the other openable keys
                    // open ProfitItemDetailActivity; both get the key, row position, label and
                    // current range.
                    if (mDataList.get(position).getType().equals("activity_reward")) {
                        map.put("info", mDataList.get(position).getType());
                        map.put("pos", position);
                        map.put("des", mDataList.get(position).getDate());
                        map.put("starttime", startTime);
                        map.put("endtime", endTime);
                        NavigationController.getInstance()
                                .jumpTo(ProfitActivityActivity.class, map);
                    } else {
                        map.put("info", mDataList.get(position).getType());
                        map.put("pos", position);
                        map.put("des", mDataList.get(position).getDate());
                        map.put("starttime", startTime);
                        map.put("endtime", endTime);
                        NavigationController.getInstance()
                                .jumpTo(ProfitItemDetailActivity.class, map);
                    }
                }
            });

            // A row with an empty label shows 0 as its title.
            holder.title.setText(TextUtils.isEmpty(mDataList.get(position).getDate())?"0":mDataList.get(position).getDate());
            // The amount is turned into text and back into a BigDecimal before it is formatted for
            // display.
            holder.moth_dabiao_jiangli2.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(mDataList.get(position).getMes()))));
        }

        @Override
        public int getItemCount() {
            return mDataList == null ? 0 : mDataList.size();
        }
    }

    /**
     * Static, and looks up its two text views once per inflated row so each bind can skip the
     * lookups.
     */
    static class ProfitViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView moth_dabiao_jiangli2;

        ProfitViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.show);
            moth_dabiao_jiangli2 = itemView.findViewById(R.id.moth_dabiao_jiangli);
        }
    }
}
