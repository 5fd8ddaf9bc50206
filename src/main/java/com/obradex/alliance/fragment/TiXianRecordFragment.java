/*
 * Shows withdrawal records in a vertical RecyclerView inside a pull-to-refresh layout. initData
 * builds a WithdrawRecordPresenter with this fragment as its view and attaches an adapter over a
 * shared list. It then asks the presenter for records once at start and again on each pull-down.
 * The presenter answers through withdrawSuccess or withdrawFailed, which close the progress dialog
 * and end the refresh. On success the list contents are replaced in place so the same adapter sees
 * them, and the empty-state view is toggled.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IWithdrawRecordView;
import com.obradex.alliance.activity.presenter.WithdrawRecordPresenter;
import com.obradex.alliance.adapter.RecordAdapter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.delegate.RecordDelegat;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.RecordModle;
import com.obradex.alliance.utils.LoadingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/*
提现记录
 */
@SuppressLint("ValidFragment")
public class TiXianRecordFragment extends BaseFragment implements OnItemClickTureListener<Object>, IWithdrawRecordView {

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.brank_Recycle)
    RecyclerView personRecycle;
    @BindView(R.id.kong_l)
    View kong_l;
    private RecordAdapter mAdapter;

    private WithdrawRecordPresenter mWithdrawRecordPresenter;
    /**
     * Shared with mAdapter; withdrawSuccess changes this instance in place rather than replacing
     * it, because the adapter keeps the instance it was given.
     */
    private List<RecordModle> list = new ArrayList<>();

    public TiXianRecordFragment(String title) {
        super(title);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        intiAdapter();
    }

    private void intiAdapter() {

        mWithdrawRecordPresenter = new WithdrawRecordPresenter(this);

        // Must be assigned before the adapter is built below; reassigning list after that point
        // would detach it from the adapter.
        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        personRecycle.setLayoutManager(linearLayoutManager);
        // Load-more is off; both record requests in this fragment use the same empty arguments and
        // do no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        // 下拉加载
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {

            LoadingUtils.showProgressDlg(getActivity());
            // The refresh sends the same request as the initial load.
            mWithdrawRecordPresenter.getWithdrawRecord("", "");

        });
        mAdapter = new RecordAdapter(list, new RecordDelegat(getActivity()));
        personRecycle.setAdapter(mAdapter);
        // The first load starts only after mAdapter is set, so the reply finds the adapter in
        // place.
        LoadingUtils.showProgressDlg(getActivity());
        mWithdrawRecordPresenter.getWithdrawRecord("", "");
    }

    @Override
    public void withdrawSuccess(List<RecordModle> listreturn) {
        LoadingUtils.closeProgressDialog();
        mSmartRefreshLayout.finishRefresh();
        // A null result keeps the old rows; an empty list clears the rows and shows the empty
        // view.
        if (listreturn != null) {
            list.clear();
            list.addAll(listreturn);
            mAdapter.notifyDataSetChanged();

        }
        if (list != null && list.size() > 0) {
            kong_l.setVisibility(View.GONE);
        } else {
            kong_l.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void withdrawFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        // Unlike withdrawSuccess, this checks the refresh layout for null, so a failure reported
        // after the view fields are cleared skips finishRefresh.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }

    }

    @Override
    protected int initContentView() {
        return R.layout.recor_fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v, Object model, List<Object> listData) {

    }

    /**
     * Item clicks and long clicks are accepted but ignored; returning false leaves the long click
     * unconsumed.
     */
    @Override
    public boolean onLongClick(View v, Object model) {
        return false;
    }


}
