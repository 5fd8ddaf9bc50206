/*
 * Connects an XiaDanDuiHuanActivity to its layout: the constructor looks up each view by resource
 * id, stores it in a field of the activity, and routes clicks on four views to the activity's
 * onViewClicked through DebouncingOnClickListener. The clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind clears the target first, then
 * nulls all ten bound fields and removes the listeners, so a second call throws
 * IllegalStateException.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class XiaDanDuiHuanActivity_ViewBinding implements Unbinder {
  private XiaDanDuiHuanActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later.
   */
  private View view2131296464;

  private View view2131296465;

  private View view2131297121;

  private View view2131296360;

  @UiThread
  public XiaDanDuiHuanActivity_ViewBinding(XiaDanDuiHuanActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaDanDuiHuanActivity_ViewBinding(final XiaDanDuiHuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.adress_name_tv = Utils.findRequiredViewAsType(source, R.id.adress_name_tv, "field 'adress_name_tv'", TextView.class);
    target.cont_tv = Utils.findRequiredViewAsType(source, R.id.cont_tv, "field 'cont_tv'", TextView.class);
    target.youhuijuan = Utils.findRequiredViewAsType(source, R.id.youhuijuan, "field 'youhuijuan'", TextView.class);
    target.jioashao_img = Utils.findRequiredViewAsType(source, R.id.jioashao_img, "field 'jioashao_img'", ImageView.class);
    target.add_tv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'add_tv'", ImageView.class);
    target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
    // Fetched as a plain View first so the same reference can be cast into the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.check_express_one, "field 'check_express_one' and method 'onViewClicked'");
    target.check_express_one = Utils.castView(view, R.id.check_express_one, "field 'check_express_one'", CheckBox.class);
    view2131296464 = view;
    // The listener forwards the clicked view to onViewClicked, which must tell the four sources
    // apart; the debouncing base class ignores repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_express_two, "field 'check_express_two' and method 'onViewClicked'");
    target.check_express_two = Utils.castView(view, R.id.check_express_two, "field 'check_express_two'", CheckBox.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sub_sum gets no field on the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.sub_sum, "method 'onViewClicked'");
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_rr, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaDanDuiHuanActivity target = this.target;
    // Reading and nulling target before anything else makes a second unbind fail fast instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.namePhone = null;
    target.adress_name_tv = null;
    target.cont_tv = null;
    target.youhuijuan = null;
    target.jioashao_img = null;
    target.add_tv = null;
    target.goods_ll = null;
    target.check_express_one = null;
    target.check_express_two = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, which
    // the views would otherwise keep alive.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
