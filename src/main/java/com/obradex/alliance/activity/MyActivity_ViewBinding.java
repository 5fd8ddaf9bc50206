/*
 * Binds MyActivity's views by id and wires the avatar and the save button to onViewClicked,
 * keeping those two views so unbind can remove their listeners. Text views are looked up with
 * findRequiredViewAsType. The avatar is first found as a plain view and then cast to ImageView,
 * because it serves both as a field and as a click source. Both listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeated clicks.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * Kept only so unbind can detach the click listeners. The save button has no field on the
   * activity.
   */
  private View myHeaderView;
  private View mySaveView;

  @UiThread
  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.myCode = Utils.findRequiredViewAsType(source, R.id.my_code, "field 'myCode'", TextView.class);
    target.myGrade = Utils.findRequiredViewAsType(source, R.id.my_grade, "field 'myGrade'", TextView.class);
    target.myRefree = Utils.findRequiredViewAsType(source, R.id.my_refree, "field 'myRefree'", TextView.class);
    target.myNick = Utils.findRequiredViewAsType(source, R.id.my_nick, "field 'myNick'", EditText.class);
    // The error text names both the field and the method, since this one view feeds both of them.
    view = Utils.findRequiredView(source, R.id.my_header, "field 'myHeader' and method 'onViewClicked'");
    target.myHeader = Utils.castView(view, R.id.my_header, "field 'myHeader'", ImageView.class);
    myHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button must exist, but it only gets a listener, not a field.
    view = Utils.findRequiredView(source, R.id.my_save, "method 'onViewClicked'");
    mySaveView = view;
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
    MyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.myHeader = null;
    target.myName = null;
    target.myPhone = null;
    target.myCode = null;
    target.myGrade = null;
    target.myRefree = null;
    target.myNick = null;

    // Detaching the listeners drops their references to the activity. The view fields are nulled
    // afterwards so a repeated unbind cannot reach them.
    myHeaderView.setOnClickListener(null);
    myHeaderView = null;
    mySaveView.setOnClickListener(null);
    mySaveView = null;
  }
}
