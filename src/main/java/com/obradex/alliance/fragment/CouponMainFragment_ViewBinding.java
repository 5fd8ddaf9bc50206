/*
 * Connects CouponMainFragment's ViewPager and tab bar fields to views in the inflated layout and
 * sets them to null on unbind.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class CouponMainFragment_ViewBinding implements Unbinder {
    private CouponMainFragment target;

    @UiThread
    public CouponMainFragment_ViewBinding(CouponMainFragment target, View source) {
        this.target = target;

        // Throws if either view is missing from the layout or has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponMainFragment target = this.target;
        // Guards against unbinding twice, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.bar = null;
    }
}
