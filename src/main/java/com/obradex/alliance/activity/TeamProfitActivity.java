/*
 * Lists the team's totals for one year, either currency earned (type 0) or tools bought (any other
 * type), in an XRecyclerView. initData reads the type from the intent, sets up the adapter, picks
 * the current year and asks TeamProfitPresenter for data. The presenter answers through
 * currencySuccess, toolsSuccess or dataFailed, and each of these calls flush to redraw the list
 * and stop the loading indicators. Picking a year in the popup, or pulling to refresh, runs the
 * same request again with mYear.
 */
package com.obradex.alliance.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ITeamProfitView;
import com.obradex.alliance.activity.presenter.TeamProfitPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.Two;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.ChangeDatePopwindow2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队支付所得融币总数
 * 团队购买机具统计
 */

public class TeamProfitActivity extends BaseActivity implements ITeamProfitView {

    @BindView(R.id.year)
    TextView mYearTv;
    @BindView(R.id.text_empty)
    TextView mTextEmpty;
    @BindView(R.id.recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.main)
    View mMainView;

    /**
     * Created in initData, so getData must not run before initData.
     */
    private TeamProfitPresenter mTeamProfitPresenter;
    private ChangeDatePopwindow2 mChangeBirthDialog;
    /**
     * The adapter reads whichever of these two lists mType selects. The presenter callbacks
     * replace each list as a whole.
     */
    private List<Two> mCurrencyList = new ArrayList<>();
    private List<Two> mToolscyList = new ArrayList<>();
    private TeamAdapter mTeamAdapter;
    /**
     * Read from the "type" intent extra with a default of 0. This value picks the title, the
     * presenter call, the list and the row labels.
     */
    private int mType;

    @Override
    protected int initContentView() {
        return R.layout.activity_team_profit;
    }

    @Override
    protected void initData() {
        mTeamProfitPresenter = new TeamProfitPresenter(this);
        mType = getIntent().getIntExtra("type", 0);

        // Sets the title through TitleView's inner text view.
        mTitleView.getmTitleView().setText(mType == 0 ? "团队支付所得融币总数" : "团队购买机具统计");

        mTeamAdapter = new TeamAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        // When getItemCount reports zero rows, XRecyclerView shows mTextEmpty in place of the
        // list.
        mXRecyclerView.setEmptyView(mTextEmpty);
        mXRecyclerView.setAdapter(mTeamAdapter);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                mXRecyclerView.loadMoreComplete();
            }
        });

        // mYear holds the year without the suffix, and the label adds it back.
        mYear = String.valueOf(DateUtils.getCurrentYear());
        setYear(mYear + "年");
        // This progress dialog is closed in flush, which runs on success and on failure alike.
        LoadingUtils.showProgressDlg(this, "请稍等...");
        getData();
    }

    /**
     * Picks the presenter request by mType. Its answer comes back asynchronously through one of
     * the three view callbacks below.
     */
    private void getData() {
        if (mType == 0) {
            mTeamProfitPresenter.getCurrencyData(mYear);
        } else {
            mTeamProfitPresenter.getToolsData(mYear);
        }
    }

    /**
     * The bare year passed to the presenter as its query.
     */
    private String mYear;

    private void setYear(String year) {
        mYearTv.setText(year);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.more)
    public void viewClick() {
        selectDate();
    }

    private void selectDate() {
        // A new popup is built on each click and anchored to the bottom of mMainView.
        mChangeBirthDialog = new ChangeDatePopwindow2(this, "year");
        mChangeBirthDialog.setDate(mChangeBirthDialog.getYear(), mChangeBirthDialog.getMonth(), mChangeBirthDialog.getDay());

        mChangeBirthDialog.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);

        mChangeBirthDialog.setBirthdayListener((year, month, day) -> {
            // The picker returns the year with the 年 suffix, which is stripped here so the
            // presenter gets only the year itself.
            mYear = year.replace("年", "");
            setYear(mYear + "年");
            getData();
        });
    }

    @Override
    public void currencySuccess(List<Two> twoList) {
        mCurrencyList = twoList;
        flush();
    }

    @Override
    public void toolsSuccess(List<Two> twoList) {
        mToolscyList = twoList;
        flush();
    }

    @Override
    public void dataFailed(String msg) {
        // On failure the old list is kept, but flush still runs, so the spinner and the refresh
        // header still stop.
        showTip(msg);
        flush();
    }

    /**
     * Refreshes all rows from the current list, then closes the progress dialog and ends the
     * pull-to-refresh state.
     */
    public void flush() {
        mTeamAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        mXRecyclerView.refreshComplete();
    }

    class TeamAdapter extends RecyclerView.Adapter<TeamViewHolder> {

        @NonNull
        @Override
        public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TeamViewHolder(LayoutInflater.from(TeamProfitActivity.this).inflate(R.layout.item_team_profit, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
            if (mType == 0) {
                holder.date.setText(mCurrencyList.get(position).getDate());
                holder.teamProfit.setText("团队支付所得融币：");
                // The value goes from getMes through its string form into a BigDecimal and is then
                // formatted. getMes must not be null.
                holder.teamProfitNum.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(mCurrencyList.get(position).getMes().toString()))));
            } else {
                holder.date.setText(mToolscyList.get(position).getDate());
                holder.teamProfit.setText("购买机具：");
                holder.teamProfitNum.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(mToolscyList.get(position).getMes().toString())));
            }
        }

        @Override
        public int getItemCount() {
            if (mType == 0) {
                // A null list counts as zero rows, so the empty view appears instead of a crash.
                return mCurrencyList != null ? mCurrencyList.size() : 0;
            } else {
                return mToolscyList != null ? mToolscyList.size() : 0;
            }
        }
    }

    /**
     * Caches the three text views of item_team_profit so each bind avoids repeated findViewById
     * calls.
     */
    static class TeamViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView teamProfit;
        TextView teamProfitNum;

        TeamViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            teamProfit = itemView.findViewById(R.id.team_profit);
            teamProfitNum = itemView.findViewById(R.id.team_profit_num);
        }
    }
}
