package com.obradex.alliance.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.stub.Captcha;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.SfPayPassWordView;

import org.robolectric.shadows.ShadowToast;

import static com.obradex.alliance.Phone.tap;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the account screens: type, tap, read the captcha picture and the SMS on the phone. */
final class Steps {

    /**
     * Sets the text directly; no key events are sent.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and waits until a toast shows; gives its text. */
    static String tapForToast(Activity screen, int id) {
        // Clears earlier toasts, so one left over from a previous step cannot end the wait.
        ShadowToast.reset();
        tap(screen, id);
        Phone.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and waits until the screen starts another; gives its intent. */
    static Intent tapForScreen(Activity screen, int id) {
        tap(screen, id);
        // Peek leaves the intent in place; the get below takes it, so it is returned once.
        Phone.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The code on the captcha picture of this type, once the screen has loaded it. */
    static String captcha(StubServer server, String type) {
        // Null until the screen has loaded the picture of this type.
        Phone.until(() -> shown(server, type) != null);
        return shown(server, type);
    }

    private static String shown(StubServer server, String type) {
        // Server state is read only under the server's lock, the same lock every read in this
        // class holds.
        synchronized (server) {
            return Captcha.shown(server, type, XApplication.ID);
        }
    }

    /** Types the captcha, sends for the SMS code and reads it off the phone. */
    static String smsCode(StubServer server, Activity screen, String type, String phone) {
        type(screen, com.obradex.alliance.R.id.code_tv, captcha(server, type));
        // Any toast other than "成功" fails the test and names the toast.
        if (!"成功".equals(tapForToast(screen, com.obradex.alliance.R.id.tv_send_code))) {
            throw new AssertionError("SMS refused: " + ShadowToast.getTextOfLatestToast());
        }
        synchronized (server) {
            // Codes are kept under "type:phone", e.g. "sms_qpos_register:13900000009".
            return server.state.getAsJsonObject("sms").get(type + ":" + phone).getAsString();
        }
    }

    static JsonObject user(StubServer server, String phone) {
        synchronized (server) {
            JsonObject user = server.user(phone);
            // Null when there is no such user. Otherwise a deep copy, so the caller reads a
            // snapshot outside the lock.
            return user == null ? null : user.deepCopy();
        }
    }

    /** Types digits on the pay password keyboard. */
    static void keys(SfPayPassWordView box, String digits) {
        // Each digit is looked for in all four key rows, and every key showing it is clicked. A
        // character with no key is skipped.
        View board = box.getPopupWindow().getContentView();
        for (char digit : digits.toCharArray()) {
            for (int row : new int[]{com.obradex.alliance.R.id.one, com.obradex.alliance.R.id.two,
                    com.obradex.alliance.R.id.three, com.obradex.alliance.R.id.four}) {
                ViewGroup keys = board.findViewById(row);
                for (int i = 0; i < keys.getChildCount(); i++) {
                    View key = keys.getChildAt(i);
                    if (key instanceof TextView && String.valueOf(digit).equals(((TextView) key).getText().toString())) {
                        key.performClick();
                    }
                }
            }
        }
        // One idle after all the digits lets the screen react to the full entry.
        Phone.idle();
    }
}
