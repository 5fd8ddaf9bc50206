/*
 * Lists the user's allies in a RecyclerView inside a SmartRefreshLayout. initData builds a
 * MyAllyPresenter and requests the list once behind the progress dialog. Pulling down asks for the
 * whole list again, and loading more is switched off. Results arrive in myAllySuccess or
 * myAllyFailed, which close the dialog and end the refresh. The inner AllyAdapter reads mAllyList
 * directly, so replacing that list and notifying the adapter is all a reload needs.
 */
package com.obradex.alliance.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IMyAllyView;
import com.obradex.alliance.activity.presenter.MyAllyPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.MyAlly;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's allies from MyAllyPresenter; pull-to-refresh reloads the whole list.
 */
public class MyAllyActivity extends BaseActivity implements IMyAllyView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private MyAllyPresenter mMyAllyPresenter;
    /**
     * Replaced, not appended to, on each success. It becomes null if the presenter delivers null,
     * which getItemCount treats as empty.
     */
    private List<MyAlly> mAllyList = new ArrayList<>();
    private AllyAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("我的盟友");
        mMyAllyPresenter = new MyAllyPresenter(this);
        mAdapter = new AllyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        smartRefreshLayout.setEnableLoadMore(false);
        // A pull reloads everything. No progress dialog is shown, because the refresh header
        // already shows that a load is running.
        smartRefreshLayout.setOnRefreshListener(layout -> mMyAllyPresenter.getMyAlly());
        LoadingUtils.showProgressDlg(this);
        mMyAllyPresenter.getMyAlly();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void myAllySuccess(List<MyAlly> list) {
        LoadingUtils.closeProgressDialog();
        // The reference is swapped before notifyDataSetChanged so that the adapter rebinds rows
        // from the new list.
        mAllyList = list;
        mAdapter.notifyDataSetChanged();
        // finishRefresh is called on both the success and failure paths, so the refresh header is
        // closed whichever reply arrives.
        smartRefreshLayout.finishRefresh();
        // The tip comes after the adapter has been notified, so any old rows are already gone.
        if (list == null || list.isEmpty()) {
            showTip("暂无盟友");
        }
    }

    @Override
    public void myAllyFailed(String string) {
        LoadingUtils.closeProgressDialog();
        smartRefreshLayout.finishRefresh();
        showTip(string);
    }

    class AllyAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_my_ally, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MyAlly ally = mAllyList.get(position);
            holder.name.setText(ally.getCustomerName());
            holder.phone.setText(ally.getPhone());
            holder.time.setText(ally.getCreateTime());
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return mAllyList == null ? 0 : mAllyList.size();
        }
    }

    /**
     * Holds the three text views of one row, so onBindViewHolder only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView phone;
        TextView time;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.ally_name);
            phone = view.findViewById(R.id.ally_phone);
            time = view.findViewById(R.id.ally_time);
        }
    }
}
