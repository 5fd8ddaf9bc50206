/*
 * Shows a paged list of detail records for one reward type and time range, taken from the
 * launching intent. initData reads the extras, builds the adapter over a shared list, then calls
 * autoRefresh. The refresh and load-more listener sets page and loadingMore before asking the
 * presenter for that page. Results come back through profitItemSuccess or profitItemFailed, which
 * use loadingMore to choose between replacing and appending rows. They use a full page of 20 rows
 * to decide whether load-more stays enabled.
 */
package com.obradex.alliance.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IProfitItemView;
import com.obradex.alliance.activity.presenter.ProfitItemPresenter;
import com.obradex.alliance.adapter.DetailAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.delegate.DetailDelegat;
import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class ProfitItemDetailActivity extends BaseActivity implements IProfitItemView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.activity_reward_detail)
    LinearLayout activityRewardDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<DetailModle> list;
    private DetailAdapter adapter;
    /**
     * Page number sent to the presenter: refresh sets it to 1, load-more adds one before the
     * request, and a failed load-more takes one back.
     */
    private int page = 0;
    /**
     * True while the latest request is a load-more; it decides whether results are appended and
     * whether the empty text may be shown.
     */
    private boolean loadingMore = false;
    //根据rewardType金币类型判断那种奖励币来获取数据
    private int type;
    private String startTime;
    private String endTime;
    private String rewardType = "";
    private ProfitItemPresenter mProfitItemPresenter;

    @Override
    protected int initContentView() {
        return R.layout.activity_reward_detail;
    }

    @Override
    protected void initData() {
        mProfitItemPresenter = new ProfitItemPresenter(this);
        // The "pos" extra must be a numeric string, since Integer.parseInt throws
        // NumberFormatException when it is missing or not a number.
        type = Integer.parseInt(getIntent().getStringExtra("pos"));
        rewardType = getIntent().getStringExtra("info");
        ViseLog.e(rewardType);
        endTime = getIntent().getStringExtra("endtime");
        startTime = getIntent().getStringExtra("starttime");
        titleView.getmTitleView().setText(getIntent().getStringExtra("des"));
        // Must run before the first fetch, because the callbacks write into list and adapter.
        intiAdapter();
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setEnableRefresh(true);
        // Starts the first fetch through onRefresh, so page 1 is requested with loadingMore false.
        refreshLayout.autoRefresh();
    }

    private void intiAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DetailAdapter(list, new DetailDelegat(this, getIntent().getStringExtra("des"), rewardType));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ViseLog.d("加载了");
                // After a refresh page is 1, so the first load-more requests page 2.
                page++;
                loadingMore = true;
                mProfitItemPresenter.getProfitItemDetail(rewardType, startTime, endTime, String.valueOf(page));
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ViseLog.d("刷新了");
                page = 1;
                loadingMore = false;
                mProfitItemPresenter.getProfitItemDetail(rewardType, startTime, endTime, String.valueOf(page));

            }
        });
    }

    @Override
    public void profitItemSuccess(List<DetailModle> result) {
        // The view fields are set to null when the bindings are cleared, so a result that arrives
        // after that is dropped.
        if (refreshLayout == null) {
            return;
        }

        // The empty text appears only for an empty refresh; an empty load-more page leaves the
        // rows already shown.
        if (result != null && result.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else if (!loadingMore) {
            textEmpty.setVisibility(View.VISIBLE);
        }
        // A null result or one shorter than 20 rows counts as the last page; for example, 13 rows
        // turns load-more off.
        if (result == null) {
            refreshLayout.setEnableLoadMore(false);
        } else if (result.size() < 20) {
            refreshLayout.setEnableLoadMore(false);
        }

        // A refresh drops the old rows, and only a full page of exactly 20 rows turns load-more
        // back on.
        if (!loadingMore) {
            list.clear();
            if (result != null && result.size() == 20) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        if (result != null) {
            list.addAll(result);
        }
        adapter.notifyDataSetChanged();
        // Ends whichever of the two animations is running, after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadmore(1000);
    }

    @Override
    public void profitItemFailed(String msg) {
        showTip(msg);
        // A failed load-more asks for the same page again next time.
        if (loadingMore) {
            page--;
        }
        // The tip is shown and the page is restored before this check, so both still happen after
        // the bindings are cleared.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(1000);
        refreshLayout.finishLoadmore(1000);
    }
}
