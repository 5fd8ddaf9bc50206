/*
 * Looks up AddBankCardActivity's views by ID in a root view, stores them in the activity's fields,
 * and routes clicks on the next button, the camera image and the bank row to the activity's
 * onClick through DebouncingOnClickListener. The one-argument constructor uses the window's decor
 * view as the root. unbind clears the fields and detaches the listeners, and calling it a second
 * time throws IllegalStateException because target is already null.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    /**
     * The clicked views are kept so that unbind can detach their listeners later.
     */
    private View view2131296432;
    private View view2131296442;
    private View view2131296395;

    @UiThread
    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the ID is absent from the root or the view has the wrong
        // type, so the layout must contain every one of these IDs.
        target.tvSettleName = Utils.findRequiredViewAsType(source, R.id.tv_settle_name, "field 'tvSettleName'", TextView.class);
        target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.tvSettleBankNo = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_no, "field 'tvSettleBankNo'", EditText.class);
        target.tvReservePhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_reserve_phone_no, "field 'tvReservePhoneNo'", EditText.class);
        // btn_next is both a field and a click target, so it is found once and then cast to
        // TextView.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bank_name_line = Utils.findRequiredView(source, R.id.bank_name_line, "field 'bank_name_line'");
        target.switch_img = Utils.findRequiredViewAsType(source, R.id.switch_img, "field 'switch_img'", ImageView.class);
        // camera_Img is bound only for its click; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.camera_Img, "method 'onClick'");
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // bank_name_ll is also bound only for its click, which onClick handles by loading or
        // showing the bank list.
        view = Utils.findRequiredView(source, R.id.bank_name_ll, "method 'onClick'");
        view2131296395 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBankCardActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettleName = null;
        target.tvIdNo = null;
        target.bank_name = null;
        target.tvSettleBankNo = null;
        target.tvReservePhoneNo = null;
        target.btnNext = null;
        target.bank_name_line = null;
        target.switch_img = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296395.setOnClickListener(null);
        view2131296395 = null;
    }
}
