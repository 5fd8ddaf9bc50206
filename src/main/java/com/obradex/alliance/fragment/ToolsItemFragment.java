/*
 * Shows one list of machines in an XRecyclerView with pull-to-refresh and an empty view, fetched
 * through a ToolsPresenter using this fragment's status. Each time the fragment becomes visible,
 * it calls the list view's refresh. The pull-down listener shows a progress dialog and asks the
 * presenter again. toolsSuccess refills the shared list and installs a new adapter over it. search
 * builds a filtered adapter from the same list without changing that list, so a later empty search
 * brings back all rows.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IToolsView;
import com.obradex.alliance.activity.presenter.ToolsPresenter;
import com.obradex.alliance.adapter.ToolsAdapterf;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.delegate.ToolsDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/*
    工具
 */
@SuppressLint("ValidFragment")
public class ToolsItemFragment extends BaseFragment implements OnItemClickTureListener<MachineModel>, IToolsView {

    /**
     * One machine list page; status is the value passed to the presenter, null for the unfiltered
     * page.
     */
    @BindView(R.id.text_empty)
    View textEmpty;
    @BindView(R.id.brank_Recycle)
    XRecyclerView personRecycle;
    private ToolsAdapterf mAdapter;

    private List<MachineModel> list = new ArrayList<>();
    private ToolsPresenter mToolsPresenter;
    /**
     * The filter passed as the first argument of every getTools call from this fragment; it is
     * also handed to the base constructor.
     */
    private String status;

    public ToolsItemFragment(String status) {
        super(status);
        this.status = status;
    }

    @Override
    protected void initData() {

        // Created before intiAdapter, so the presenter exists before the loading listener can call
        // it.
        mToolsPresenter = new ToolsPresenter(this);

        intiAdapter(status);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            //相对于VISIBLE的第二次懒加载
            ViseLog.d("onFragmentVisibleChange()" + status);

            // Reloads on every visible change, not only the first, so switching tabs fetches fresh
            // data; initData itself starts no fetch.
            personRecycle.refresh();

        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        //相对于VISIBLE的一次懒加载
        ViseLog.d("onFragmentFirstVisible");
        super.onFragmentFirstVisible();
    }

    private void intiAdapter(String status) {

        list = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        personRecycle.setLayoutManager(linearLayoutManager);
        personRecycle.setRefreshProgressStyle(22);
        personRecycle.setLoadingMoreProgressStyle(17);
        // text_empty is handed to the list view, which manages its visibility as rows come and go.
        personRecycle.setEmptyView(textEmpty);
        // 下拉加载
        personRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadingUtils.showProgressDlg(getActivity());
                // The three trailing arguments are null on every call from this fragment.
                mToolsPresenter.getTools(status, null, null, null);
            }

            @Override
            public void onLoadMore() {
                // There is no paging: load-more ends at once without sending a request.
                personRecycle.loadMoreComplete();
            }
        });
        mAdapter = new ToolsAdapterf(list, new ToolsDelegate(null, getActivity()), this);
        personRecycle.setAdapter(mAdapter);

    }

    public void search(String txt) {

        // The adapter or list view is null before initData runs; there is nothing to filter then.
        if (personRecycle == null) {
            return;
        }
        // An empty query, or a missing adapter, shows the full list again.
        if (TextUtils.isEmpty(txt) || mAdapter == null) {
            mAdapter = new ToolsAdapterf(list, new ToolsDelegate(null, getActivity()), this);
            personRecycle.setAdapter(mAdapter);
        } else {
            // Matching is a case-sensitive substring test on getSn_no(). For example, with rows
            // "A12" and "B34", the query "12" keeps only "A12" and "a12" keeps none; list itself
            // is not changed.
            List<MachineModel> temp = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSn_no().contains(txt)) {
                    temp.add(list.get(i));
                }
            }
            // A new adapter over temp is set instead of changing list, so list keeps every row for
            // the next search.
            mAdapter = new ToolsAdapterf(temp, new ToolsDelegate(null, getActivity()), this);
            personRecycle.setAdapter(mAdapter);
        }

    }

    @Override
    public void toolsSuccess(List<MachineModel> listreturn) {
        LoadingUtils.closeProgressDialog();
        // A null or empty reply empties the list.
        list.clear();
        if (listreturn != null) {
            list.addAll(listreturn);
        }
        personRecycle.refreshComplete();
        // The new adapter replaces any filtered one from search, so after a reload the rows shown
        // are unfiltered even if the search box still holds text.
        mAdapter = new ToolsAdapterf(list, new ToolsDelegate(null, getActivity()), this);
        personRecycle.setAdapter(mAdapter);
    }

    @Override
    public void toolsFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        // Checked for null because a failure may arrive after the views are unbound.
        if (personRecycle != null) {
            personRecycle.refreshComplete();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_tools_item;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v, MachineModel model, List<MachineModel> listData) {

    }

    @Override
    public boolean onLongClick(View v, MachineModel model) {
        return false;
    }


}
