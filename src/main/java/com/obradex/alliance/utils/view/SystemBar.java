/*
 * Colours an activity's status bar according to the API level. From Lollipop on, the window's
 * status bar colour is set directly and null is returned. On KitKat the status bar is made
 * translucent, and a SystemBarTintManager paints the colour behind it and is returned. Below
 * KitKat nothing changes and null is returned, so callers must handle a null result.
 */
package com.obradex.alliance.utils.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obradex.alliance.R;

public class SystemBar {

    /**
     * color is a colour resource id, resolved to an ARGB int through ContextCompat before use.
     */
    public static SystemBarTintManager setSystemBar(Activity activity, int color) {
        return setSystemBarInner(activity, ContextCompat.getColor(activity, color));
    }

    public static SystemBarTintManager setSystemBar(Activity activity) {
        // Uses the app's colorAccent resource as the colour.
        return setSystemBarInner(activity, ContextCompat.getColor(activity, R.color.colorAccent));
    }

    /**
     * Takes a colour string such as "#FF0000" and parses it with Color.parseColor, which throws on
     * a string it cannot parse.
     */
    private static SystemBarTintManager setSystemBarInner(Activity activity, String color) {
        return setSystemBarInner(activity, Color.parseColor(color));
    }

    private static SystemBarTintManager setSystemBarInner(Activity activity, int color) {
        SystemBarTintManager tintManager = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
                // The translucent-status flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // added; setStatusBarColor has no effect without this pair.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
                View mChildView = mContentView.getChildAt(0);
                if (mChildView != null) {//注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View的. 预留出系统View的空间.
                    ViewCompat.setFitsSystemWindows(mChildView, true);
                }
            } else {
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // OR-ing the flag keeps the window's existing flags.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);

                // create our manager instance after the content view is set
                tintManager = new SystemBarTintManager(activity);
                // enable status bar tint
                tintManager.setStatusBarTintEnabled(true);
                // set a custom tint color for status bar
                tintManager.setTintColor(color);
            }

        }

        return tintManager;
    }
}
