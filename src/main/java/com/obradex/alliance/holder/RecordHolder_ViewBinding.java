/*
 * Wires RecordHolder's view fields to views looked up by id in the row layout, and nulls them
 * again on unbind. Each lookup is required, so a layout missing any of the five ids fails at
 * binding time with an exception naming the field.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class RecordHolder_ViewBinding implements Unbinder {
  private RecordHolder target;

  @UiThread
  public RecordHolder_ViewBinding(RecordHolder target, View source) {
    this.target = target;

    target.RemitAmount = Utils.findRequiredViewAsType(source, R.id.RemitAmount, "field 'RemitAmount'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.CreateTime = Utils.findRequiredViewAsType(source, R.id.CreateTime, "field 'CreateTime'", TextView.class);
    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordHolder target = this.target;
    // A second unbind call throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RemitAmount = null;
    target.type = null;
    target.CreateTime = null;
    target.main = null;
    target.right = null;
  }
}
