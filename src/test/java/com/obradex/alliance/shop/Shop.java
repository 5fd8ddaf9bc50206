package com.obradex.alliance.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AddressMangerActivity;
import com.obradex.alliance.widget.dialog.CommonDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.obradex.alliance.Phone.tap;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests share: signing in, the server's records, lists, dialogs and the pay-password keypad. */
class Shop {
    /**
     * The account's phone number. The server keys each user's records by it.
     */
    static final String USER = "13800000001";

    static void signIn() {
        Phone.freshServer();
        Phone.signIn(USER, "abc12345");
    }

    /** Signs in as a user who has set no default address, so the order screens start without one. */
    static void signInWithoutAddress() {
        signIn();
        // Signs in again after clearing the flag, so the app picks up the changed user.
        Phone.server().user(USER).addProperty("addressflag", "0");
        Phone.signIn(USER, "abc12345");
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The user's records of a kind at the server stand-in. */
    static JsonArray records(String kind) {
        // Records are grouped by kind, then by user.
        return Phone.server().state.getAsJsonObject(kind).getAsJsonArray(USER);
    }

    /**
     * Makes the server stand-in fail every request that reads state[kind][key], as a connection error, until
     * the step given back puts it back.
     */
    static Runnable failing(String kind, String key) {
        // Swaps the value under the server object's lock, and the restore takes the same lock.
        // held is the same element put back, so edits made to it meanwhile stay.
        synchronized (Phone.server()) {
            JsonObject holder = Phone.server().state.getAsJsonObject(kind);
            JsonElement held = holder.remove(key);
            // The key stays present but holds a string in place of the records, so reads of it
            // fail.
            holder.addProperty(key, "unreadable");
            return () -> {
                synchronized (Phone.server()) {
                    holder.add(key, held);
                }
            };
        }
    }

    /**
     * Returns the first match, or null. Every record before the match needs the field, or
     * getAsString on the missing value throws.
     */
    static JsonObject record(String kind, String field, String value) {
        for (JsonElement each : records(kind)) {
            if (each.getAsJsonObject().get(field).getAsString().equals(value)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** A page of the screen's R.id.viewPager, shown. */
    static Fragment page(FragmentActivity host, int page) {
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Lets the pager make the page, so the lookup by FragmentPagerAdapter's tag finds it.
        Phone.idle();
        return host.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
    }

    /** The list of a pager's page, once it holds this many rows. */
    static RecyclerView rows(FragmentActivity host, int page, int id, int count) {
        return rows(page(host, page).getView(), id, count);
    }

    static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // Waits for exactly count items and, unless count is 0, for laid-out rows, so getChildAt
        // returns a row.
        Phone.until(() -> list.getAdapter().getItemCount() == count && (count == 0 || list.getChildCount() > 0));
        return list;
    }

    /** The question dialog shown last, or null. */
    static CommonDialog question() {
        // Walks the shown dialogs newest first and skips closed ones, so a question already
        // dismissed is never returned.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof CommonDialog && dialog.isShowing()) {
                return (CommonDialog) dialog;
            }
        }
        return null;
    }

    /** Picks the user's first address in the address list that the screen opened in select mode. */
    static void pickAddress(Activity from) {
        AddressMangerActivity addresses = Phone.next(from);
        RecyclerView list = addresses.findViewById(R.id.brank_Recycle);
        Phone.until(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0));
    }

    /** Types the digits on the keypad of the pay-password pop-up now shown. */
    static void typePayPassword(String password) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Presses a button labelled with each char in turn. A char with no such button is skipped
        // without a sign.
        for (char digit : password.toCharArray()) {
            press((ViewGroup) pop.getContentView(), String.valueOf(digit));
        }
    }

    /**
     * Searches depth-first and stops at the first button tapped, returning true.
     */
    private static boolean press(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.equals(((Button) child).getText().toString())) {
                tap(child);
                return true;
            }
            if (child instanceof ViewGroup && press((ViewGroup) child, label)) {
                return true;
            }
        }
        return false;
    }
}
