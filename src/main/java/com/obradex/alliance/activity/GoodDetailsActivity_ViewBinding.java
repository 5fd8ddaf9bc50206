/*
 * Binds GoodDetailsActivity's text, image, container, title and web views. It wires status_tv to
 * onViewClicked and car_cont to onGoodCart. The one-argument constructor searches the window's
 * decor view. Each lookup throws if its id is missing or the view has another type. unbind nulls
 * every field, detaches both listeners and throws if called again.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.X5WebView;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  private GoodDetailsActivity target;

  /**
   * Views that have click listeners are kept here so that unbind can detach them.
   */
  private View statusTvView;
  private View carContView;

  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.showMassage = Utils.findRequiredViewAsType(source, R.id.show_massage, "field 'showMassage'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.cont_tv = Utils.findRequiredViewAsType(source, R.id.cont_tv, "field 'cont_tv'", TextView.class);
    target.express_money = Utils.findRequiredViewAsType(source, R.id.express_money, "field 'express_money'", TextView.class);
    target.express_tv = Utils.findRequiredViewAsType(source, R.id.express_tv, "field 'express_tv'", TextView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.prfioTv = Utils.findRequiredViewAsType(source, R.id.prfio_tv, "field 'prfioTv'", TextView.class);
    target.x5webview = Utils.findRequiredViewAsType(source, R.id.x5webview, "field 'x5webview'", X5WebView.class);
    // status_tv is both a field and a click target, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.status_tv, "field 'status_tv' and method 'onViewClicked'");
    target.status_tv = Utils.castView(view, R.id.status_tv, "field 'status_tv'", TextView.class);
    statusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked takes a View argument.
        target.onViewClicked(p0);
      }
    });
    // car_cont has a click binding but no field, so it is stored only in carContView.
    view = Utils.findRequiredView(source, R.id.car_cont, "method 'onGoodCart'");
    carContView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoodCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.showMassage = null;
    target.img1 = null;
    target.container = null;
    target.titleView = null;
    target.cont_tv = null;
    target.express_money = null;
    target.express_tv = null;
    target.good_name = null;
    target.prfioTv = null;
    target.x5webview = null;
    target.status_tv = null;

    // Both click views are detached here; car_cont has no field on the activity to null.
    statusTvView.setOnClickListener(null);
    statusTvView = null;
    carContView.setOnClickListener(null);
    carContView = null;
  }
}
