/*
 * Links the activity's four view fields to the views in its layout by id, and clears them again on
 * unbind.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitActivityActivity_ViewBinding implements Unbinder {
  private ProfitActivityActivity target;

  @UiThread
  public ProfitActivityActivity_ViewBinding(ProfitActivityActivity target) {
    // With only the activity given, ids are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitActivityActivity_ViewBinding(ProfitActivityActivity target, View source) {
    this.target = target;

    // A required lookup fails with an error naming the field if the id is missing from the layout.
    target.text_empty = Utils.findRequiredView(source, R.id.text_empty, "field 'text_empty'");
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.bank_Recycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'bank_Recycle'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitActivityActivity target = this.target;
    // A second unbind call throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are set back to null, which is why the activity's refresh() and select() check
    // for null views.
    target.text_empty = null;
    target.smartrefreshlayout = null;
    target.bank_Recycle = null;
    target.titleView = null;
  }
}
