/*
 * Binds the order-detail screen's views to fields of an OrderDetailActivity and releases them
 * again. The two-argument constructor looks up each view by resource id under a root view, checks
 * its type and stores it in the matching activity field. Two of the views, zhanghu_tv and
 * remark_tv, also get click listeners that forward to the activity's onViewClicked, and they are
 * kept in view2131297317 and view2131297015 so that unbind can detach those listeners. unbind
 * clears every field and listener and may be called only once per binding.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.textview.FitTextView;

/**
 * Holds the bound activity and the clickable views until unbind is called.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value marks a binding that has
     * already been released.
     */
    private OrderDetailActivity target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View view2131297317;
    private View view2131297015;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window; the activity's layout must already be set or each required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws if the id is missing or the view has another type,
        // and the quoted description names the field in that error.
        target.address_name_phone = Utils.findRequiredViewAsType(source, R.id.address_name_phone, "field 'address_name_phone'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.idNo = Utils.findRequiredViewAsType(source, R.id.id_no, "field 'idNo'", TextView.class);
        target.datetimeTv = Utils.findRequiredViewAsType(source, R.id.datetime_tv, "field 'datetimeTv'", TextView.class);
        target.paytypeTv = Utils.findRequiredViewAsType(source, R.id.paytype_tv, "field 'paytypeTv'", TextView.class);
        target.express_type = Utils.findRequiredViewAsType(source, R.id.express_type, "field 'express_type'", TextView.class);
        target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", TextView.class);
        target.reality_money = Utils.findRequiredViewAsType(source, R.id.reality_money, "field 'reality_money'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.danhao_tv = Utils.findRequiredViewAsType(source, R.id.danhao_tv, "field 'danhao_tv'", TextView.class);
        // Bound as a plain View with no cast, so any view type with this id is accepted.
        target.wuliu_l = Utils.findRequiredView(source, R.id.wuliu_l, "field 'wuliu_l'");
        target.wuliu = Utils.findRequiredViewAsType(source, R.id.wuliu, "field 'wuliu'", TextView.class);
        target.fukuanTv = Utils.findRequiredViewAsType(source, R.id.fukuan_tv, "field 'fukuanTv'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", FitTextView.class);
        // The description names both the field and the click method because this one view serves
        // both, and it appears in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.zhanghu_tv, "field 'zhanghuTv' and method 'onViewClicked'");
        // castView checks that the view already found is a FitTextView before assigning it to the
        // field.
        target.zhanghuTv = Utils.castView(view, R.id.zhanghu_tv, "field 'zhanghuTv'", FitTextView.class);
        view2131297317 = view;
        // A debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view on, so the single handler receives which of the two
                // views was tapped.
                target.onViewClicked(p0);
            }
        });
        target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", FitTextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", FitTextView.class);
        // Same pattern as zhanghu_tv: one lookup feeds both the remarkTv field and a click
        // listener.
        view = Utils.findRequiredView(source, R.id.remark_tv, "field 'remarkTv' and method 'onViewClicked'");
        target.remarkTv = Utils.castView(view, R.id.remark_tv, "field 'remarkTv'", FitTextView.class);
        view2131297015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
        target.con_tv = Utils.findRequiredViewAsType(source, R.id.con_tv, "field 'con_tv'", TextView.class);
        target.zhuangLinea = Utils.findRequiredViewAsType(source, R.id.zhuang_linea, "field 'zhuangLinea'", LinearLayout.class);
        target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
        target.yunfei = Utils.findRequiredViewAsType(source, R.id.yunfei, "field 'yunfei'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.profit_ll = Utils.findRequiredViewAsType(source, R.id.profit_ll, "field 'profit_ll'", LinearLayout.class);
        target.coupon_tv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'coupon_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local and clears the field before nulling views, so a second
        // unbind hits the null check and throws instead of running again.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding on to views after the binding is
        // released.
        target.address_name_phone = null;
        target.addressTv = null;
        target.idNo = null;
        target.datetimeTv = null;
        target.paytypeTv = null;
        target.express_type = null;
        target.total_money = null;
        target.reality_money = null;
        target.statusTv = null;
        target.danhao_tv = null;
        target.wuliu_l = null;
        target.wuliu = null;
        target.fukuanTv = null;
        target.name = null;
        target.zhanghuTv = null;
        target.accountName = null;
        target.amountTv = null;
        target.remarkTv = null;
        target.infoTv = null;
        target.con_tv = null;
        target.zhuangLinea = null;
        target.profit_tv = null;
        target.yunfei = null;
        target.container = null;
        target.profit_ll = null;
        target.coupon_tv = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
        view2131297015.setOnClickListener(null);
        view2131297015 = null;
    }
}
