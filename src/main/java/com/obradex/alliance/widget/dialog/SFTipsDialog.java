package com.obradex.alliance.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.obradex.alliance.R;

/** A notice with a title, a text and one button; the caller sets the button's text and action. */
public class SFTipsDialog extends Dialog {

    private final TextView title;
    private final TextView content;
    private final TextView button;

    public SFTipsDialog(Context context) {
        super(context);
        // Must come before setContentView, as in the other dialogs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sf_tips);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        button = findViewById(R.id.button);
    }

    /** Neither back nor a touch outside closes the dialog. */
    public void setUnCanBack() {
        // Both are needed: setCancelable alone leaves the outside-touch setting as it was.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * This override writes into the layout's own title view, because the window title is turned
     * off by FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * No listener is set on the button here, so until the caller sets one, a tap does not close
     * the dialog.
     */
    public TextView getButton() {
        return button;
    }
}
