/*
 * Loads a list of hot houses through HomeFgPresenter.getHouse and shows them in a RecyclerView.
 * The first load shows a progress dialog; a pull-to-refresh repeats the request. HouseSuccess or
 * HouseFailed then closes the dialog and ends the refresh. HouseSuccess swaps in the new list and
 * redraws. Tapping a row opens WebActivity with a detail URL built from the stored config and
 * login data.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IHomeFgView;
import com.obradex.alliance.activity.presenter.HomeFgPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.CreditList;
import com.obradex.alliance.model.HomeProfit;
import com.obradex.alliance.model.House;
import com.obradex.alliance.model.InfoModel;
import com.obradex.alliance.model.LoanHot;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists hot houses from HomeFgPresenter.getHouse, rows as on the home page; pull-to-refresh reloads.
 */
public class HouseListActivity extends BaseActivity implements IHomeFgView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * The presenter reports back through this activity as its IHomeFgView.
     */
    private HomeFgPresenter mHomeFgPresenter;
    /**
     * Replaced wholesale by HouseSuccess. The adapter reads this field on every call, so it always
     * sees the current list.
     */
    private List<House.DataBean.ItemsBean> mHouseList = new ArrayList<>();
    private HouseAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("热门房源");
        mHomeFgPresenter = new HomeFgPresenter(this);
        // The dialog is shown only for the first load, but both callbacks close it, so closing
        // after a refresh is harmless.
        LoadingUtils.showProgressDlg(this);
        mHomeFgPresenter.getHouse();
        mAdapter = new HouseAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-down refresh is on; the whole list comes in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(layout -> mHomeFgPresenter.getHouse());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void HouseSuccess(List<House.DataBean.ItemsBean> list) {
        // The reference is swapped, not copied. A null list gives zero rows through getItemCount.
        mHouseList = list;
        LoadingUtils.closeProgressDialog();
        mAdapter.notifyDataSetChanged();
        // Stops the refresh spinner. HouseFailed does this too, so a failed refresh does not keep
        // spinning.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void HouseFailed(String mess) {
        showTip(mess);
        LoadingUtils.closeProgressDialog();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * This screen only calls getHouse, so the remaining IHomeFgView callbacks are left empty.
     */
    @Override
    public void loanSuccess(List<LoanHot> msg) {

    }

    @Override
    public void loanFailed(String mess) {

    }

    @Override
    public void hotBankSuccess(List<CreditList.DataBean.ItemsBean> list) {

    }

    @Override
    public void hotBankFailed(String mess) {

    }

    @Override
    public void messSuccess(List<InfoModel> returnResult) {

    }

    @Override
    public void messFailMess(String failMess) {

    }

    @Override
    public void successMessNum(int returnResult) {

    }

    @Override
    public void failedMessNum(String failMess) {

    }

    @Override
    public void homeProfitSuccess(HomeProfit returnResult) {

    }

    @Override
    public void homeProfitFailMess(String failMess) {

    }

    class HouseAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.fragment_item_house, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            House.DataBean.ItemsBean item = mHouseList.get(position);
            // The divider is hidden on the last row only; with three rows, position 2 has none.
            holder.diver.setVisibility(position == mHouseList.size() - 1 ? View.GONE : View.VISIBLE);
            holder.house_title.setText(item.getTitle());
            // A price of 3000 reads 3000/㎡.
            holder.house_area.setText(item.getPrice() + "/㎡");
            holder.hot_describe.setText(item.getLocation());
            // The thumbnail field is only a path, so it is appended to a fixed image host.
            Glide.with(HouseListActivity.this).load("https://static.house-images.example/" + item.getThumbnail()).into(holder.hot_img);
            // One chip per '*'-separated tag, rebuilt on every bind.
            holder.containerItem.removeAllViews();
            // The '*' is escaped because split takes a regex, so "学区*地铁" gives two chips.
            for (String s : item.getTags().split("\\*")) {
                View tag = getLayoutInflater().inflate(R.layout.item_home_house, holder.containerItem, false);
                ((TextView) tag.findViewById(R.id.house_text)).setText(s);
                holder.containerItem.addView(tag);
            }
            holder.itemView.setOnClickListener(v -> {
                // The detail page address lives in the cached UrlConfig220; without it the tap
                // only shows an error.
                UrlConfig urlConfig220 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig220 == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                MobclickAgent.onEvent(mContext, "home_alliancenews", item.getTitle());
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                Intent intent = new Intent(HouseListActivity.this, WebActivity.class);
                intent.putExtra("title", item.getTitle());
                // The detail URL is the configured page plus customerNo, ukey, uid, version and
                // the house id as query parameters.
                intent.putExtra("url", urlConfig220.getSysDict().getSysConfH5().getHouse_detail().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&uid=" + loginModel.getId() + "&version=" + AppUtils.getAppVersion() + "&id=" + item.getId());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Guards against HouseSuccess having stored a null list.
            return mHouseList == null ? 0 : mHouseList.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View diver;
        TextView house_title;
        TextView house_area;
        TextView hot_describe;
        ImageView hot_img;
        LinearLayout containerItem;

        ViewHolder(View view) {
            super(view);
            diver = view.findViewById(R.id.diver);
            house_title = view.findViewById(R.id.house_title);
            house_area = view.findViewById(R.id.house_area);
            hot_describe = view.findViewById(R.id.hot_describe);
            hot_img = view.findViewById(R.id.hot_img);
            containerItem = view.findViewById(R.id.containerItem);
        }
    }
}
