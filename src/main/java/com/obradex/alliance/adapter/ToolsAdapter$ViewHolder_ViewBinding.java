/*
 * Connects the ToolsAdapter.ViewHolder fields to views in a row's layout and clears them again.
 * The constructor looks each view up by id in the given source view and assigns it to the holder;
 * unbind sets every field back to null and may run only once.
 */
package com.obradex.alliance.adapter;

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

public class ToolsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ToolsAdapter.ViewHolder target;

  @UiThread
  public ToolsAdapter$ViewHolder_ViewBinding(ToolsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightImg'", ImageView.class);
    target.oneView = Utils.findRequiredViewAsType(source, R.id.one, "field 'oneView'", LinearLayout.class);
    target.twoView = Utils.findRequiredViewAsType(source, R.id.two, "field 'twoView'", LinearLayout.class);
    target.threeView = Utils.findRequiredViewAsType(source, R.id.three, "field 'threeView'", LinearLayout.class);
    target.checkToolsView = Utils.findRequiredViewAsType(source, R.id.check_tools, "field 'checkToolsView'", CheckBox.class);
    // mainView is a plain View, so it is looked up without a type cast.
    target.mainView = Utils.findRequiredView(source, R.id.main, "field 'mainView'");
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type, "field 'mTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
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
