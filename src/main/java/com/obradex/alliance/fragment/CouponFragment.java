/*
 * Shows one tab of coupons as a paged, pull-to-refresh list. The integer type from getInstance
 * picks the source: a negative type asks the presenter for exchange coupons by status, and any
 * other type asks for vouchers. The presenter answers through the IVoucherView callbacks. Each
 * success callback sends the counts to the parent CouponMainFragment, fills the matching list and
 * advances offset, which the next load-more request sends. initData must run before any request,
 * because it creates the presenter and, through intiAdapter, the lists and adapter that the
 * callbacks write into.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.CoupDeliteActivity;
import com.obradex.alliance.activity.Iview.IVoucherView;
import com.obradex.alliance.activity.presenter.VoucherPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.model.Coupon;
import com.obradex.alliance.model.CouponModle;
import com.obradex.alliance.model.DuiHuan;
import com.obradex.alliance.model.Voucher;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponFragment extends BaseFragment implements IVoucherView {
    @BindView(R.id.person_Recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private Adapter mAdapter;
    private List<CouponModle> list;
    /**
     * The sign sets the mode for the whole fragment: below zero loads exchange coupons into
     * listDuiHuan, and zero or above loads vouchers into list, with the type sent as text.
     */
    private int mType = 0;
    private VoucherPresenter mVoucherPresenter;
    private int pageSize = 10;
    /**
     * Start of the next page to request. Both modes share it, and it advances by pageSize after
     * each non-empty page.
     */
    private long offset = 0;
    /**
     * Parent that receives the tab counts; it is null when this fragment has no parent fragment.
     */
    public CouponMainFragment mCouponMainFragment;
    private List<DuiHuan.DataListBean> listDuiHuan;

    public CouponFragment() {
    }

    /**
     * Passes the type through the arguments bundle, which initData reads back with 0 as the
     * default.
     */
    public static CouponFragment getInstance(int type) {
        CouponFragment fragment = new CouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initData() {
        // Resets paging so the first response replaces the rows instead of appending to them.
        offset = 0;
        mVoucherPresenter = new VoucherPresenter(this);
        // The cast throws ClassCastException if the parent fragment is of another class; a missing
        // parent is kept as null.
        mCouponMainFragment = (CouponMainFragment) getParentFragment();
        if (getArguments() != null) {
            mType = getArguments().getInt("type", 0);
        }
        // Must come before getData, because the response callbacks use the lists and adapter
        // created here.
        intiAdapter();
        // Whichever success or failure callback answers the request closes this dialog.
        LoadingUtils.showProgressDlg(getActivity());
        getData();
    }

    private void getData() {
        // Example: -3 sends "used". -1, the first exchange tab, matches no branch and keeps the
        // initial value.
        if (mType < 0) {
            String type = "";
            if (mType == -2) {
                type = "unused";
            } else if (mType == -3) {
                type = "used";
            } else if (mType == -4) {
                type = "expired";
            }
            mVoucherPresenter.queryDuiHuan(type, pageSize, offset);
        } else {
            // Example: type 2 at offset 10 requests vouchers of type "2" starting at item 10, ten
            // at a time; the second argument is always "2".
            mVoucherPresenter.queryVoucher(mType + "", "2", pageSize, offset);
        }
    }


    private void intiAdapter() {
        list = new ArrayList<>();
        listDuiHuan = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Refresh restarts at offset 0, so the next successful page clears the old rows before
        // adding new ones.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            offset = 0;
            getData();
        });
        // Load-more reuses the current offset, which already points past the rows shown.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            getData();
        });

        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);


    }

    @Override
    protected void initListener() {

    }

    @Override
    public void voucherSuccess(Coupon model) {

    }

    @Override
    public void voucherFailed(String msg) {
        // Stops the dialog and any running refresh or load-more animation but leaves the rows and
        // offset unchanged, so the same page can be requested again.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void voucherSuccessPage(Voucher model) {
        LoadingUtils.closeProgressDialog();
        if (model != null) {
            // The counts come from this response, so the tab titles show whatever the last
            // answering page reported.
            if (mCouponMainFragment != null)
                mCouponMainFragment.setTitle(model.getAllCashCouponMapCount(), model.getNotUsedMapCount(), model.getUsedMapCount(), model.getExpiredMapCount());
            if (model.getItems() != null && model.getItems().size() > 0) {
                // At offset 0 the old rows are dropped first. With pageSize 10 the first page
                // moves offset from 0 to 10, and it moves by 10 even when fewer items came back.
                if (offset == 0) list.clear();
                offset += pageSize;
                list.addAll(model.getItems());
                mSmartRefreshLayout.setEnableLoadMore(true);
            } else {
                // An empty page turns off load-more; on the first page it also empties the list.
                if (offset == 0) list.clear();
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            // A null response is handled like an empty page.
            if (offset == 0) list.clear();
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        // Notified in every case, because the list may have been cleared, extended or left as it
        // was.
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void duiHuanSuccessPage(DuiHuan duiHuan) {
        LoadingUtils.closeProgressDialog();
        if (duiHuan != null) {
            if (mCouponMainFragment != null)
                mCouponMainFragment.setTitle(duiHuan.getAllCount(), duiHuan.getUnUsedCount(), duiHuan.getUsedCount(), duiHuan.getExpiredCount());
            if (duiHuan.getDataList() != null && duiHuan.getDataList().size() > 0) {
                if (offset == 0) listDuiHuan.clear();
                offset += pageSize;
                listDuiHuan.addAll(duiHuan.getDataList());
                mSmartRefreshLayout.setEnableLoadMore(true);
            } else {
                if (offset == 0) listDuiHuan.clear();
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (offset == 0) listDuiHuan.clear();
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void duiHUanFailed(String msg) {
        // Same cleanup as voucherFailed, for the exchange query.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Reads mType on each call to choose the backing list, so getItemCount and onBindViewHolder
     * always agree on which list they use.
     */
    public class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_couponlist_item, viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // The rows are recycled, so every branch must reset the state it changes. A row hidden
            // for an empty status is shown again when the holder is reused for another item. An
            // unrecognised status leaves the badge from the previous item in place.
            viewHolder.itemView.setVisibility(View.VISIBLE);
            if (mType < 0) {
                viewHolder.name.setText("兑换券号：");
                DuiHuan.DataListBean dataListBean = listDuiHuan.get(position);
                viewHolder.title.setText(dataListBean.getNo());
                viewHolder.remark.setText("有效期至：" + dataListBean.getExpireTime());
                // Concatenating with "" turns the amount into text for setText.
                viewHolder.amount_tv.setText("" + dataListBean.getAmount());
                viewHolder.descript.setText("可兑换类型：" + dataListBean.getTypeDesc());
                // The status picks the badge: unused hides it, and expired and used show their
                // images. An empty status collapses the row, which still counts in getItemCount.
                if (TextUtils.isEmpty(dataListBean.getStatus()))
                    viewHolder.itemView.setVisibility(View.GONE);
                else if (dataListBean.getStatus().equals("unused"))
                    viewHolder.stu_type.setVisibility(View.GONE);
                else if (dataListBean.getStatus().equals("expired")) {
                    viewHolder.stu_type.setVisibility(View.VISIBLE);
                    viewHolder.stu_type.setImageResource(R.mipmap.guoqi);
                } else if (dataListBean.getStatus().equals("used")) {
                    viewHolder.stu_type.setVisibility(View.VISIBLE);
                    viewHolder.stu_type.setImageResource(R.mipmap.yishiyong);
                }

            } else {
                CouponModle couponModle = list.get(position);
                viewHolder.title.setText(couponModle.getOrderNo());
                viewHolder.name.setText("代金券号：");
                viewHolder.remark.setText("有效期至：" + couponModle.getTemp1());
                viewHolder.amount_tv.setText("" + couponModle.getPayamt());
                viewHolder.descript.setText("使用范围：" + couponModle.getScope());
                // Same badge rules, keyed by reward type: 1 hides the badge, while 2 and 3 show
                // the same images as expired and used above.
                if (TextUtils.isEmpty(couponModle.getRewardType()))
                    viewHolder.itemView.setVisibility(View.GONE);
                else if (couponModle.getRewardType().equals("1"))
                    viewHolder.stu_type.setVisibility(View.GONE);
                else if (couponModle.getRewardType().equals("2")) {
                    viewHolder.stu_type.setVisibility(View.VISIBLE);
                    viewHolder.stu_type.setImageResource(R.mipmap.guoqi);
                } else if (couponModle.getRewardType().equals("3")) {
                    viewHolder.stu_type.setVisibility(View.VISIBLE);
                    viewHolder.stu_type.setImageResource(R.mipmap.yishiyong);
                }
                // Only voucher rows open the detail screen. The coupon goes as a JSON string under
                // the key CouponModel and is captured at each bind, so a recycled row opens the
                // item it now shows.
                viewHolder.itemView.setOnClickListener(v -> {
                    Map<String, Object> map = new HashMap<>();
                    map.put("CouponModel", new Gson().toJson(couponModle));
                    NavigationController.getInstance().jumpTo(CoupDeliteActivity.class, map);
                });
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while the backing list has not yet been created by intiAdapter.
            if (mType < 0)
                return listDuiHuan != null ? listDuiHuan.size() : 0;
            return list != null ? list.size() : 0;
        }
    }


    /**
     * Looks up the six child views once per inflated row, so onBindViewHolder only sets their
     * contents. An id missing from the row layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView remark;
        TextView amount_tv;
        ImageView stu_type;
        TextView name;
        TextView descript;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            remark = itemView.findViewById(R.id.remark);
            amount_tv = itemView.findViewById(R.id.amount_tv);
            stu_type = itemView.findViewById(R.id.stu_type);
            name = itemView.findViewById(R.id.name);
            descript = itemView.findViewById(R.id.descript);
        }
    }

}
