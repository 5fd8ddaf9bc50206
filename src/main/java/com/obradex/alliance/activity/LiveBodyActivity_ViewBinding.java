/*
 * Binds LiveBodyActivity's mTitleView from R.id.titleView through ButterKnife and clears it again
 * on unbind.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class LiveBodyActivity_ViewBinding implements Unbinder {
  private LiveBodyActivity target;

  @UiThread
  public LiveBodyActivity_ViewBinding(LiveBodyActivity target) {
    // Uses the window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBodyActivity_ViewBinding(LiveBodyActivity target, View source) {
    this.target = target;

    // This lookup is required; the string names the field in the error reported if R.id.titleView
    // is absent.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBodyActivity target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
  }
}
