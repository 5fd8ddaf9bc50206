/*
 * Keeps a process-wide list of live activities and offers navigation helpers built on it. As
 * ActivityLifecycleCallbacks, it appends each activity in onActivityCreated and drops it in
 * onActivityDestroyed. The list therefore holds only activities created while this singleton is
 * registered with the Application. The last entry counts as the current activity: jumpTo launches
 * from it, and clear, clear2 and closeQRcodeActivity finish entries from the top down.
 */
package com.obradex.alliance.utils.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.MainActivity;
import com.vise.log.ViseLog;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NavigationController implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and shared by the single instance, ordered by creation with the oldest first. It is
     * updated from lifecycle callbacks, which run on the main thread.
     */
    private final static ArrayList<Activity> activities = new ArrayList<>();

    private NavigationController() {
    }

    /**
     * 启动Activity并传值
     */
    public void jumpTo(Class clazz, Map<String, ?> map) {
        // Does nothing when no activity is tracked.
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, clazz);
            if (map != null) {
                ViseLog.d(map);
                Iterator<String> iterator = map.keySet().iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each value is sent as a string extra, and null or empty values are skipped.
                    // Example: {"id": 5, "note": ""} yields only the extra id = "5".
                    String value = map.get(key) == null ? "" : String.valueOf(map.get(key));
                    if (!TextUtils.isEmpty(value)) {
                        intent.putExtra(key, value);
                    }
                }
            }
            currentActivity.startActivity(intent);
        }


    }

    public void goToLogin() {
        // startActivity only queues the launch, so clear then finishes the activities tracked at
        // this point. goToMain follows the same order.
        getInstance().jumpTo(LoginActivity.class, null);
        NavigationController.getInstance().clear();
    }

    public void goToMain() {
        getInstance().jumpTo(MainActivity.class, null);
        NavigationController.getInstance().clear();
    }

    /**
     * 查询activity是否存在
     *
     * @return 存在true，不存在false
     */
    public static boolean isExsitMianActivity(Context context, Class<?> cls) {
        // Returns true only if the class resolves to an activity through the package manager and
        // is also the base activity of one of up to 10 running tasks reported by ActivityManager.
        Intent intent = new Intent(context, cls);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean exists = false;
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10); // 获取最近的10个任务的信息
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    exists = true;
                    break;
                }
            }
        }
        return exists;
    }


    public Activity getCurrentActivity() {
        if (!activities.isEmpty()) {
            // This is the most recently created activity that has not yet been destroyed.
            return activities.get(activities.size() - 1);
        }
        return null;
    }

    /**
     * 关闭所有activity
     */
    public void clear() {
        if (!activities.isEmpty()) {
            // Walks from the top down so that remove(i) never shifts an index not yet visited.
            // When onActivityDestroyed fires later, the activity is already gone from the list.
            for (int i = activities.size() - 1; i >= 0; i--) {
                activities.get(i).finish();
                activities.remove(i);
            }
        }
    }

    /**
     * 关闭扫描二维码的页面
     */
    public void closeQRcodeActivity() {
        if (!activities.isEmpty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                // Only CaptureActivity instances are finished and removed; all other entries keep
                // their order.
                if (activities.get(i) instanceof CaptureActivity) {
                    activities.get(i).finish();
                    activities.remove(i);
                }
            }
        }
    }

    /**
     * Has the same effect as clear: every tracked activity is finished and removed, newest first.
     */
    public void clear2() {
        if (!activities.isEmpty()) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                activities.get(i).finish();
                activities.remove(i);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ViseLog.i("onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ViseLog.i("onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public static NavigationController getInstance() {
        // Uses the lazy holder idiom, so INSTANCE is built on the first getInstance call and class
        // initialization ensures there is only one.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NavigationController INSTANCE = new NavigationController();
    }
}
