package com.obradex.alliance.card;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.obradex.alliance.Phone.tap;
import static org.robolectric.Shadows.shadowOf;

/** What the card tests share: the stand-in camera, dialog texts and the server's records. */
class Cards {

    /** A fresh server and the user signed in. */
    static void start(String phone) {
        // The server is rebuilt before signing in, so the sign-in reads the new state.
        Phone.freshServer();
        signIn(phone);
    }

    /** The user signed in, camera and storage allowed. */
    static void signIn(String phone) {
        // All seeded users share this password.
        Phone.signIn(phone, "abc12345");
        // Granted before any screen opens, so camera and storage requests go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        try {
            // Butterknife ignores clicks until a runnable it posted runs; an earlier test's looper may have dropped it.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Takes the picture the screen asked the camera for: types the words the card shows and hands the photo back. */
    static void shoot(Activity from, String... words) {
        // Precondition: the screen has just started the camera. The intent is consumed, so each
        // shoot needs its own tap before it.
        Intent asked = shadowOf(from).getNextStartedActivity();
        Activity camera = Phone.open(asked);
        List<View> views = all(camera.getWindow().getDecorView());
        // Words go to EditTexts in tree order. Extra words are ignored, and too few throw
        // ArrayIndexOutOfBoundsException.
        int i = 0;
        for (View view : views) {
            if (view instanceof EditText) {
                ((EditText) view).setText(words[i++]);
            }
        }
        // Every button is tapped, in tree order, once the text is in.
        for (View view : views) {
            if (view instanceof Button) {
                tap(view);
            }
        }
        // Hands the camera's own result code and intent back to the asking screen, then idles so
        // it can handle them.
        shadowOf(from).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Phone.idle();
    }

    /**
     * Depth first, parent before children, root included.
     */
    static List<View> all(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return views;
    }

    /** Every text the latest dialog shows, one after another. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        for (View view : all(dialog.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                // The '|' keeps neighbouring texts from running together in contains checks.
                text.append(((TextView) view).getText()).append('|');
            }
        }
        return text.toString();
    }

    /** The user's records the server holds under state[kind][phone]. */
    static JsonArray records(String kind, String phone) {
        return Phone.server().state.getAsJsonObject(kind).getAsJsonArray(phone);
    }

    /**
     * Ids are compared as strings. Returns null when none matches, and callers that chain get()
     * then throw NullPointerException.
     */
    static JsonObject record(String kind, String phone, String id) {
        for (int i = 0; i < records(kind, phone).size(); i++) {
            JsonObject record = records(kind, phone).get(i).getAsJsonObject();
            if (record.get("id").getAsString().equals(id)) {
                return record;
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
