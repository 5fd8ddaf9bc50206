/*
 * App-wide settings: log and feature flags, a default error message, a login cache duration, and
 * external-storage paths resolved once when the class loads.
 */
package com.obradex.alliance.global;

import android.os.Environment;

public class AppConfig {

    public static final boolean DEBUG = true;
    public static final String message = "系统繁忙请重试~";

    /**
     * Evaluates in int arithmetic to 129,600,000 ms, which is 36 hours, and is then widened to
     * long.
     */
    public static final long LOGIN_CACHE_DURATION =24 * 60 * 60 * 1000 * 6 / 4;
    //sdcard root
    public static final String SDCARD_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    //cache dir
    public static final String DEFAULT_CACHE_DIR = SDCARD_DIR + "/PLDroidPlayer";

    public static String USER_NO = "";

    public static boolean isShowLog = true;

    public static boolean isWriteLog = true;

    public static boolean isDuiHuan = false;

}
