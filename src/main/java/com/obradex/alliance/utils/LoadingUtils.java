package com.obradex.alliance.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** The one "please wait" dialog of the app. */
public class LoadingUtils {

    /**
     * Only the most recent dialog is kept, together with the context it was built on.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDlg(Context context) {
        showProgressDlg(context, "加载中...");
    }

    /** Shows a spinner with the message, replacing one still shown. */
    public static void showProgressDlg(Context context, String message) {
        // The previous dialog is closed first so it doesn't stay on screen with nothing left to
        // dismiss it.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // A touch outside the dialog doesn't close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        closeProgressDialogObject(progressDialog);
        // The field is cleared so that a second close does nothing.
        progressDialog = null;
    }

    /** Dismisses the given dialog if it is shown. */
    public static void closeProgressDialogObject(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
