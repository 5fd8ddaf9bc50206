package com.obradex.alliance.utils.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obradex.alliance.activity.MessDetailActivity;
import com.obradex.alliance.activity.NoticeListActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.PushNotice;
import com.obradex.alliance.utils.AppUtils;
import com.vise.log.ViseLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the screen a push points at: its page ("url", with the user's identity appended) in the web
 * screen, else the message ("id") in the detail screen, else the message list.
 */
public class PushUtils {

    /**
     * body is the tapped push as JSON: {"body": {"title": ..., "text": ...}, "extra": {"url": ..., "id": ...}}.
     * Without a body (an ordinary start) nothing opens.
     */
    public static void getToActivity(Context context, String body) {
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            // A missing "extra" or "body" yields empty values, which lead to the message list.
            JSONObject extra = json.optJSONObject("extra");
            JSONObject content = json.optJSONObject("body");
            open(extra == null ? "" : extra.optString("url"), extra == null ? "" : extra.optString("id"),
                    content == null ? "" : content.optString("title"));
        } catch (JSONException e) {
            // A body that isn't valid JSON is only logged, and nothing opens.
            ViseLog.e(e);
        }
    }

    /** A tapped row of the push-message list. */
    public static void messListToActivity(Activity activity, PushNotice.DataBean bean) {
        // Rows from the list are routed exactly as a tapped push would be.
        open(bean.getUrl(), bean.getId(), bean.getTitle());
    }

    private static void open(String url, String id, String title) {
        Map<String, String> map = new HashMap<>();
        // A url wins over an id, and the list opens only when both are empty.
        if (!TextUtils.isEmpty(url)) {
            // A url can only be followed while a "loginModel" is stored.
            LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
            // The values are appended as they stand, without URL encoding.
            map.put("url", url + "?customerNo=" + loginModel.getCustomerNo() + "&ukey="
                    + XApplication.getInstance().getString("u_key") + "&uid=" + loginModel.getId()
                    + "&version=" + AppUtils.getAppVersion());
            map.put("title", title);
            NavigationController.getInstance().jumpTo(WebActivity.class, map);
        } else if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
            NavigationController.getInstance().jumpTo(MessDetailActivity.class, map);
        } else {
            // The list screen opens with no extras.
            NavigationController.getInstance().jumpTo(NoticeListActivity.class, null);
        }
    }
}
