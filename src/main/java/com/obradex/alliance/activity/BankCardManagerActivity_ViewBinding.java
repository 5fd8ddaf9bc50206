/*
 * Looks up BankCardManagerActivity's title view and RecyclerView by id under the given root and
 * assigns them to its fields. unbind nulls both fields and its own target.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class BankCardManagerActivity_ViewBinding implements Unbinder {
  private BankCardManagerActivity target;

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
  }
}
