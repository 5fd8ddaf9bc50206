/*
 * Looks up the team profit screen's views by id, stores them in the activity's fields and routes
 * clicks on the "more" view to the activity's viewClick method. The constructors find and
 * type-check each required view, throwing if one is missing. unbind nulls those fields, removes
 * the click listener and throws if it is called twice.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TeamProfitActivity_ViewBinding implements Unbinder {
  private TeamProfitActivity target;

  /**
   * The "more" view has no field in the activity, so it is kept here only so that unbind can
   * remove its listener.
   */
  private View view7f090127;

  @UiThread
  public TeamProfitActivity_ViewBinding(TeamProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamProfitActivity_ViewBinding(final TeamProfitActivity target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mTextEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mTextEmpty'", TextView.class);
    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYearTv'", TextView.class);
    // Kept as a plain View because it serves only as the anchor for the year popup.
    target.mMainView = Utils.findRequiredView(source, R.id.main, "field 'mMainView'");
    view = Utils.findRequiredView(source, R.id.more, "method 'viewClick'");
    view7f090127 = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not open two year
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mTitleView = null;
    target.mTextEmpty = null;
    target.mYearTv = null;
    target.mMainView = null;

    // Clearing the listener releases the captured activity reference held by the anonymous
    // listener.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
