/*
 * Butter Knife binding for ToolDetail2Activity. The constructors set its title, list and
 * empty-state fields from the view tree, and unbind nulls them and the stored target.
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

public class ToolDetail2Activity_ViewBinding implements Unbinder {
  private ToolDetail2Activity target;

  @UiThread
  public ToolDetail2Activity_ViewBinding(ToolDetail2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolDetail2Activity_ViewBinding(ToolDetail2Activity target, View source) {
    this.target = target;

    // Throws IllegalStateException when the id is absent or the view has the wrong class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // textEmpty is declared as a plain View, so only its presence is required and no type cast is
    // made.
    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolDetail2Activity target = this.target;
    // This guard lets unbind run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.textEmpty = null;
  }
}
