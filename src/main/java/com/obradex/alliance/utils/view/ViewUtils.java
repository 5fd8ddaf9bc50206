package com.obradex.alliance.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/** Shared looks for views. */
public class ViewUtils {

    /** Sets the figure typeface used for amounts. */
    public static void setTextType(Context context, TextView textView) {
        // If the family is missing, the default one is used, still in bold.
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
