/*
 * Butter Knife binding for PayPasswordConfirmActivity. The constructor looks up the password view,
 * title and commit button by id in the source view (the window's decor view by default) and
 * assigns them to the activity's fields. It also routes commit clicks to commit(). unbind()
 * reverses this.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;

public class PayPasswordConfirmActivity_ViewBinding implements Unbinder {
  private PayPasswordConfirmActivity target;

  /**
   * This reference is kept only so unbind() can detach the click listener after the activity field
   * is cleared.
   */
  private View commitView;

  @UiThread
  public PayPasswordConfirmActivity_ViewBinding(PayPasswordConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordConfirmActivity_ViewBinding(final PayPasswordConfirmActivity target, View source) {
    this.target = target;

    View view;
    // The lookups are "required": a view missing from the layout fails here, so binding must
    // follow setting the content view.
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.passWordView, "field 'passWordView'", SfPayPassWordView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // which keeps commit() from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordConfirmActivity target = this.target;
    // A second unbind() throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passWordView = null;
    target.titleView = null;
    target.commit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
