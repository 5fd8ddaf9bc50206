/*
 * Shows one year of either pay-accounting rows (type 0) or reward rows (any other type) in a
 * pull-to-refresh list, reading the lists and the current year from the hosting PayProfitActivity.
 * The host owns the data: pull-to-refresh and the year picker both ask the host to load, and the
 * host is then expected to call flushList so the fragment re-reads the year, redraws rows and
 * stops the refresh spinner. The adapter holds no copy of the data and indexes the host's lists
 * directly on every bind and count.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.PayProfitActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.widget.dialog.ChangeDatePopwindow2;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;

public class PayProfitFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    XRecyclerView         mXRecyclerView;
    @BindView(R.id.text_empty)
    TextView              mTextEmpty;
    @BindView(R.id.year)
    TextView              mYearTv;
    @BindView(R.id.main)
    View                  mMainView;
    /**
     * 0 selects the host's mPayDetails and the pay labels, any other value selects mPayDetails2
     * and the reward labels; it is read once in initData and defaults to 0.
     */
    private int                   mType;
    public  PayAdapter            mPayAdapter;
    /**
     * Set by casting getActivity(), so this fragment only works inside PayProfitActivity; the
     * adapter reads that activity's lists, which are never copied here.
     */
    private PayProfitActivity     mPayProfitActivity;
    private ChangeDatePopwindow2 mChangeBirthDialog;

    /**
     * The year without its suffix; it is copied from the host in initData and flushList and
     * replaced by the picker's choice.
     */
    private String mYear;

    /**
     * The type goes into the arguments Bundle rather than a field so it is still there when
     * Android recreates the fragment, and initData reads it back.
     */
    public static PayProfitFragment getInstance(int type) {
        PayProfitFragment fragment = new PayProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.more)
    public void viewClick() {
        selectDate();
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_pay_profit;
    }

    @Override
    protected void initData() {
        // Without arguments mType keeps its default 0, so the fragment shows the pay-accounting
        // list.
        if (getArguments() !=null){
            mType = getArguments().getInt("type",0);
        }
        mPayProfitActivity = (PayProfitActivity) getActivity();
        mPayAdapter = new PayAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setEmptyView(mTextEmpty);
        mXRecyclerView.setAdapter(mPayAdapter);
        // A pull reloads through the host with the current year; the host must later call
        // flushList, or the refresh spinner never stops.
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPayProfitActivity.getDataNoLog(mYear);
            }
            @Override
            public void onLoadMore() {
                // The host supplies the whole year at once, so load-more ends straight away and
                // adds nothing.
                mXRecyclerView.loadMoreComplete();
            }
        });
        // The year is taken from the host only after the list is set up, so the title matches
        // whatever the host already loaded.
        mYear = mPayProfitActivity.mYear;
        setYear(mYear + (mType==0?"年支付核算明细":"年奖励收益"));
    }

    private void setYear(String year){
        mYearTv.setText(year);
    }

    @Override
    protected void initListener() {

    }

    private void selectDate() {
        // A new popup is built on each click and starts on its own current date, not on mYear.
        mChangeBirthDialog = new ChangeDatePopwindow2(getActivity(), "year");
        /*****************设置默认选中************************/
        mChangeBirthDialog.setDate(mChangeBirthDialog.getYear(), mChangeBirthDialog.getMonth(), mChangeBirthDialog.getDay());
        mChangeBirthDialog.showAtLocation(mMainView, Gravity.BOTTOM, 0, 0);
        mChangeBirthDialog.setBirthdayListener((year, month, day) -> {
            // The picker returns the year with its suffix character; it is stripped so mYear can
            // be passed to the host as a bare year.
            mYear = year.replace("年","");
            setYear(mYear + (mType==0?"年支付核算明细":"年奖励收益"));
            // The title is updated at once, but the rows change only after the host loads and
            // calls flushList.
            if(mPayProfitActivity!=null){
                mPayProfitActivity.getData(mYear);
            }
        });
    }

    /**
     * Each step is guarded because the host may call this before views are bound or before the
     * adapter exists; the year is re-read so the title follows a year picked on the other page.
     */
    public void flushList() {
        // Both pages show, and refresh, the year the host last asked for, whichever page picked it.
        if (mYearTv != null) {
            mYear = mPayProfitActivity.mYear;
            setYear(mYear + (mType==0?"年支付核算明细":"年奖励收益"));
        }
        if (mPayAdapter != null)
            mPayAdapter.notifyDataSetChanged();
        if (mXRecyclerView != null){
            mXRecyclerView.refreshComplete();
        }
    }


    /**
     * Looks up the seven TextViews once per inflated row, so binding a recycled row needs no
     * further findViewById calls.
     */
    static
    class PayViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        TextView allProfit;
        TextView allyProfit;
        TextView merchantProfit;
        TextView allProfitNum;
        TextView allyProfitNum;
        TextView merchantProfitNum;
        PayViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.date);
            allProfit = (TextView) view.findViewById(R.id.all_profit);
            allyProfit = (TextView) view.findViewById(R.id.ally_profit);
            merchantProfit = (TextView) view.findViewById(R.id.merchant_profit);
            allProfitNum = (TextView) view.findViewById(R.id.all_profit_num);
            allyProfitNum = (TextView) view.findViewById(R.id.ally_profit_num);
            merchantProfitNum = (TextView) view.findViewById(R.id.merchant_profit_num);
        }
    }

    class PayAdapter extends RecyclerView.Adapter<PayViewHolder> {
        @NonNull
        @Override
        public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PayViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_pay_profit, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
            // Type 0 binds from mPayDetails, and the reward branch from mPayDetails2; getItemCount
            // counts the same list, so position stays in range.
            if(mType == 0) {
                holder.date.setText(String.valueOf(mPayProfitActivity.mPayDetails.get(position).getMonth()));
                holder.allProfit.setText("总收益");
                BigDecimal friendReward = new BigDecimal(0);
                BigDecimal directReward = new BigDecimal(0);
                // An empty or null reward string counts as zero in the total instead of being
                // parsed.
                if (!TextUtils.isEmpty(mPayProfitActivity.mPayDetails.get(position).getFriend_pay_reward())){
                    friendReward = new BigDecimal(mPayProfitActivity.mPayDetails.get(position).getFriend_pay_reward());
                }
                if (!TextUtils.isEmpty(mPayProfitActivity.mPayDetails.get(position).getDirect_pay_reward())){
                    directReward = new BigDecimal(mPayProfitActivity.mPayDetails.get(position).getDirect_pay_reward());
                }
                // The total is friend plus direct reward; for example "1.5" and "" give 1.5 + 0 =
                // 1.5.
                holder.allProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(friendReward.add(directReward)));

                holder.allyProfit.setText("盟友融币核算收益");
                // These two rows pass the raw strings to ForMathUtils.getBigDecimal instead of
                // using the zero-defaulted values above.
                holder.allyProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(mPayProfitActivity.mPayDetails.get(position).getFriend_pay_reward())));

                holder.merchantProfit.setText("直营融币核算收益");
                holder.merchantProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(mPayProfitActivity.mPayDetails.get(position).getDirect_pay_reward())));
            }else {
                // The reward branch sums three amounts, each treated as zero when its string is
                // empty.
                holder.allProfit.setText("总奖励收益");
                holder.date.setText(String.valueOf(mPayProfitActivity.mPayDetails2.get(position).getMonth()));
                BigDecimal firstPayReward = new BigDecimal(0);
                BigDecimal voucherAmount = new BigDecimal(0);
                BigDecimal activateReward = new BigDecimal(0);
                if(!TextUtils.isEmpty(mPayProfitActivity.mPayDetails2.get(position).getDirect_firstpay_reward())) {
                     firstPayReward = new BigDecimal(mPayProfitActivity.mPayDetails2.get(position).getDirect_firstpay_reward());
                }
                // The count field is read as the voucher amount and counted in the total like the
                // two rewards.
                if(!TextUtils.isEmpty(mPayProfitActivity.mPayDetails2.get(position).getCount())) {
                    voucherAmount = new BigDecimal(mPayProfitActivity.mPayDetails2.get(position).getCount());
                }
                if(!TextUtils.isEmpty(mPayProfitActivity.mPayDetails2.get(position).getDirect_activate_reward())) {
                    activateReward = new BigDecimal(mPayProfitActivity.mPayDetails2.get(position).getDirect_activate_reward());
                }
                // For example a first-pay reward of 10, count 5 and activation reward 20 give a
                // total of 35.
                holder.allProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(firstPayReward.add(voucherAmount).add(activateReward)));

                holder.allyProfit.setText("激活pos奖励");
                // The middle row shows the activation reward and the voucher amount side by side
                // instead of summing them.
                holder.allyProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(activateReward) +"+￥"+ ForMathUtils.formatBigDecimal(voucherAmount) + "元购机代金券");

                holder.merchantProfit.setText("刷卡额外活动奖励");
                holder.merchantProfitNum.setText("￥" + ForMathUtils.formatBigDecimal(firstPayReward));
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 while there is no host or while the chosen list is still null, so nothing
            // is bound before the host has data.
            if(mPayProfitActivity==null) return 0;
            if(mType == 0) {
                return mPayProfitActivity.mPayDetails != null ? mPayProfitActivity.mPayDetails.size() : 0;
            }else {
                return mPayProfitActivity.mPayDetails2 != null ? mPayProfitActivity.mPayDetails2.size() : 0;
            }
        }
    }



}
