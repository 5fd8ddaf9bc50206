package com.obradex.alliance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Run by the start command (not a test): starts the server stand-in, launches the app's launcher activity,
 * lets the main looper run and writes screenshots of the screens reached: the first-run guide, then, once
 * the guide has been seen, the splash and the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        // The server has to be running before the first screen sends its requests.
        Phone.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity guide = Phone.open(launcher);
        System.out.println("first run: " + Phone.screenshot(guide, "start-guide"));

        ViewPager pages = guide.findViewById(R.id.viewPager);
        // Jumping straight to the last page, without smooth scrolling, so no animation has to run
        // first.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Phone.idle();
        ((android.view.View) pages.getAdapter().instantiateItem(pages, pages.getAdapter().getCount() - 1)).performClick();
        // Opening the screen the guide started completes the first run, so the next launch shows
        // the splash.
        Phone.next(guide);

        Activity splash = Phone.open(launcher);
        System.out.println("second run, splash: " + Phone.screenshot(splash, "start-splash"));
        // Moves the looper clock 3 s on, so the splash's delayed step runs and starts the next
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity login = Phone.next(splash);
        System.out.println("second run, after the splash: " + login.getClass().getSimpleName() + " "
                + Phone.screenshot(login, "start-login"));
    }
}
