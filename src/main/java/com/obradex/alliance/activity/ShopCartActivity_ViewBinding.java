/*
 * Looks up the shopping cart screen's views by id, stores them in the activity's fields and sends
 * clicks on the submit view to the activity's onClieck method. The one-argument constructor
 * searches under the window's decor view, and the two-argument one searches under any given root.
 * Each lookup throws if its id is missing or the view is the wrong type. unbind nulls the same
 * fields and removes the click listener, and it may run only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  /**
   * Holds on to the submit view so unbind can remove its click listener later.
   */
  private View view7f0901f8;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Because the search starts at the decor view, the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", CheckBox.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
    target.count_money = Utils.findRequiredViewAsType(source, R.id.count_money, "field 'count_money'", TextView.class);
    // The submit view is fetched as a plain View first, so the same reference can be cast for the
    // field and can also take the listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClieck'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f0901f8 = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a fast
    // double tap calls onClieck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClieck();
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    target.text_empty = Utils.findRequiredView(source, R.id.text_empty, "field 'text_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
    target.heji = null;
    target.count_money = null;
    target.submit = null;
    target.refreshView = null;
    target.recyclerView = null;
    target.title_view = null;
    target.text_empty = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
