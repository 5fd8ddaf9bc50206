/*
 * Checks the main screen's tab host and its notification prompt on a simulated device. A helper
 * finds the one visible fragment and fails if two show at once. The tab test taps each bottom
 * button in turn, returns home and then presses back twice. The prompt test turns notifications
 * off and opens the main screen twice, once for each dialog button.
 */
package com.obradex.alliance.mine;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.MainActivity;
import com.obradex.alliance.fragment.AllianceFragment;
import com.obradex.alliance.fragment.HomePagerFragment;
import com.obradex.alliance.fragment.MineFragment;
import com.obradex.alliance.fragment.ProfitPagerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: the home tab first, the four bottom buttons, leaving with a second back, the notification prompt. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Waits out requests still running so none answers into the next test.
     */
    @After
    public void settle() {
        Mine.settle();
    }

    /**
     * Returns the one visible fragment, or null when none is visible; a second visible fragment
     * fails the test at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull("two tabs show at once", visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void theFourButtonsSwitchTabsAndASecondBackLeaves() {
        MainActivity main = Mine.main("13800000001");
        Fragment home = shown(main);
        assertTrue(home instanceof HomePagerFragment);
        // The prompt is found by its right button id; notifications are on by default, so no such
        // dialog should exist.
        assertNull("no notification prompt while notifications are on", Mine.showing(R.id.right));

        Phone.tap(main, R.id.rbTwo);
        assertTrue(shown(main) instanceof AllianceFragment);
        Phone.tap(main, R.id.rbRour);
        assertTrue(shown(main) instanceof ProfitPagerFragment);
        Phone.tap(main, R.id.rbFive);
        assertTrue(shown(main) instanceof MineFragment);
        Phone.tap(main, R.id.rbOne);
        // assertSame shows the home fragment was reused when its tab was picked again, not built
        // anew.
        assertSame("each tab is made once", home, shown(main));

        // The first back press only warns with a toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressed();
        assertEquals("请再次点击退出应用", Phone.toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withNotificationsOffThePromptLeadsToTheAppsNotificationSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning notifications off is what makes the main screen raise its prompt.
        shadowOf(notifications).setNotificationsEnabled(false);
        Mine.main("13800000001");
        Dialog prompt = Mine.showing(R.id.right);
        // The left button closes the prompt without starting any screen.
        Phone.tap(prompt.getWindow().getDecorView(), R.id.left);
        assertFalse(prompt.isShowing());
        assertNull(Mine.started());

        // A second main screen shows the prompt again, since closing it did not stop it from
        // coming back.
        Mine.main("13800000001");
        prompt = Mine.showing(R.id.right);
        Phone.tap(prompt.getWindow().getDecorView(), R.id.right);
        Intent settings = Mine.started();
        // The right button opens this app's notification settings, naming the package in the
        // extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.obradex.alliance", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(prompt.isShowing());
    }
}
