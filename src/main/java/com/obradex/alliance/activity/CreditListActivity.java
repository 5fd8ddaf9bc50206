/*
 * Shows a refreshable list of hot credit cards and opens an apply page in a web screen when a card
 * is tapped. initData builds the presenter, shows a loading dialog and asks for the list. The
 * presenter answers through hotBankSuccess or hotBankFailed, and both of them close the dialog and
 * end any pull-to-refresh. The adapter reads the shared hotBankList field each time it counts or
 * binds, so replacing that field and notifying the adapter is how new data reaches the rows. Of
 * the view callbacks, only the two hot-bank ones have bodies here.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CreditListActivity extends BaseActivity implements IHomeFgView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Starts empty so getItemCount returns 0 before the first response. hotBankSuccess swaps in
     * the presenter's list instead of filling this one.
     */
    private List<CreditList.DataBean.ItemsBean> hotBankList = new ArrayList<>();
    private MyAllyAdapter myAllyAdapter;
    private HomeFgPresenter mHomeFgPresenter;

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("热门信用卡");
        mHomeFgPresenter = new HomeFgPresenter(this);
        // The dialog shown here is closed by whichever hot-bank callback runs, success or failure.
        LoadingUtils.showProgressDlg(this);
        mHomeFgPresenter.getHomeHotBank();
        myAllyAdapter = new MyAllyAdapter();
        recyclerView.setAdapter(myAllyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is off because the list comes from a single request with no paging. Pull-down
        // refresh repeats that same request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mHomeFgPresenter.getHomeHotBank());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void successMessNum(int i) {

    }

    @Override
    public void failedMessNum(String s) {

    }

    @Override
    public void loanSuccess(List<LoanHot> loanHots) {

    }

    @Override
    public void loanFailed(String s) {

    }

    @Override
    public void hotBankSuccess(List<CreditList.DataBean.ItemsBean> list) {
        // Assigning the field is enough, because the adapter reads hotBankList on every count and
        // bind. A null list shows as zero rows.
        hotBankList = list;
        LoadingUtils.closeProgressDialog();
        myAllyAdapter.notifyDataSetChanged();
        // finishRefresh stops the pull-to-refresh spinner. It is called on both outcomes, so the
        // spinner stops whichever way the request ends.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void hotBankFailed(String s) {
        // Shows the presenter's error text. The rows already shown stay on screen.
        showTip(s);
        LoadingUtils.closeProgressDialog();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void homeProfitSuccess(HomeProfit homeProfit) {

    }

    @Override
    public void homeProfitFailMess(String s) {

    }

    @Override
    public void messSuccess(List<InfoModel> infoModels) {

    }

    @Override
    public void messFailMess(String s) {

    }

    @Override
    public void HouseSuccess(List<House.DataBean.ItemsBean> list) {
    }

    @Override
    public void HouseFailed(String s) {

    }

    /**
     * Binds each hot-bank item to an item_hotbank row and turns a tap on the row into a web page
     * launch.
     */
    class MyAllyAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_hotbank, parent, false));
        }
        @Override
        @SuppressLint("SetTextI18n")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CreditList.DataBean.ItemsBean bean = hotBankList.get(position);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Every row is forced to the dp_120 dimension, overriding the height the inflated
            // layout had.
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_120);
            holder.itemView.setLayoutParams(layoutParams);

            Glide.with(CreditListActivity.this)
                    .load(bean.getIcon())
                    .into(holder.hot_img);

            holder.hot_title.setText(bean.getName());
            // advantage holds "description#mark"
            if (!TextUtils.isEmpty(bean.getAdvantage())) {
                // Example: "Low fee#Free first year" gives the description "Low fee" and the mark
                // "Free first year". "Low fee" alone gives the same description and clears the
                // mark.
                String[] split = bean.getAdvantage().split("#");
                holder.hot_describe.setText(split[0]);
                if (split.length > 1)
                    holder.home_mast.setText(split[1]);
                else holder.home_mast.setText("");
            } else {
                // Both texts are cleared rather than left alone, because a recycled holder would
                // otherwise keep another card's text.
                holder.hot_describe.setText("");
                holder.home_mast.setText("");
            }

            holder.itemView.setOnClickListener(v -> {
                // The H5 config is read on each tap, not at bind time.
                UrlConfig urlConfig = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig == null) {
                    showTip("获取配置文件错误");
                } else {
                    // Logs an analytics event with the card name before the web screen opens.
                    MobclickAgent.onEvent(mContext, "home_credit_product", bean.getName());
                    LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                    // The URL built below has the shape <register
                    // value>?bankId=B&customerNo=C&url=<encoded apply url>&cardId=I&channel=app.
                    Intent i = new Intent(CreditListActivity.this, WebActivity.class);
                    i.putExtra("title", urlConfig.getSysDict().getSysConfH5().getCredit_bank_register().getTitle());
                    // The apply URL is encoded so its own '?' and '&' stay inside the url parameter.
                    // A null login model throws here; only the config is null-checked.
                    i.putExtra("url", urlConfig.getSysDict().getSysConfH5().getCredit_bank_register().getValue() + "?bankId=" + bean.getBankId() + "&customerNo=" + loginModel.getCustomerNo() + "&url=" + Uri.encode(bean.getApplyUrl()) + "&cardId=" + bean.getId() + "&channel=app");
                    startActivity(i);
                }
            });
        }


        @Override
        public int getItemCount() {
            // Covers a null list handed to hotBankSuccess.
            return hotBankList == null ? 0 : hotBankList.size();
        }
    }


    /**
     * Looks up its four views once, when the row is created, so binding does no findViewById
     * calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView hot_title;
        TextView hot_describe;
        TextView home_mast;
        ImageView hot_img;

        ViewHolder(View view) {
            super(view);
            hot_title = view.findViewById(R.id.hot_title);
            hot_describe = view.findViewById(R.id.hot_describe);
            home_mast = view.findViewById(R.id.home_mast);
            hot_img = view.findViewById(R.id.hot_img);
        }
    }
}
