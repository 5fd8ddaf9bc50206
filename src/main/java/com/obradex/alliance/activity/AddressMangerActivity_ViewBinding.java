/*
 * Binds AddressMangerActivity's views by ID from a root view, which is the window's decor view
 * when the one-argument constructor is used, and routes image_right clicks through
 * DebouncingOnClickListener to onViewClicked. unbind nulls the fields, detaches the listener, and
 * throws IllegalStateException if it is called twice.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressMangerActivity_ViewBinding implements Unbinder {
    private AddressMangerActivity target;

    /**
     * Kept so that unbind can remove the click listener from this view.
     */
    private View view2131296687;

    @UiThread
    public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is missing or the view has a different type.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'mRecyclerview'", RecyclerView.class);
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.activityAddressManger = Utils.findRequiredViewAsType(source, R.id.activity_address_manger, "field 'activityAddressManger'", LinearLayout.class);
        // image_right is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.image_right, "method 'onViewClicked'");
        view2131296687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressMangerActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerview = null;
        target.imageBack = null;
        target.textTitle = null;
        target.activityAddressManger = null;

        view2131296687.setOnClickListener(null);
        view2131296687 = null;
    }
}
