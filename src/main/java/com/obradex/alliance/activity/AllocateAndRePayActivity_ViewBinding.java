/*
 * Attaches AllocateAndRePayActivity's annotated fields to views under a root view using the Utils
 * helpers from ButterKnife, which throw when a required view is missing or has the wrong type. It
 * also wires clicks on text_right, sum_jiju, check, shao and search to the activity's handler
 * methods. Each clickable view is kept in its own field so unbind can detach its listener later.
 * unbind runs once: it nulls target first, so a second call throws IllegalStateException. It then
 * clears every bound field and listener.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllocateAndRePayActivity_ViewBinding implements Unbinder {
  private AllocateAndRePayActivity target;

  /**
   * Keeps the clicked view bound below so unbind can remove its listener; the four fields that
   * follow serve the same purpose.
   */
  private View view2131297165;

  private View view2131297129;

  private View view2131296463;

  private View view2131297068;

  private View view2131297043;

  @UiThread
  public AllocateAndRePayActivity_ViewBinding(AllocateAndRePayActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocateAndRePayActivity_ViewBinding(final AllocateAndRePayActivity target, View source) {
    this.target = target;

    View view;
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // text_right and sum_jiju both route to onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onViewClicked'");
    target.textRight = Utils.castView(view, R.id.text_right, "field 'textRight'", TextView.class);
    view2131297165 = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread, then forwards the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'titleLinear'", LinearLayout.class);
    target.activityJijuDiaoBo = Utils.findRequiredViewAsType(source, R.id.activity_jiju_diao_bo, "field 'activityJijuDiaoBo'", RelativeLayout.class);
    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.personRecycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'personRecycle'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sum_jiju, "field 'sum_jiju' and method 'onViewClicked'");
    target.sum_jiju = Utils.castView(view, R.id.sum_jiju, "field 'sum_jiju'", TextView.class);
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edit_left = Utils.findRequiredViewAsType(source, R.id.edit_left, "field 'edit_left'", EditText.class);
    target.edit_right = Utils.findRequiredViewAsType(source, R.id.edit_right, "field 'edit_right'", EditText.class);
    // The checkbox is bound both as a field and as a click target. check() then reads its
    // already-toggled state.
    view = Utils.findRequiredView(source, R.id.check, "field 'checkView' and method 'check'");
    target.checkView = Utils.castView(view, R.id.check, "field 'checkView'", CheckBox.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.check();
      }
    });
    // shao and search are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.shao, "method 'scanningImg'");
    view2131297068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanningImg(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocateAndRePayActivity target = this.target;
    // Fails on a second unbind because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.imageRight = null;
    target.titleLinear = null;
    target.activityJijuDiaoBo = null;
    target.textEmpty = null;
    target.personRecycle = null;
    target.sum_jiju = null;
    target.edit_left = null;
    target.edit_right = null;
    target.checkView = null;

    // Detaching each listener drops its reference to the activity, along with the field reset
    // below it.
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297068.setOnClickListener(null);
    view2131297068 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
