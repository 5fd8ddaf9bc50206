package com.obradex.alliance.mine;

import android.app.Dialog;
import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.obradex.alliance.Phone;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.utils.view.NavigationController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a person sees and does around the mine screens: log in and open main, the screen opened next, dialogs, toasts. */
final class Mine {

    /** A fresh server, this user logged in (config fetched) and the main screen open. */
    static MainActivity main(String phone) {
        signedIn(phone);
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static void signedIn(String phone) {
        // Settles first so that a request from the previous test cannot answer into the new
        // server.
        settle();
        // Clears whatever an earlier test left in NavigationController.
        NavigationController.getInstance().clear();
        Phone.freshServer();
        // Every test user signs in with this same password.
        Phone.signIn(phone, "abc12345");
    }

    /** Lets the requests still under way answer, so that none lands in a later test. */
    static void settle() {
        // This loops because answering one request can start another. After idling, the count is
        // checked again until it stays at zero.
        do {
            Phone.until(() -> OkGo.getClient().dispatcher().runningCallsCount() == 0);
            Phone.idle();
        } while (OkGo.getClient().dispatcher().runningCallsCount() > 0);
    }

    /** The screen the app asked to open last since the previous call, or null. */
    static Intent started() {
        Intent last = null;
        // Drains the whole queue, so each call also forgets every earlier start. Tests call it
        // once before an action to clear the queue.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = next;
        }
        return last;
    }

    static String startedClass() {
        Intent intent = started();
        // Null when nothing was started; otherwise the class of the last screen started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The dialog now showing that holds a view with this id, or null. */
    static Dialog showing(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first, so a newer dialog wins over an older one that is still showing
        // and holds the same id.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }
}
