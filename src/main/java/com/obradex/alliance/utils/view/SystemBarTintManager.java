/*
 * Adds a full-width view, one status bar high, at the top of the activity's decor view and lets
 * callers show it and set its colour. It starts hidden, so nothing shows until
 * setStatusBarTintEnabled(true).
 */
package com.obradex.alliance.utils.view;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Colours the area under a translucent status bar with a view laid over the window's top. */
public class SystemBarTintManager {

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        statusBarTintView = new View(activity);
        Resources res = activity.getResources();
        // The platform's own dimension; if the lookup finds none the height is 0 and the tint
        // covers nothing.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, id > 0 ? res.getDimensionPixelSize(id) : 0);
        // The decor view is a FrameLayout, so TOP gravity pins the view to the window's top edge.
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }
}
