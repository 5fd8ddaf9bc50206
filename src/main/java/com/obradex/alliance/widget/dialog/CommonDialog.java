package com.obradex.alliance.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obradex.alliance.R;

/** A question with an OK button and, when made visible, a cancel button; the caller sets texts and actions. */
public class CommonDialog extends Dialog {

    private final TextView content;
    private final TextView cancel;
    private final TextView ok;

    public CommonDialog(Context context) {
        super(context);
        // The title bar has to be dropped before setContentView, because a window refuses feature
        // requests once its content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        content = findViewById(R.id.content);
        cancel = findViewById(R.id.cancel);
        ok = findViewById(R.id.ok);
    }

    /**
     * These getters hand out the views so the caller can set text and listeners. No click here
     * closes the dialog by itself.
     */
    public TextView getContent() {
        return content;
    }

    public TextView getCancel() {
        return cancel;
    }

    public TextView getOk() {
        return ok;
    }
}
