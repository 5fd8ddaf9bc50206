/*
 * Binds SaleToolsSelectPersonActivity's empty-text, list, root layout and search view fields to
 * views under a source view, sets no click listeners, and clears the fields again on unbind. The
 * one-argument constructor uses the activity's decor view, so the content view must be set before
 * binding. Each lookup throws when its id is missing or has the wrong type.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SaleToolsSelectPersonActivity_ViewBinding implements Unbinder {
  private SaleToolsSelectPersonActivity target;

  @UiThread
  public SaleToolsSelectPersonActivity_ViewBinding(SaleToolsSelectPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleToolsSelectPersonActivity_ViewBinding(SaleToolsSelectPersonActivity target,
      View source) {
    this.target = target;

    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.personRecycle = Utils.findRequiredViewAsType(source, R.id.recyler, "field 'personRecycle'", XRecyclerView.class);
    target.activitySelect = Utils.findRequiredViewAsType(source, R.id.activity_select, "field 'activitySelect'", LinearLayout.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleToolsSelectPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again.
    this.target = null;

    target.textEmpty = null;
    target.personRecycle = null;
    target.activitySelect = null;
    target.mSearchView = null;
  }
}
