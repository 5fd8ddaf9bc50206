// Stand-in for Umeng push's PushAgent (com.umeng.message): no push service here; the app start is only logged.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start: " + context.getPackageName());
    }
}
