// Stand-in for Umeng analytics (com.umeng.analytics): events are only written to the log; nothing leaves the machine.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("MobclickAgent", eventId + " " + label);
    }
}
