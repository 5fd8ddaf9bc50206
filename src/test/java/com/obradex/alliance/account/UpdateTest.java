/*
 * Checks the app's update prompt against a stub server whose offered version and force flag each
 * test writes directly. Opening login, or tapping the version row in settings, triggers a check.
 * When the offered version is newer than the installed one, a dialog appears; a forced offer hides
 * cancel. Confirming it shows a progress dialog, downloads the stub's APK into the app's external
 * files and starts the installer through a content URI. The downloaded archive is opened to
 * confirm that it carries the offered version.
 */
package com.obradex.alliance.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.LoginActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.stub.StubServer;
import com.obradex.alliance.widget.dialog.MyDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check: the offered newer version's dialog, the APK download and the installer hand-off. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void settle() {
        // Resets shared app state after each test.
        Phone.settle();
    }

    /**
     * Writes the offer into the stub's state while holding the server's lock, the same monitor
     * Steps uses to read that state.
     */
    private static void offer(StubServer server, String version, int forceUpdate) {
        synchronized (server) {
            server.state.getAsJsonObject("version").addProperty("newVersion", version);
            server.state.getAsJsonObject("version").addProperty("forceUpdate", forceUpdate);
        }
    }

    private static Dialog updateDialog() {
        // The check runs in the background, so this waits until the latest dialog is the update
        // dialog.
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerForcedVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        StubServer server = Phone.freshServer();
        // Offers a newer version than the installed one with the force flag set, so login should
        // prompt with no way out.
        offer(server, "1.0.1", 1);
        LoginActivity login = Phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Dialog dialog = updateDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // A forced offer hides cancel, leaving only the confirm button.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        // Waits until the app has stored UrlConfig220, so the tap below happens only once that
        // setting is in place.
        Phone.until(() -> XApplication.getInstance().getString("UrlConfig220") != null);

        dialog.findViewById(R.id.ok).performClick();
        // The progress dialog appears as soon as confirm is tapped, before the download ends.
        assertEquals("正在下载...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        Phone.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent install = shadowOf(login).getNextStartedActivity();
        // The installer intent views the package-archive type and grants read access to the file
        // provider URI.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content://com.obradex.alliance.fileprovider/external_files/alliance.apk", install.getData().toString());
        // The download lands in the app's external files directory under the name that the
        // provider URI also uses.
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(
                new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "alliance.apk")))) {
            assertEquals("AndroidManifest.xml", apk.getNextEntry().getName());
            // An APK is a zip whose first entry here is the manifest, and its first line names the
            // offered version.
            assertTrue(new Scanner(apk, "UTF-8").nextLine().contains("versionName=\"1.0.1\""));
        }
        // The progress dialog is gone once the installer starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlyANewerVersionIsOfferedAndAnUnforcedOneCanBeCancelled() {
        StubServer server = Phone.freshServer();
        // With the stub offering no newer version, opening login shows no update dialog.
        Phone.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Phone.until(() -> XApplication.getInstance().getString("UrlConfig220") != null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MyDialog);
        Phone.signIn("13800000001", "abc12345");
        SheZhiActivity settings = Phone.open(new Intent(RuntimeEnvironment.getApplication(), SheZhiActivity.class));
        // The installed version is 1.0.0, and the check confirms it is current.
        assertEquals("当前版本V 1.0.0", Phone.text(settings, R.id.tv_version));
        assertEquals("当前是最新版本", Steps.tapForToast(settings, R.id.version));

        // An unforced offer that is newer than 1.0.0.
        offer(server, "1.0.10", 0);
        // a finger's short tap on the row, as a person checks
        Phone.press(settings.findViewById(R.id.version), 100);
        Dialog dialog = updateDialog();
        // Unlike a forced offer, cancel is visible here; tapping it closes the dialog and starts
        // nothing.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // An older version is not offered; the row reports current again.
        offer(server, "0.9.9", 0);
        assertEquals("当前是最新版本", Steps.tapForToast(settings, R.id.version));
    }
}
