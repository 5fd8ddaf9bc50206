/*
 * Lets the user tick vouchers from XianDanActivity's static listCoupon while keeping the ticks in
 * a local copy. The static selection is only replaced when confirm runs, so leaving any other way
 * changes nothing there. Every tick or untick recomputes the count and total shown in sumTv. A
 * tick is refused once the coupon's rule count for its source and face value is reached.
 * listCoupon and checkItem must be filled before this screen opens, because the adapter and
 * overLimit read them directly.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.Coupon;
import com.obradex.alliance.widget.TitleView;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks vouchers for the order in XianDanActivity: reads its screened listCoupon and rules
 * (checkItem), and on confirm writes selectCouponId, SelectCouponNum and selectCouponAllMoney back
 * and returns RESULT_OK.
 */
public class CouponSelectActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sum_tv)
    TextView sumTv;

    /**
     * Chosen coupon ids, id to id, in the order they were ticked.
     */
    private Map<String, String> selected;

    @Override
    protected int initContentView() {
        return R.layout.activity_coupon_select;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("选择代金券");
        // A copy, not the static map itself, so ticks made here stay local until confirm.
        selected = new LinkedHashMap<>(XianDanActivity.selectCouponId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CouponAdapter());
        showSum();
    }

    @Override
    protected void initListener() {

    }

    private static String id(Coupon.Been coupon) {
        return String.valueOf(coupon.getId());
    }

    /**
     * Adds the face value of every listed coupon whose id is ticked. Ids that are not in
     * listCoupon add nothing. Going through String.valueOf keeps decimal values exact, so ticks of
     * 10.0 and 5.5 give 15.5.
     */
    private BigDecimal sum() {
        BigDecimal sum = BigDecimal.ZERO;
        for (Coupon.Been coupon : XianDanActivity.listCoupon) {
            if (selected.containsKey(id(coupon))) {
                sum = sum.add(new BigDecimal(String.valueOf(coupon.getPayamt())));
            }
        }
        return sum;
    }

    @SuppressLint("SetTextI18n")
    private void showSum() {
        // For example, two ticks worth 10 and 5.5 read 已选2张，共抵扣¥15.5.
        sumTv.setText("已选" + selected.size() + "张，共抵扣¥" + sum());
    }

    /**
     * A rule's count is how many coupons of its source and face value one order may use.
     */
    private boolean overLimit(Coupon.Been coupon) {
        // Rules come from checkItem's activate items when the source is "activate", and from its
        // point items for any other source. They are keyed by the face value as a string.
        Coupon.CheckBeen check = XianDanActivity.checkItem;
        Map<String, Coupon.ItemBeen> rules = coupon.getSource().equals("activate") ? check.getActivate().getItem() : check.getPoint().getItem();
        Coupon.ItemBeen rule = rules.get(String.valueOf(coupon.getPayamt()));
        // Counts ticked coupons that share both this coupon's source and face value, including
        // this one if it is already ticked.
        int used = 0;
        for (Coupon.Been other : XianDanActivity.listCoupon) {
            if (selected.containsKey(id(other)) && other.getSource().equals(coupon.getSource())
                    && String.valueOf(other.getPayamt()).equals(String.valueOf(coupon.getPayamt()))) {
                used++;
            }
        }
        // With no rule there is no limit. With a rule count of 2 and two matching ticks, used is 2
        // and 2 >= 2, so a third tick is refused.
        return rule != null && used >= rule.getCount();
    }

    @OnClick(R.id.coupon_confirm)
    public void confirm() {
        // Clear then putAll replaces the whole selection, which also drops ids that were unticked
        // here.
        XianDanActivity.selectCouponId.clear();
        XianDanActivity.selectCouponId.putAll(selected);
        XianDanActivity.SelectCouponNum = selected.size();
        // The total is taken from the local selection at confirm time, so it matches the count
        // saved just above.
        XianDanActivity.selectCouponAllMoney = sum();
        setResult(RESULT_OK);
        finish();
    }

    class CouponAdapter extends RecyclerView.Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_coupon_select, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Coupon.Been coupon = XianDanActivity.listCoupon.get(position);
            holder.amount.setText("¥" + coupon.getPayamt());
            holder.time.setText("有效期至：" + coupon.getTemp1());
            // Coupons that cannot be selected show their error text and get a disabled box.
            holder.error.setVisibility(coupon.isSelectAbile() ? View.GONE : View.VISIBLE);
            holder.error.setText(coupon.getErrorMes());
            holder.check.setEnabled(coupon.isSelectAbile());
            // The checked state comes from the local map on every bind, so recycled rows never
            // keep an old row's state.
            holder.check.setChecked(selected.containsKey(id(coupon)));
            // Untick is always allowed. A new tick first passes overLimit.
            holder.check.setOnClickListener(v -> {
                if (selected.containsKey(id(coupon))) {
                    selected.remove(id(coupon));
                } else if (overLimit(coupon)) {
                    // The CheckBox has already toggled itself by the time the click listener runs,
                    // so a refused tick is turned back off here.
                    holder.check.setChecked(false);
                    showTip("该面额代金券已达可用张数");
                    return;
                } else {
                    selected.put(id(coupon), id(coupon));
                }
                showSum();
            });
        }

        @Override
        public int getItemCount() {
            // Row count tracks the static list, so it reflects whatever listCoupon holds when the
            // list is laid out.
            return XianDanActivity.listCoupon.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView amount;
        TextView time;
        TextView error;
        CheckBox check;

        ViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.cs_amount);
            time = view.findViewById(R.id.cs_time);
            error = view.findViewById(R.id.cs_error);
            check = view.findViewById(R.id.cs_check);
        }
    }
}
