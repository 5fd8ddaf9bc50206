/*
 * Connects LoanActivity to its layout. Each bound field is looked up by id and cast, and six views
 * get click listeners that all call LoanActivity.click with the tapped view. The view references
 * are kept so unbind can detach those listeners and null every bound field, and unbind may run
 * only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.melnykov.fab.ObservableScrollView;
import com.youth.banner.Banner;

public class LoanActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this, and a null value marks the bindings as released.
     */
    private LoanActivity target;

    /**
     * Each of these fields is kept only so unbind can remove the listener from that clicked view.
     */
    private View view2131296887;
    private View view2131297264;
    private View view2131297173;
    private View view2131296626;
    private View view2131296824;
    private View view2131296823;

    @UiThread
    public LoanActivity_ViewBinding(LoanActivity target) {
        // Binds against the window's decor view, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoanActivity_ViewBinding(final LoanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.profit_1 = Utils.findRequiredViewAsType(source, R.id.team_currency_text, "field 'profit_1'", TextView.class);
        target.profit_2 = Utils.findRequiredViewAsType(source, R.id.month_profit_text, "field 'profit_2'", TextView.class);
        target.profit_3 = Utils.findRequiredViewAsType(source, R.id.team_currency_text2, "field 'profit_3'", TextView.class);
        target.profit_4 = Utils.findRequiredViewAsType(source, R.id.month_profit_text2, "field 'profit_4'", TextView.class);
        target.title_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title_1'", TextView.class);
        target.title_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title_2'", TextView.class);
        target.title_4 = Utils.findRequiredViewAsType(source, R.id.title_4, "field 'title_4'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
        // One shared click method handles all six ids and tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.one, "method 'click'");
        view2131296887 = view;
        // The debouncing listener ignores clicks that arrive in quick succession after one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.two, "method 'click'");
        view2131297264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.three, "method 'click'");
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.four, "method 'click'");
        view2131296626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_profit_now, "method 'click'");
        view2131296824 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_profit_after, "method 'click'");
        view2131296823 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoanActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so the guard above trips on any later call.
        this.target = null;

        // The fields are nulled so the activity holds no view references after unbinding.
        target.webView = null;
        target.banner = null;
        target.profit_1 = null;
        target.profit_2 = null;
        target.profit_3 = null;
        target.profit_4 = null;
        target.title_1 = null;
        target.title_2 = null;
        target.title_4 = null;
        target.swipeRefreshLayout = null;
        target.scroll = null;

        // Each listener is removed before its reference is dropped, so those views no longer call
        // into the activity.
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131297264.setOnClickListener(null);
        view2131297264 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131296626.setOnClickListener(null);
        view2131296626 = null;
        view2131296824.setOnClickListener(null);
        view2131296824 = null;
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
    }
}
