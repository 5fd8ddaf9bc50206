/*
 * Shows a paged list of merchant handover records for one month, in one of two directions set by
 * the index argument: 0 requests "to_other" and labels each row with the receiver, and any other
 * value requests "to_me" and labels it with the person handing over. initData picks the month,
 * sends the first request and wires pull-to-refresh and load-more. The month picker sends a new
 * request for a chosen month. TurnOverPresenter answers through getTurnOverSuccess or
 * getTurnOverFailed, which merge pages into turnOverList and stop the loading indicators. offset,
 * startTime and turnOverList are shared by all these paths and by the adapter.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.ITurnOverView;
import com.obradex.alliance.activity.TurnOverActivity;
import com.obradex.alliance.activity.presenter.TurnOverPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.model.TurnOver;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.SwitCoverUtils;
import com.obradex.alliance.widget.dialog.ChangeDatePopwindow2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TurnOverFragment extends BaseFragment implements ITurnOverView {


    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.text_empty)
    View textEmpty;
    /**
     * Number of rows already received, sent as the paging start; while it is 0, the next
     * successful response replaces the list instead of appending to it.
     */
    private long offset = 0;
    private int pageSize = 10;
    private TurnOverPresenter turnOverPresenter;
    private int index;
    private ChangeDatePopwindow2 mChangeBirthDialog;
    private List<TurnOver.ItemsBean> turnOverList;
    private String startTime;
    private Adapter mAdapter;

    //Fragment 可传递参数 getInstance()
    public static TurnOverFragment getInstance(int index) {
        // The index goes into the arguments so it survives fragment recreation; initData reads it
        // back and falls back to 0 if it is missing.
        TurnOverFragment fragment = new TurnOverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_turn_over;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        // Created before any request is sent, because both presenter callbacks call
        // notifyDataSetChanged on it.
        mAdapter = new Adapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            index = bundle.getInt("index", 0);
        }
        turnOverPresenter = new TurnOverPresenter(this);

        mChangeBirthDialog = new ChangeDatePopwindow2(getActivity(), "morth");
        // The host must be a TurnOverActivity; requireNonNull throws if the fragment is not
        // attached.
        String time = ((TurnOverActivity) Objects.requireNonNull(getActivity())).time;
        if (!TextUtils.isEmpty(time)) {
            // The time must contain at least one '-', and only the first two parts are kept: parts
            // Y, MM, DD give startTime "Y-MM" and the label "Y年-MM月".
            startTime = time.split("-")[0] + "-" + time.split("-")[1];
            dateTv.setText(time.split("-")[0] + "年-" + time.split("-")[1] + "月");
        } else {
            // With no time from the activity, the month falls back to the current date in
            // DateUtils.Y_M form, and the label comes from the picker's own year and month.
            startTime = DateUtils.getCurrentDate(DateUtils.Y_M);
            dateTv.setText(mChangeBirthDialog.getYear() + "年-" + mChangeBirthDialog.getMonth() + "月");
        }

        offset = 0;
        LoadingUtils.showProgressDlg(getActivity());
        smartrefreshlayout.setEnableLoadMore(true);
        turnOverPresenter.getData(index == 0 ? "to_other" : "to_me", startTime, String.valueOf(offset), String.valueOf(pageSize));
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(mAdapter);


        // Load-more reuses the current offset, which only successful non-empty pages move forward.
        smartrefreshlayout.setOnLoadMoreListener((RefreshLayout refreshlayout) ->
                turnOverPresenter.getData(index == 0 ? "to_other" : "to_me", startTime, String.valueOf(offset), String.valueOf(pageSize)));

        smartrefreshlayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            // Resetting to 0 makes the next response replace the list; load-more is re-enabled
            // because an earlier empty page may have turned it off.
            offset = 0;
            smartrefreshlayout.setEnableLoadMore(true);
            turnOverPresenter.getData(index == 0 ? "to_other" : "to_me", startTime, String.valueOf(offset), String.valueOf(pageSize));
        });
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.more_tv)
    public void onViewClicked() {
        // A new picker is built on each click and preset to its own year, month and day before it
        // is shown.
        mChangeBirthDialog = new ChangeDatePopwindow2(getActivity(), "morth");
        mChangeBirthDialog.setDate(mChangeBirthDialog.getYear(), mChangeBirthDialog.getMonth(), mChangeBirthDialog.getDay());
        mChangeBirthDialog.showAtLocation(getActivity().findViewById(R.id.ll_contain), Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener((year, month, day) -> {
            year = year.replace("年", "");
            month = month.replace("月", "");

            // Single-digit months are padded, so "7月" becomes "7" and then "07", giving startTime
            // "year-07" in the same two-digit form as the other paths.
            if (SwitCoverUtils.toInt(month) < 10) {
                month = "0" + month;
            }
            dateTv.setText(year + "年-" + month + "月");
            startTime = year + "-" + month;
            LoadingUtils.showProgressDlg(getActivity());

            // Choosing a month restarts paging from the first page.
            offset = 0;
            smartrefreshlayout.setEnableLoadMore(true);
            turnOverPresenter.getData(index == 0 ? "to_other" : "to_me", startTime, String.valueOf(offset), String.valueOf(pageSize));
        });
    }

    @Override
    public void getTurnOverSuccess(List<TurnOver.ItemsBean> list) {
        // The first page replaces the list even when it is null or empty, and offset goes from 0
        // to 10.
        if (offset == 0) {
            offset += pageSize;
            turnOverList = list;
        } else {
            // A later non-empty page is appended and offset moves from 10 to 20 and so on; an
            // empty or null page marks the end, so load-more is disabled and offset stays put.
            if (list != null && list.size() > 0) {
                if (turnOverList == null) {
                    turnOverList = new ArrayList<>();
                }
                offset += pageSize;
                turnOverList.addAll(list);
            } else {
                smartrefreshlayout.setEnableLoadMore(false);
            }
        }
        if (turnOverList != null && turnOverList.size() > 0) {
            textEmpty.setVisibility(View.GONE);
        } else {
            textEmpty.setVisibility(View.VISIBLE);
        }
        // Closes the progress dialog and ends both the refresh and load-more animations, whichever
        // of them started the request.
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTurnOverFailed(String msg) {

        // On failure the list and offset are kept, so a retry asks for the same page again.
        showTip(msg);
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initListener() {

    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_fragment_turn_over, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // turnOverList is non-null here because getItemCount returns 0 while it is null.
            TurnOver.ItemsBean itemsBean = turnOverList.get(position);

            // The index that chose the request direction also picks which person's name is shown.
            holder.one.setText(index == 0 ? "接收人：" + itemsBean.getDesRealName() : "移交人：" + itemsBean.getOriRealName());
            holder.two.setText("商户名：" + itemsBean.getMerchantName());
            holder.three.setText("商户号：" + itemsBean.getMerchantNo());
            holder.four.setText("移交时间：" + itemsBean.getCreateTime());
        }

        @Override
        public int getItemCount() {
            return turnOverList == null ? 0 : turnOverList.size();
        }


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView one, two, three, four;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            one = itemView.findViewById(R.id.one);
            two = itemView.findViewById(R.id.two);
            three = itemView.findViewById(R.id.three);
            four = itemView.findViewById(R.id.four);
        }
    }
}
