// Stand-in for the ViseLog logging library: hands each message on to android.util.Log.
package com.vise.log;

import android.util.Log;

import java.util.Arrays;

public class ViseLog {
    private static final String TAG = "ViseLog";

    public static void d(Object... messages) {
        Log.d(TAG, text(messages));
    }

    public static void i(Object... messages) {
        Log.i(TAG, text(messages));
    }

    public static void e(Object... messages) {
        if (messages.length == 1 && messages[0] instanceof Throwable) {
            Log.e(TAG, "", (Throwable) messages[0]);
        } else {
            Log.e(TAG, text(messages));
        }
    }

    private static String text(Object[] messages) {
        return messages.length == 1 ? String.valueOf(messages[0]) : Arrays.toString(messages);
    }
}
