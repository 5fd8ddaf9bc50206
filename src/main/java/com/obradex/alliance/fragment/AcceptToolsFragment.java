/*
 * Shows one month of records for the host activity, fetched through the presenter and listed in a
 * vertical RecyclerView. Every request covers a whole month, from day 01 at 00:00:00 to the last
 * day at 23:59:59, and goes out when the fragment becomes visible, when the user picks a month and
 * on pull-to-refresh. The startTime and endTime fields hold that range between requests. Results
 * come back through allotAndRePayDetailsSuccess or allotAndRePayDetailsFailed, which close the
 * progress dialog and end the refresh. Tapping a row opens ToolDetail2Activity with the row id.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.AllotAndRePayDetailsActivity;
import com.obradex.alliance.activity.Iview.IAllotAndRePayView;
import com.obradex.alliance.activity.ToolDetail2Activity;
import com.obradex.alliance.activity.presenter.AllotAndRePayPresenter;
import com.obradex.alliance.adapter.AllotAdapter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.delegate.AllotDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.AllotModel;
import com.obradex.alliance.model.DiaoBoModle;
import com.obradex.alliance.model.XiaJiModle;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.SwitCoverUtils;
import com.obradex.alliance.widget.dialog.ChangeDatePopwindow2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class AcceptToolsFragment extends BaseFragment implements OnItemClickTureListener<DiaoBoModle>, IAllotAndRePayView {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.faragdate_tv)
    TextView dateTv;
    @BindView(R.id.more_tv)
    TextView moreTv;
    @BindView(R.id.text_empty)
    View textEmpty;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.Relative1)
    RelativeLayout Relative1;

    /**
     * This instance is replaced in intiAdapter and then shared with the adapter, so later code
     * must change it in place rather than reassign it, or the adapter would keep showing the old
     * list.
     */
    private List<DiaoBoModle> list = new ArrayList<>();
    private AllotAdapter mAdapter;

    private AllotAndRePayPresenter mAllotAndRePayPresenter;
    AllotAndRePayDetailsActivity mAllotDetailsActivity;
    private ChangeDatePopwindow2 mChangeBirthDialog;

    // format: yyyy-MM-dd HH:mm:ss
    private String startTime;

    private String endTime;

    private String type;
    private String mType;
    /**
     * type is passed as the first argument of every request; mType is only sent as the "type"
     * extra when a row is tapped.
     */
    public AcceptToolsFragment(String type,String mType) {
        this.type = type;
        this.mType = mType;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_acceptjiju;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        mAllotAndRePayPresenter = new AllotAndRePayPresenter(this);
        // Casts the host to AllotAndRePayDetailsActivity; its mType is read for every request and
        // for the row delegate, so the fragment only works inside that activity.
        mAllotDetailsActivity = (AllotAndRePayDetailsActivity)getActivity();
        mChangeBirthDialog = new ChangeDatePopwindow2(getActivity(), "morth");
        // Throws if the fragment is detached. Only the first two "-"-separated parts of time, year
        // and month, are used.
        String time = ((AllotAndRePayDetailsActivity) Objects.requireNonNull(getActivity())).time;
        if (!TextUtils.isEmpty(time)){
            startTime = time.split("-")[0]+"-"+time.split("-")[1]+"-"+"01"+" 00:00:00";
            // getDateLastDay turns the year and month into the last date of that month, so endTime
            // closes the month at 23:59:59.
            endTime = DateUtils.getDateLastDay(time.split("-")[0],time.split("-")[1])+" 23:59:59";
            dateTv.setText(time.split("-")[0]+"年"+"-"+time.split("-")[1]+"月");
        }else {
            dateTv.setText(mChangeBirthDialog.getYear() + "年-" + mChangeBirthDialog.getMonth() + "月");
        }
        intiAdapter();

    }

    @OnClick({R.id.more_tv})
    public void onViewClicked() {
        ViseLog.d("dianji");
        moreSelect(dateTv);
    }

    @SuppressLint("SetTextI18n")
    private void moreSelect(final TextView view) {
        // Builds a fresh picker on each tap, replacing the one made in initData, and starts it at
        // the picker's own current year, month and day.
        mChangeBirthDialog = new ChangeDatePopwindow2(getActivity(), "morth");
        mChangeBirthDialog.setDate(mChangeBirthDialog.getYear(),
                mChangeBirthDialog.getMonth(),
                mChangeBirthDialog.getDay());
        // Anchors the popup to ll_contain, so the host layout must contain a view with that id.
        mChangeBirthDialog.showAtLocation(getActivity().findViewById(R.id.ll_contain), Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener((year, month, day) -> {
            year = year.replace("年", "");
            month = month.replace("月", "");
            // Pads single-digit months so startTime keeps two digits: a pick of "5月" gives "05",
            // while "12" stays unchanged.
            if (SwitCoverUtils.toInt(month)<10){
                month = "0"+ month;
            }
            view.setText(year + "年-" + month + "月");
            startTime = year+"-"+month+"-"+"01"+" 00:00:00";
            endTime = DateUtils.getDateLastDay(year,month)+" 23:59:59";
            LoadingUtils.showProgressDlg(getActivity());
            mAllotAndRePayPresenter.allotAndRepayDetail(type, startTime, endTime, mAllotDetailsActivity.mType);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Only showing the fragment triggers work; each time it is shown, it fetches again.
        if (isVisible){
            String time = ((AllotAndRePayDetailsActivity) Objects.requireNonNull(getActivity())).time;
            if (TextUtils.isEmpty(time)){
                startTime = DateUtils.getFirstDayOfMonth();
                endTime = DateUtils.getLastDayOfMonth();
                // The picker month may be one digit, so anything of length 1 or less gets a
                // leading "0" before it is displayed.
                String month = mChangeBirthDialog.getMonth();
                if (month.length()<=1){
                    month ="0"+month;
                }
                dateTv.setText(mChangeBirthDialog.getYear() + "年-" + month + "月");
            }else {
                startTime = time.split("-")[0]+"-"+time.split("-")[1]+"-"+"01"+" 00:00:00";
                endTime = DateUtils.getDateLastDay(time.split("-")[0],time.split("-")[1])+" 23:59:59";
                dateTv.setText(time.split("-")[0]+"年"+"-"+time.split("-")[1]+"月");
            }
            LoadingUtils.showProgressDlg(getActivity());
            mAllotAndRePayPresenter.allotAndRepayDetail(type, startTime, endTime, mAllotDetailsActivity.mType);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    private void intiAdapter() {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        // Load-more is off, so the list always shows one month in full and only pull-to-refresh
        // re-requests it.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            LoadingUtils.showProgressDlg(getActivity());
            mAllotAndRePayPresenter.allotAndRepayDetail(type, startTime, endTime, mAllotDetailsActivity.mType);
        });
        // The delegate gets the activity's mType, not this fragment's mType.
        mAdapter = new AllotAdapter(list, new AllotDelegate(mAllotDetailsActivity.mType), this);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view, DiaoBoModle modle, List<DiaoBoModle> list) {
        Intent intent = new Intent(getActivity(), ToolDetail2Activity.class);
        intent.putExtra("type", mType);
        ViseLog.e(modle.getId());
        intent.putExtra("id", modle.getId());
        startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void allotAndRePaySuccess(AllotModel modle) {

    }

    @Override
    public void allotAndRePayFailed(String msg) {

    }

    @Override
    public void allotAndRePayDetailsSuccess(List<DiaoBoModle> dataList) {
        LoadingUtils.closeProgressDialog();
        smartrefreshlayout.finishRefresh();
        // A null result leaves the old rows and the empty view as they were.
        if (dataList != null) {
            // Clears and refills the list in place, keeping the instance the adapter holds.
            list.clear();
            list.addAll(dataList);
            mAdapter.notifyDataSetChanged();
            // The empty view is shown only when the server returns an empty, non-null list.
            if (dataList.size() > 0) {
                textEmpty.setVisibility(View.GONE);
            } else {
                textEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void allotAndRePayDetailsFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        // The views can already be cleared by unbind if the failure arrives after the view is
        // gone, so the refresh layout is checked before use.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh();
        }
    }

    @Override
    public boolean onLongClick(View view, DiaoBoModle diaoBoModle) {
        return false;
    }

    @Override
    public void selectAllySuccess(List<XiaJiModle> dataList) {

    }

    @Override
    public void selectAllyFailed(String msg) {

    }

    @Override
    public void turnSuccess() {

    }

    @Override
    public void turnFailed(String msg) {

    }
}
