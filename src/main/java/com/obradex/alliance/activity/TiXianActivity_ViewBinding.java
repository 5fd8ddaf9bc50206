/*
 * Connects TiXianActivity's annotated view fields and click handlers to the views in a layout. The
 * constructor looks up each view by id and assigns it to the activity's field. It wires all_tixian
 * and btn_next to onViewClicked and bank to toBank through debouncing listeners, and keeps those
 * three views so unbind can detach them. unbind clears every field and listener, and it can be
 * called only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

/**
 * Holds the target until unbind, which uses it to clear the activity's fields.
 */
public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View allTixianView;
  private View btnNextView;
  private View bankView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing or the view has another type. The quoted
    // field names appear in that error.
    target.tvPrfioCance = Utils.findRequiredViewAsType(source, R.id.tv_prfio_cance, "field 'tvPrfioCance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_tixian, "field 'allTixian' and method 'onViewClicked'");
    target.allTixian = Utils.castView(view, R.id.all_tixian, "field 'allTixian'", TextView.class);
    allTixianView = view;
    // The debouncing listener ignores a second click that comes too quickly, which limits
    // duplicate next requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityYanJin = Utils.findRequiredViewAsType(source, R.id.activity_yan_jin, "field 'activityYanJin'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.defaultName = Utils.findRequiredViewAsType(source, R.id.tv_default_name, "field 'defaultName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_legalPerson, "field 'name'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'bankNo'", TextView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank, "field 'swipe_content' and method 'toBank'");
    target.swipe_content = Utils.castView(view, R.id.bank, "field 'swipe_content'", RelativeLayout.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBank();
      }
    });
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrfioCance = null;
    target.allTixian = null;
    target.btnNext = null;
    target.activityYanJin = null;
    target.tvBankName = null;
    target.defaultName = null;
    target.name = null;
    target.bankNo = null;
    target.mEditView = null;
    target.swipe_content = null;
    target.iv_icon = null;
    target.remark = null;
    target.titleView = null;

    // Detaching the listeners drops their references to the target activity.
    allTixianView.setOnClickListener(null);
    allTixianView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    bankView.setOnClickListener(null);
    bankView = null;
  }
}
