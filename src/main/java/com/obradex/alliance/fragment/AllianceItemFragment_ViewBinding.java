/*
 * Connects AllianceItemFragment to its inflated layout. The constructor assigns six views,
 * including the all_money and all text fields and the tool image and title, then wires clicks on
 * bill, tools and map to viewClick through debounced listeners. bill and tools are also stored on
 * the fragment, while map is only wired. unbind clears every field and listener and throws if it
 * is called twice.
 */
package com.obradex.alliance.fragment;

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

public class AllianceItemFragment_ViewBinding implements Unbinder {
  private AllianceItemFragment target;

  /**
   * These views are held only so that unbind can remove each click listener.
   */
  private View view2131296412;

  private View view2131297198;

  private View view2131296801;

  @UiThread
  public AllianceItemFragment_ViewBinding(final AllianceItemFragment target, View source) {
    this.target = target;

    View view;
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    target.tool_img = Utils.findRequiredViewAsType(source, R.id.tool_img, "field 'tool_img'", ImageView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", TextView.class);
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", TextView.class);
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    // The description names both the field and the method, and it becomes the failure text if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.bill, "field 'bill' and method 'viewClick'");
    target.bill = view;
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tools, "field 'tools' and method 'viewClick'");
    target.tools = view;
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // map is wired to viewClick without a matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.map, "method 'viewClick'");
    view2131296801 = view;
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
    AllianceItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call hits the check above.
    this.target = null;

    target.main = null;
    target.all_money = null;
    target.tool_img = null;
    target.all = null;
    target.tool_title = null;
    target.yuan = null;
    target.bill = null;
    target.tools = null;

    // The listeners capture target; removing them means the views no longer reference the fragment
    // after unbind.
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
