/*
 * Shows the user's payment history. initData attaches an empty adapter, opens a progress dialog
 * and asks PayDetailsPresenter for data. The presenter was built with this activity as its
 * IPayDetailsView, and the answer comes back through payDetailsSuccess or payDetailsFailed, which
 * both close the dialog. On success the total goes into totalTv and the returned list replaces
 * mList. The inner PayAdapter reads that outer field on every count and bind, so reassigning it
 * before notifyDataSetChanged is enough to show the new rows.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IPayDetailsView;
import com.obradex.alliance.activity.presenter.PayDetailsPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.PayDetails;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Payments made with income: the total and one row per payment, from PayDetailsPresenter.
 */
public class PayDetailsActivity extends BaseActivity implements IPayDetailsView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initData with this activity as its view, so the callbacks below land here.
     */
    private PayDetailsPresenter mPayDetailsPresenter;
    /**
     * Starts empty so the adapter can be attached before any data arrives. On success it is
     * replaced, not filled.
     */
    private List<PayDetails.ItemBean> mList = new ArrayList<>();
    private PayAdapter mAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("支付明细");
        mPayDetailsPresenter = new PayDetailsPresenter(this);
        // The adapter is attached before the request, so the list shows zero rows until a callback
        // runs.
        mAdapter = new PayAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // Whichever callback runs closes this dialog.
        LoadingUtils.showProgressDlg(this);
        mPayDetailsPresenter.getPayDetails();
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void payDetailsSuccess(PayDetails returnResult) {
        LoadingUtils.closeProgressDialog();
        // A null result keeps the previous total and rows. The dialog has already been closed
        // above.
        if (returnResult == null) {
            return;
        }
        totalTv.setText("累计支付（元）：" + returnResult.getTotal());
        // This can set mList to null, and getItemCount then reports 0 rows.
        mList = returnResult.getList();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void payDetailsFailed(String returnMsg) {
        LoadingUtils.closeProgressDialog();
        showTip(returnMsg);
    }

    class PayAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_pay_details, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            PayDetails.ItemBean item = mList.get(position);
            holder.title.setText(item.getTitle());
            // The leading minus marks each row as money spent. For example, an amount of 12.50
            // shows as -¥12.50.
            holder.amount.setText("-¥" + item.getAmount());
            holder.time.setText(item.getCreateTime());
        }

        @Override
        public int getItemCount() {
            // The null guard covers a success response whose list is null.
            return mList == null ? 0 : mList.size();
        }
    }

    /**
     * Finds the three row views once per inflated row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView amount;
        TextView time;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.pay_title);
            amount = view.findViewById(R.id.pay_amount);
            time = view.findViewById(R.id.pay_time);
        }
    }
}
