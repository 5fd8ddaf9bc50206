package com.obradex.alliance.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.obradex.alliance.utils.SPManager;
import com.obradex.alliance.utils.json.Convert;
import com.obradex.alliance.utils.view.NavigationController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The application: the app's key-value store, the form token and the start-up of what the code relies on.
 */
public class XApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that, and getContext throws.
     */
    private static XApplication instance;
    /**
     * Form token that the image-captcha addresses and every request carry.
     */
    public static String ID = UUID.randomUUID().toString().replace("-", "");
    private static boolean hasGotToken = false;
    private static boolean baiDuService = false;
    private final List<Activity> goodsActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered first, so NavigationController sees every activity from the first one on.
        registerActivityLifecycleCallbacks(NavigationController.getInstance());
        CrashHandler.getInstance().init(this);
        // The token arrives asynchronously; getHasGotToken stays false until onResult runs.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
                baiDuService = true;
            }

            @Override
            public void onError(OCRError error) {
                // Only hasGotToken is cleared here; baiDuService is left as it was.
                hasGotToken = false;
            }
        }, this);
    }

    public static XApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static boolean getHasGotToken() {
        return hasGotToken;
    }

    public static boolean isBaiDuService() {
        return baiDuService;
    }

    /**
     * The stored JSON under key as an object of the given class, null when nothing is stored.
     */
    public <T> T get(String key, Class<T> clazz) {
        String json = getString(key);
        // A missing or empty value returns null without parsing.
        return TextUtils.isEmpty(json) ? null : Convert.fromJson(json, clazz);
    }

    public String getString(String key) {
        // Returns null when the key was never stored.
        return SPManager.getSharedPreferences().getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        SPManager.getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * The shop screens are kept so that a finished order can close them all at once.
     */
    public void addGoodsActivity(Activity activity) {
        // The list holds every added screen until clearGoodsActivity runs; adding one twice keeps
        // it twice.
        goodsActivities.add(activity);
    }

    public void clearGoodsActivity() {
        for (Activity activity : goodsActivities) {
            activity.finish();
        }
        // Emptied after finishing every screen, so a second call finishes nothing.
        goodsActivities.clear();
    }
}
