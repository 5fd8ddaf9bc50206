/*
 * Builds a transfer-instructions dialog from the JSON of an order answer. Each known field with a
 * non-empty value becomes one labelled line. OK dismisses the dialog and opens OrderResultActivity
 * through NavigationController; when the dialog was built on an Activity, it also sets RESULT_OK
 * on that Activity and finishes it. JSON that does not parse fails in the constructor, so no
 * dialog is ever shown with partial text.
 */
package com.obradex.alliance.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.OrderResultActivity;
import com.obradex.alliance.utils.view.NavigationController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * After a transfer order: shows where to transfer the money (from the order answer's JSON), then
 * opens the order result screen and closes the ordering screen.
 */
public class ResultOrderDialog extends Dialog {

    /**
     * Each row pairs a JSON key with the label shown before its value. Row order is the display
     * order.
     */
    private static final String[][] FIELDS = {{"orderno", "订单号"}, {"amount", "转账金额"},
            {"accountName", "收款户名"}, {"bankName", "收款银行"}, {"accountNo", "收款账号"}};

    public ResultOrderDialog(Context context, String json) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result_order);
        StringBuilder info = new StringBuilder();
        try {
            JSONObject object = new JSONObject(json);
            for (String[] field : FIELDS) {
                // optString gives "" for a missing key, so that field's line is left out.
                String value = object.optString(field[0]);
                if (!TextUtils.isEmpty(value)) {
                    // The newline goes only before the second and later lines, so there is no
                    // leading blank line. For example, an answer with only amount and bankName
                    // gives exactly two lines.
                    info.append(info.length() > 0 ? "\n" : "").append(field[1]).append("：").append(value);
                }
            }
        } catch (JSONException e) {
            // The checked exception becomes an unchecked one whose message is the raw JSON, so the
            // caller sees the answer that failed.
            throw new IllegalArgumentException(json, e);
        }
        ((TextView) findViewById(R.id.transfer_info)).setText(info);
        findViewById(R.id.ok).setOnClickListener(v -> {
            dismiss();
            NavigationController.getInstance().jumpTo(OrderResultActivity.class, null);
            // With a context that is not an Activity, only the navigation happens and nothing is
            // finished.
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK);
                ((Activity) context).finish();
            }
        });
    }
}
