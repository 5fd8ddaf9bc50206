/*
 * Tests the launch screen's two modes, chosen by a stored isFirst preference. On first run a
 * four-page guide is shown, and only tapping its last page moves on; that tap stores the
 * preference and opens login, or main when a session exists. Once the preference is set, a splash
 * shows and a timer opens login after about three seconds. Leaving the splash with back before
 * then opens nothing. The main looper is stepped by hand to check the timing.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.utils.SPManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Splash and first-run guide: the guide until its last page is tapped, then login or main; later the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @After
    public void settle() {
        // Resets shared app state after each test.
        Phone.settle();
    }

    private static WelcomeActivity launch() {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    private static void tapLastGuidePage(WelcomeActivity welcome) {
        ViewPager pages = welcome.findViewById(R.id.viewPager);
        // The last page's index: with four pages, 3.
        int last = pages.getAdapter().getCount() - 1;
        ((View) pages.getAdapter().instantiateItem(pages, last)).performClick();
    }

    @Test
    public void firstRunShowsTheFourPageGuideAndItsLastPageLeadsToLogin() {
        WelcomeActivity welcome = launch();
        // With no stored flag, the guide frame is shown.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.bannerFrame).getVisibility());
        assertEquals(4, ((ViewPager) welcome.findViewById(R.id.viewPager)).getAdapter().getCount());
        ((View) ((ViewPager) welcome.findViewById(R.id.viewPager)).getAdapter()
                .instantiateItem(welcome.findViewById(R.id.viewPager), 0)).performClick();
        // Tapping a page other than the last starts nothing.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        tapLastGuidePage(welcome);
        // The last page's tap stores the flag, with the string isFirst as its value, so later
        // launches skip the guide.
        assertEquals("isFirst", SPManager.getSharedPreferences().getString("isFirst", null));
        // With no session, the guide leads to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASessionKeyTheGuideLeadsToMain() {
        Phone.freshServer();
        // A signed-in session makes the same tap open MainActivity instead.
        Phone.signIn("13800000001", "abc12345");
        WelcomeActivity welcome = launch();
        tapLastGuidePage(welcome);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onceTheGuideIsSeenTheSplashShowsThreeSecondsThenLogin() {
        // Presets the flag so this launch takes the splash path.
        SPManager.addSharedPreferences("isFirst", "isFirst");
        WelcomeActivity welcome = launch();
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.weclome_image).getVisibility());
        assertEquals(View.GONE, welcome.findViewById(R.id.bannerFrame).getVisibility());
        // At 2.9 s nothing has started; 0.2 s more, 3.1 s in all, starts login, so the delay lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // left with back before the three seconds are over, the splash opens nothing
        ActivityController<WelcomeActivity> left = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Back and then destruction before the delay ends; four more seconds pass and still
        // nothing is started.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
