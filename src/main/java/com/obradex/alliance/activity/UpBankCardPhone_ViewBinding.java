/*
 * Fills the five @BindView fields of UpBankCardPhone with views found by id under a root view, and
 * clears them on unbind. findRequiredViewAsType throws if an id is missing or the view has a
 * different type. unbind works once: a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class UpBankCardPhone_ViewBinding implements Unbinder {
  private UpBankCardPhone target;

  @UiThread
  public UpBankCardPhone_ViewBinding(UpBankCardPhone target) {
    // Uses the window's decor view as the root. This only finds views after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpBankCardPhone_ViewBinding(UpBankCardPhone target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.bank_no = Utils.findRequiredViewAsType(source, R.id.bank_no, "field 'bank_no'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpBankCardPhone target = this.target;
    // Nulling target before the fields are cleared makes any later unbind fail fast instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.no = null;
    target.bank_no = null;
    target.phone = null;
    target.save = null;
  }
}
