/*
 * Opens every activity that the package manifest declares, one after another, as a signed-in user.
 * Each is given the extras its callers pass. Every creation runs the full lifecycle up to resumed,
 * and posted work is then drained. Failures are collected rather than thrown, so one run lists
 * every screen that cannot open.
 */
package com.obradex.alliance.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.obradex.alliance.Phone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Every activity in the manifest can be created, for a logged-in user, with the extras its callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void settle() {
        // Resets shared app state after the test.
        Phone.settle();
    }

    @Test
    public void everyActivityInTheManifestOpens() throws Exception {
        // A fresh stub and a session, so screens that load user data at start have something to
        // show.
        Phone.freshServer();
        Phone.signIn("13800000001", "abc12345");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES fills the activities array from the manifest.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(app, info.name);
            // Keys extras by simple class name: the text after the last dot, so a.b.Foo gives Foo.
            extras(intent, info.name.substring(info.name.lastIndexOf('.') + 1));
            try {
                // setup drives create, start, post-create, resume and visible, so errors in any of
                // these surface here.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                // Runs work posted during setup, so failures in it are caught with the screen that
                // caused them.
                Phone.idle();
                activity.finish();
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        // The message lists every failure, one per line.
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    /** The extras that the screen's callers hand it (see the callers named). */
    private static void extras(Intent intent, String screen) {
        // Screens not named here are opened with no extras.
        switch (screen) {
            case "CoupDeliteActivity": // CouponFragment
                // A JSON coupon model, which the screen is given as a string extra.
                intent.putExtra("CouponModel", "{\"payamt\":50,\"conditionamt\":500,\"rewardType\":\"1\"}");
                break;
            case "CouponSelectActivity": // XianDanActivity, once its coupon list is read
                // This screen reads a static list on XianDanActivity instead of an extra, so that
                // list is set to an empty one first.
                XianDanActivity.listCoupon = new ArrayList<>();
                break;
            case "ForgetPasswordActivity": // LoginActivity's register link
                intent.putExtra("operationType", "sms_qpos_register").putExtra("type", "1");
                break;
            case "ProfitItemDetailActivity": // ProfitDetailActivity's rows
                intent.putExtra("info", "1").putExtra("pos", "0").putExtra("des", "2026-12-01")
                        .putExtra("starttime", "2026-12-01 00:00:00").putExtra("endtime", "2026-12-31 23:59:59");
                break;
            case "TiXianDetailActivity": // RecordHolder
                // Empty models are passed; the screen only needs the extra to be present.
                intent.putExtra("model", new com.obradex.alliance.model.RecordModle());
                break;
            case "UpBankCardPhone": // UpdateBankActivity
            case "UpdateBankActivity": // BankCardManagerActivity
                intent.putExtra("model", new com.obradex.alliance.model.BankCardModel());
                break;
            case "WebActivity": // MineFragment, SheZhiActivity and the other page links
                intent.putExtra("url", "https://h5.alliance-app.example/help");
                break;
            case "XiaDanDuiHuanActivity": // GoodDetailsActivity's exchange button
                // Goods as a JSON array, plus the quantity bounds that the exchange button passes.
                intent.putExtra("goods", "[{\"goodsId\":1,\"count\":1,\"unitPrice\":100}]")
                        .putExtra("couponId", "[]").putExtra("size", 1).putExtra("allSize", 1)
                        .putExtra("max", 5).putExtra("min", 1).putExtra("every", 1);
                break;
            default:
        }
    }
}
