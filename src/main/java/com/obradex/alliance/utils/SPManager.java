/*
 * Wraps one private SharedPreferences file, named after the app's package and reached through
 * XApplication. It offers helpers to clear the file, remove a key and store a string. Every write
 * uses apply, so changes reach memory at once and disk asynchronously.
 */
package com.obradex.alliance.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obradex.alliance.global.XApplication;

/**
 * SharedPreferences 管理存储
 */

public class SPManager {

    /**
     * 获取SharedPreferences
     */
    public static SharedPreferences getSharedPreferences() {
        return XApplication.getInstance().getSharedPreferences(XApplication.getInstance().getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * 删除全部
     */
    public static void deleteSharedPreferences() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear().apply();
    }

    /**
     * 移除某一内容
     */
    public static void removeImageSharedPreferences(String key) {
        // Removes whatever key is given, not only image entries.
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key).apply();
    }

    /**
     * 存储SharedPreferences
     */
    public static void addSharedPreferences(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
