package com.obradex.alliance.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/** A dialog in the given theme whose content the caller sets. */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int themeResId) {
        // No layout is set here, so the caller must supply the content view before showing.
        super(context, themeResId);
    }
}
