/*
 * Binds PayProfitFragment's four view fields and routes clicks on the more view to viewClick
 * through a debouncing listener; unbind reverses both steps.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PayProfitFragment_ViewBinding implements Unbinder {
    private PayProfitFragment target;

    /**
     * Keeps the clicked view so unbind can detach its listener after the target is gone.
     */
    private View view2131296827;

    @UiThread
    public PayProfitFragment_ViewBinding(final PayProfitFragment target, View source) {
        this.target = target;

        View view;
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYearTv'", TextView.class);
        target.mMainView = Utils.findRequiredView(source, R.id.main, "field 'mMainView'");
        view = Utils.findRequiredView(source, R.id.more, "method 'viewClick'");
        view2131296827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayProfitFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mTextEmpty = null;
        target.mYearTv = null;
        target.mMainView = null;

        // Removing the listener stops a late click from calling viewClick on a fragment whose
        // views were cleared.
        view2131296827.setOnClickListener(null);
        view2131296827 = null;
    }
}
