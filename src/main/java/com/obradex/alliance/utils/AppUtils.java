/*
 * Answers questions about the app and device through static helpers, each querying the system
 * afresh with no caching. Version, package, device id and resource lookup use the application
 * context from XApplication; screen size and network status use the Context passed in, the tint
 * uses the Activity, and the MAC lookup walks the network interfaces.
 */
package com.obradex.alliance.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.obradex.alliance.global.XApplication;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/** App and device facts: version, package, screen, device id, network. */
public class AppUtils {

    /** The versionName of the installed app. */
    public static String getAppVersion() {
        Context context = XApplication.getContext();
        try {
            // Reads the app's own package, so the NameNotFoundException is not expected; it is
            // rethrown unchecked so callers need no try block.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppPackage() {
        return XApplication.getContext().getPackageName();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(XApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getOSVersion() {
        // The SDK level as text, e.g. 28 gives "28", not the release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static int getScreenWidth(Context context) {
        // In pixels for the current configuration, so width and height swap when the orientation
        // changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The Wi-Fi interface's hardware address, "" when the device shows none. */
    public static String getMacAdress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Skips every interface but wlan0 (compared ignoring case) and any without a
                // hardware address, so the first matching interface decides the result.
                if (!ni.getName().equalsIgnoreCase("wlan0") || mac == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Two upper-case hex digits per byte, with ':' added before all but the first;
                    // bytes 0x0A, 0x1B give "0A:1B".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            // On SocketException the loop ends and the method falls through to return "".
            e.printStackTrace();
        }
        return "";
    }

    /** The active network's type name ("WIFI", "MOBILE", ...), or "NONE". */
    public static String getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Gives "NONE" both when there is no active network and when one exists but is not
        // connected.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    /** The mipmap id with this name in the app's package, 0 if there is none. */
    public static int getIdByName(String name) {
        Context context = XApplication.getContext();
        // Looks only among mipmap resources, so a drawable with the same name is not found.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /** Colours the status bar with the colour resource. */
    public static void setTint(Activity activity, int colorRes) {
        // Window.setStatusBarColor exists from API level 21; colorRes must be a colour resource
        // id, which ContextCompat resolves to an ARGB int.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
