/*
 * Looks up each of ToolsHolder's eleven view fields in the row layout by id and assigns it, then
 * nulls them all on unbind. Each lookup is required: a missing id throws with a message naming the
 * field, and the typed lookups also check the view's class, so the right id must be an ImageView
 * in this layout even though RecordHolder binds the same id as a plain View.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class ToolsHolder_ViewBinding implements Unbinder {
  private ToolsHolder target;

  @UiThread
  public ToolsHolder_ViewBinding(ToolsHolder target, View source) {
    this.target = target;

    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImg'", ImageView.class);
    target.oneView = Utils.findRequiredViewAsType(source, R.id.one, "field 'oneView'", LinearLayout.class);
    target.twoView = Utils.findRequiredViewAsType(source, R.id.two, "field 'twoView'", LinearLayout.class);
    target.threeView = Utils.findRequiredViewAsType(source, R.id.three, "field 'threeView'", LinearLayout.class);
    target.checkToolsView = Utils.findRequiredViewAsType(source, R.id.check_tools, "field 'checkToolsView'", CheckBox.class);
    // Bound as a plain View to match the field's type; the holder only sets a click listener on
    // it.
    target.mainView = Utils.findRequiredView(source, R.id.main, "field 'mainView'");
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsHolder target = this.target;
    // Unbinding a second time throws, since the first call cleared the target before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snTv = null;
    target.nameTv = null;
    target.rightImg = null;
    target.oneView = null;
    target.twoView = null;
    target.threeView = null;
    target.checkToolsView = null;
    target.mainView = null;
    target.mTypeTv = null;
    target.moneyTv = null;
    target.img = null;
  }
}
