package com.obradex.alliance.pos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/** What the POS tests share: signing in, opening screens, rows of lists, what was started or shown, the server's pos state. */
class Pos {
    static final String USER = "13800000001";

    static void signIn(String phone) {
        Phone.freshServer();
        Phone.signIn(phone, "abc12345");
    }

    /** Opens the screen with string extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras are read as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when it reaches the last name.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Phone.open(intent);
    }

    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        // Failing here, rather than returning null, names the screen that started nothing.
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        return intent;
    }

    static String startedName(Activity from) {
        // This consumes the started intent, like started.
        return started(from).getComponent().getClassName();
    }

    /** Waits until the list holds count rows. */
    static void rows(RecyclerView list, int count) {
        // The adapter may not be set yet when the wait begins, so null is checked before the
        // count.
        Phone.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A holder exists only after a layout pass that follows the scroll, so the wait comes
        // before the lookup.
        Phone.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static JsonObject pos() {
        return Phone.server().state.getAsJsonObject("pos");
    }

    static JsonObject machine(String sn) {
        for (JsonElement m : pos().getAsJsonArray("machines")) {
            if (m.getAsJsonObject().get("sn_no").getAsString().equals(sn)) return m.getAsJsonObject();
        }
        // Null when no machine has that sn_no.
        return null;
    }

    static JsonObject merchant(String id) {
        for (JsonElement m : pos().getAsJsonArray("merchants")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        }
        return null;
    }

    static JsonObject lastOf(String records) {
        // Throws IndexOutOfBoundsException when the array is empty.
        return pos().getAsJsonArray(records).get(pos().getAsJsonArray(records).size() - 1).getAsJsonObject();
    }

    /** Whether the day that many days ago lies in this month. */
    static boolean thisMonth(int daysAgo) {
        // Only the months are compared, so this holds only for fewer days than a year. Worked
        // example: on the 3rd, two days ago gives true and five days ago gives false.
        return LocalDate.now().minusDays(daysAgo).getMonth() == LocalDate.now().getMonth();
    }
}
