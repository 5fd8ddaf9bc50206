/*
 * Binds the pay dashboard's views to PayActivity fields and routes six buttons to its viewClick
 * method. The constructor looks up seven views (three totals, two charts, the refresh layout and
 * the banner) by id and stores them in the activity's fields. It then attaches a click listener to
 * each of the six buttons and keeps those views in its own fields. unbind clears the activity
 * fields and removes the six listeners, and may be called only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.youth.banner.Banner;

/**
 * Holds the bound activity and the six button views until unbind releases them.
 */
public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a null value means the binding was already released.
     */
    private PayActivity target;

    /**
     * Each of these six fields keeps one button view so its listener can be removed in unbind.
     */
    private View view2131297198;
    private View view2131296917;
    private View view2131296998;
    private View view2131296905;
    private View view2131296513;
    private View view2131297199;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Searches the whole window's decor view, so the activity's content view must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or has another type, with the quoted
        // field name in the message.
        target.mAllProfitTv = Utils.findRequiredViewAsType(source, R.id.pay_all_profit_text, "field 'mAllProfitTv'", TextView.class);
        target.mTeamCurrencyTv = Utils.findRequiredViewAsType(source, R.id.team_currency_text, "field 'mTeamCurrencyTv'", TextView.class);
        target.mMonthCustomertTv = Utils.findRequiredViewAsType(source, R.id.month_customer_text, "field 'mMonthCustomertTv'", TextView.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", LineChart.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.mVpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mVpSwipeRefreshLayout'", VpSwipeRefreshLayout.class);
        // The view with id payfragment_fralay is bound to the banner field and must be a Banner.
        target.banner = Utils.findRequiredViewAsType(source, R.id.payfragment_fralay, "field 'banner'", Banner.class);
        // Buttons are looked up without being stored in activity fields; the description names
        // only the viewClick method they call.
        view = Utils.findRequiredView(source, R.id.tools, "method 'viewClick'");
        view2131297198 = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to viewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six buttons call the same viewClick, which chooses its action from the
                // clicked view's id.
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payment, "method 'viewClick'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.receive_money, "method 'viewClick'");
        view2131296998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_all_profit, "method 'viewClick'");
        view2131296905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.currency_more, "method 'viewClick'");
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tools_more, "method 'viewClick'");
        view2131297199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies and clears the target before nulling fields, so a second call finds null and
        // throws.
        PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's view fields stops it from holding the views after the binding is
        // released.
        target.mAllProfitTv = null;
        target.mTeamCurrencyTv = null;
        target.mMonthCustomertTv = null;
        target.chart1 = null;
        target.chart = null;
        target.mVpSwipeRefreshLayout = null;
        target.banner = null;

        // Each listener is removed before its view reference is cleared, so the buttons stop
        // calling into the activity.
        view2131297198.setOnClickListener(null);
        view2131297198 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131296998.setOnClickListener(null);
        view2131296998 = null;
        view2131296905.setOnClickListener(null);
        view2131296905 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131297199.setOnClickListener(null);
        view2131297199 = null;
    }
}
