/*
 * Binds ResetAddressActivity's annotated view fields to views found under a source view, and sends
 * clicks on the address and next views to onViewClicked through debouncing listeners. The two
 * views that have listeners are kept in fields so that unbind can detach them. unbind also nulls
 * every bound field, and it may run only once.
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
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.edittext.CancelEditText;

public class ResetAddressActivity_ViewBinding implements Unbinder {
  private ResetAddressActivity target;

  private View view2131297219;

  private View view2131296432;

  @UiThread
  public ResetAddressActivity_ViewBinding(ResetAddressActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetAddressActivity_ViewBinding(final ResetAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the layout and the fields must match.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvSettleName = Utils.findRequiredViewAsType(source, R.id.tv_settle_name, "field 'tvSettleName'", CancelEditText.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", CancelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Kept so that unbind can remove the click listener from the address view; the next-button
    // view is held the same way below.
    view2131297219 = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one another, which
    // limits double taps on the address picker and the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressNo = Utils.findRequiredViewAsType(source, R.id.tv_address_no, "field 'tvAddressNo'", CancelEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityAddress = Utils.findRequiredViewAsType(source, R.id.activity_address, "field 'activityAddress'", LinearLayout.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete, "field 'deleteView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetAddressActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvSettleName = null;
    target.tvPhoneNo = null;
    target.tvAddress = null;
    target.tvAddressNo = null;
    target.btnNext = null;
    target.activityAddress = null;
    target.deleteView = null;

    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}
