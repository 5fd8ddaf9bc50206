/*
 * Binds the receive-bar activity's five view fields and hooks the search button to search(), with
 * each view looked up under the decor view or a given root view. unbind sets the fields to null,
 * removes the click listener and forgets the target, so a second unbind throws.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveBarActivity_ViewBinding implements Unbinder {
  private ReceiveBarActivity target;

  /**
   * Holds the search button so unbind can remove its click listener.
   */
  private View view7f090313;

  @UiThread
  public ReceiveBarActivity_ViewBinding(ReceiveBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveBarActivity_ViewBinding(final ReceiveBarActivity target, View source) {
    this.target = target;

    View view;
    // Bound with findRequiredView, so text_empty may be any View type.
    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edit_left = Utils.findRequiredViewAsType(source, R.id.edit_left, "field 'edit_left'", EditText.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view7f090313 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap runs search() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveBarActivity target = this.target;
    // A target of null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.edit_left = null;
    target.title_view = null;

    // Removes the listener, which refers to the activity, then drops the saved button.
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
  }
}
