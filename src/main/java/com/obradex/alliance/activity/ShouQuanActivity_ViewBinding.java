/*
 * Looks up the authorization letter screen's views by id and stores them in the matching fields of
 * the activity. When bound, the screen reads these fields. Every lookup is required and
 * type-checked, so a missing id or a wrong view class throws while binding. This binding wires up
 * no click handlers, so unbind only has to null the same fields.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class ShouQuanActivity_ViewBinding implements Unbinder {
  private ShouQuanActivity target;

  /**
   * Uses the window's decor view as the search root, so this must run after the activity's content
   * view is set.
   */
  @UiThread
  public ShouQuanActivity_ViewBinding(ShouQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouQuanActivity_ViewBinding(ShouQuanActivity target, View source) {
    // The activity is kept so unbind can later clear the same fields it fills here.
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException, naming the field in its message,
    // when the id is absent or the view cannot be cast to the given class.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.imag_ma = Utils.findRequiredViewAsType(source, R.id.imag_ma, "field 'imag_ma'", ImageView.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'titleLinear'", LinearLayout.class);
    target.shouqianNo = Utils.findRequiredViewAsType(source, R.id.shouqian_No, "field 'shouqianNo'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is cleared, because the nulling below
    // still needs it.
    ShouQuanActivity target = this.target;
    // A null target means unbind has already run, so a second call fails at once instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.imageRight = null;
    target.imag_ma = null;
    target.titleLinear = null;
    target.shouqianNo = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.dateTv = null;
    target.tvCompany = null;
  }
}
