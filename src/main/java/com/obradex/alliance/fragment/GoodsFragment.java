/*
 * Shows a two-column grid of goods, filtered by the index argument and loaded through
 * GoodsPrsenter. initData reads the index, creates the adapter and presenter, shows a progress
 * dialog and requests "commodity_type". Pull-to-refresh and flush repeat that same request. The
 * IGoodsView callbacks end each request. goodsSuccess refills goodsModeList and redraws the grid,
 * while goodsFailed shows the message, and both close the dialog and end the refresh. Tapping a
 * row opens GoodDetailsActivity with that item as JSON and the whole last GoodsMain response.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.GoodDetailsActivity;
import com.obradex.alliance.activity.Iview.IGoodsView;
import com.obradex.alliance.activity.presenter.GoodsPrsenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.GoodsMain;
import com.obradex.alliance.model.GoodsMode;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodsFragment extends BaseFragment implements IGoodsView {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.person_Recycle)
    RecyclerView xRecyclerView;
    /**
     * Tab selector read from the "index" argument. A value of 0 keeps only goods of type
     * "machine", and any other value keeps every other type.
     */
    private int index;
    private GoodsPrsenter mGoodsPresenter;
    /**
     * Holds the rows actually shown. The adapter reads this list directly, so every change to it
     * has to be followed by notifyDataSetChanged.
     */
    private List<GoodsMode> goodsModeList = new ArrayList<>();
    private ThisAdapter thisAdapter;
    /**
     * Last full response, passed to the details screen when a row is tapped. It stays null until
     * the first goodsSuccess.
     */
    private GoodsMain goodsMain;

    public GoodsFragment() {
    }

    /**
     * Stores index in the arguments bundle rather than a field, so it is kept when the fragment is
     * recreated and is read back in initData.
     */
    public static GoodsFragment getInstance(int index) {
        GoodsFragment fragment = new GoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        // Without arguments, index keeps its default of 0, which selects the machine list.
        Bundle bundle = getArguments();
        if (null != bundle)
            index = bundle.getInt("index", 0);
        thisAdapter = new ThisAdapter();
        mGoodsPresenter = new GoodsPrsenter(this);
        LoadingUtils.showProgressDlg(getActivity());
        mGoodsPresenter.getGoods("commodity_type");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        // Only pull-down refresh is used, and each refresh fetches the whole list again, so there
        // is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            mGoodsPresenter.getGoods("commodity_type");
        });
        xRecyclerView.setAdapter(thisAdapter);

    }

    /**
     * Reloads the list from outside the fragment. It needs initData to have run first, because
     * mGoodsPresenter is created there.
     */
    public void flush() {
        LoadingUtils.showProgressDlg(getActivity());
        mGoodsPresenter.getGoods("commodity_type");
    }


    public class ThisAdapter extends RecyclerView.Adapter<GoodsFragment.ViewHolder> {

        @NonNull
        @Override
        public GoodsFragment.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // The row is inflated with a null parent, so the inflater does not apply the root
            // layout params from item_goods.
            return new GoodsFragment.ViewHolder(Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.item_goods, null));
        }

        @SuppressLint({"SetTextI18n", "CheckResult"})
        @Override
        public void onBindViewHolder(@NonNull GoodsFragment.ViewHolder viewHolder, int position) {

            GoodsMode goodsMode = goodsModeList.get(position);
            viewHolder.nameTv.setText(goodsMode.getInfo());
            // The price comes from getTemp2, is formatted by StringUtils.valueFormatWithTwo and is
            // prefixed with the yuan sign.
            viewHolder.prfioTv.setText("¥ " + StringUtils.valueFormatWithTwo(goodsMode.getTemp2()));
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.loading_01);
            // The signature is the current time, so each bind gets a new cache key and Glide loads
            // the image again instead of reusing a cached copy.
            options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
            Glide.with(XApplication.getContext()).load(goodsMode.getImgurl()).apply(options).into(viewHolder.img1);
            // The listener captures goodsMode for this position but reads goodsMain only when
            // tapped, so it sends the latest response.
            viewHolder.itemView.setOnClickListener(v -> {
                Gson gson = new Gson();
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra("good", gson.toJson(goodsMode));
                intent.putExtra("check", goodsMain);
                LoadingUtils.closeProgressDialog();
                startActivity(intent);
            });
        }


        @Override
        public int getItemCount() {
            return goodsModeList.size();
        }


    }

    /**
     * Holds one grid cell's views. The constructor fills them with findViewById using the same ids
     * the binding class uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.prfio_tv)
        TextView prfioTv;
        @BindView(R.id.linear_op)
        LinearLayout linear;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img1 = itemView.findViewById(R.id.img1);
            nameTv = itemView.findViewById(R.id.name_tv);
            prfioTv = itemView.findViewById(R.id.prfio_tv);
            linear = itemView.findViewById(R.id.linear_op);
        }
    }


    @Override
    public void goodsSuccess(GoodsMain goodsMain) {
        LoadingUtils.closeProgressDialog();
        // The list is cleared first, so a null response or a null goods list leaves an empty grid
        // rather than stale rows.
        goodsModeList.clear();
        if (goodsMain != null && goodsMain.getGoods() != null){
            for (int i = 0; i < goodsMain.getGoods().size();i++){
                // For example, the types [machine, part, machine] give two rows for index 0 and
                // one row for any other index.
                if (index == 0){
                    if (goodsMain.getGoods().get(i).getType().equals("machine")){
                        goodsModeList.add(goodsMain.getGoods().get(i));
                    }
                }else {
                    if (!goodsMain.getGoods().get(i).getType().equals("machine")){
                        goodsModeList.add(goodsMain.getGoods().get(i));
                    }
                }
            }
        }
        // Stored even when null, and it is then sent to the details screen as the "check" extra.
        this.goodsMain = goodsMain;
        thisAdapter.notifyDataSetChanged();
        // Ending the refresh here lets the user pull to refresh again.
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Closes the dialog and ends the refresh, so the list can be pulled again.
     */
    @Override
    public void goodsFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        mSmartRefreshLayout.finishRefresh();
    }
}
