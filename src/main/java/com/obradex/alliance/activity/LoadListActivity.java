/*
 * Lists hot loan products in a pull-to-refresh RecyclerView. initData asks HomeFgPresenter for
 * loans while a progress dialog is up, and each pull-down asks again. loanSuccess swaps in the new
 * list and loanFailed shows the message; both close the dialog and end the refresh. Of the
 * IHomeFgView callbacks, only these two loan ones do anything here. Each row shows the icon,
 * title, rate, top of the amount range, arrival time and repayment method, and tapping it opens
 * WebActivity on the product link.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class LoadListActivity extends BaseActivity implements IHomeFgView {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titleView)
    TitleView titleView;

    private HomeFgPresenter mHomeFgPresenter;
    /**
     * Backing list for the adapter; each loanSuccess replaces it whole.
     */
    private List<LoanHot> mDaiKuanList = new ArrayList<>();
    private MyAllyAdapter myAllyAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("热门贷款");
        mHomeFgPresenter = new HomeFgPresenter(this);
        // Shown before the request and closed by either loan callback.
        LoadingUtils.showProgressDlg(this);
        mHomeFgPresenter.getLoan();
        myAllyAdapter = new MyAllyAdapter();
        recyclerView.setAdapter(myAllyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getLoan takes no page argument, so load-more is switched off and a refresh reloads the
        // whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(layout -> {
            mHomeFgPresenter.getLoan();
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void messSuccess(List<InfoModel> bannerModels) {

    }

    @Override
    public void messFailMess(String mess) {

    }

    @Override
    public void loanSuccess(List<LoanHot> mData) {
        // Takes the presenter's list as the new backing list and redraws every row.
        mDaiKuanList = mData;
        LoadingUtils.closeProgressDialog();
        myAllyAdapter.notifyDataSetChanged();
        // Called on both outcomes so that a pull-down never stays spinning.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loanFailed(String mess) {
        showTip(mess);
        LoadingUtils.closeProgressDialog();
        smartRefreshLayout.finishRefresh();
    }
    @Override
    public void HouseSuccess(List<House.DataBean.ItemsBean> mBanner) {
    }

    @Override
    public void HouseFailed(String mess) {

    }

    @Override
    public void successMessNum(int data) {

    }

    @Override
    public void failedMessNum(String errMsg) {

    }

    @Override
    public void hotBankSuccess(List<CreditList.DataBean.ItemsBean> mData) {

    }

    @Override
    public void hotBankFailed(String mess) {

    }

    @Override
    public void homeProfitSuccess(HomeProfit mData) {

    }

    @Override
    public void homeProfitFailMess(String mess) {

    }

    /**
     * Binds mDaiKuanList into rows inflated from R.layout.fragment_home_daikuan.
     */
    class MyAllyAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            return new ViewHolder(getLayoutInflater().inflate(R.layout.fragment_home_daikuan, viewGroup, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
            // Forces every row to the dp_120 dimension, whatever height the layout gives it.
            layoutParams.height = (int) (getResources().getDimension(R.dimen.dp_120));
            viewHolder.itemView.setLayoutParams(layoutParams);
            LoanHot mData = mDaiKuanList.get(i);
            Glide.with(LoadListActivity.this).load(mData.getIcon()).into(viewHolder.daikuan_img);
            viewHolder.daikuan_title.setText(mData.getTitle());
            viewHolder.daikuan_lv.setText("利率：" + mData.getRate());
            // The amount range is read as "min~max" and only the max is shown, shortened.
            // "1000~50000" gives "50000", which has five digits, so four are cut to show "5" with
            // 万. "3000" keeps "3" with 千. "800" is shown as it is, with the unit hidden.
            String[] mArr = mData.getAmountRange().split("~");
            if (mArr.length > 1) {
                String money = String.valueOf(mArr[1]);
                // This branch is checked first, so any length of five or more takes it; for
                // example, "120000" becomes "12" with 万.
                if (!TextUtils.isEmpty(money) && money.length() >= 5) {
                    money = money.substring(0, money.length() - 4);
                    viewHolder.wan.setVisibility(View.VISIBLE);
                    viewHolder.wan.setText("万");
                } else if (!TextUtils.isEmpty(money) && money.length() >= 4) {
                    money = money.substring(0, money.length() - 3);
                    viewHolder.wan.setVisibility(View.VISIBLE);
                    viewHolder.wan.setText("千");
                } else {
                    viewHolder.wan.setVisibility(View.GONE);
                }
                viewHolder.daikuan_money.setText(money);
            } else {
                viewHolder.daikuan_money.setText("");
                viewHolder.wan.setVisibility(View.GONE);
            }
            ViewUtils.setTextType(LoadListActivity.this, viewHolder.daikuan_money);

            viewHolder.daikuan_time.setText("到账时间：" + mData.getDuration());
            viewHolder.daikuan_type.setText("还款方式：" + mData.getRepaymentMethod());

            viewHolder.ok.setOnClickListener(v -> {
                // Logs a home_loan_product analytics event tagged with the product title before
                // opening the page.
                MobclickAgent.onEvent(outerActivity().mContext,"home_loan_product",mData.getTitle());
                // Reads the logged-in user from the application cache; its customer number is
                // appended to the link.
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                Intent intent = new Intent(outerActivity(), WebActivity.class);
                ViseLog.e("贷款");
                intent.putExtra("title","贷款");
                // The query string is appended with a leading "?", giving
                // link?customerNo=…&channel=app.
                intent.putExtra("url",mData.getLinkUrl()+"?customerNo="+loginModel.getCustomerNo()+"&channel=app");
                outerActivity().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // Treats a null list from the presenter as zero rows.
            return mDaiKuanList == null ? 0 : mDaiKuanList.size();
        }



        private LoadListActivity outerActivity() {

            return LoadListActivity.this;

        }
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView wan;
        TextView daikuan_money;
        TextView daikuan_time, daikuan_type;
        View ok;
        ImageView daikuan_img;
        TextView daikuan_title;
        TextView daikuan_lv;

        ViewHolder(View view) {
            super(view);
            wan = view.findViewById(R.id.wan);
            daikuan_money = view.findViewById(R.id.daikuan_money);
            daikuan_time = view.findViewById(R.id.daikuan_time);
            daikuan_type = view.findViewById(R.id.daikuan_type);
            ok = view.findViewById(R.id.ok);
            daikuan_img = view.findViewById(R.id.daikuan_img);
            daikuan_title = view.findViewById(R.id.daikuan_title);
            daikuan_lv = view.findViewById(R.id.daikuan_lv);
        }
    }
}
