package com.obradex.alliance;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.ILoginView;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.LoginPresenter;
import com.obradex.alliance.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What tests and the start command do as the phone: start the server stand-in, open screens, let the main
 * looper run until something shows, and take screenshots.
 */
public class Phone {

    public static StubServer server() {
        try {
            // Checked start failures become unchecked, so that tests and helpers need not declare
            // them.
            return StubServer.start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The server stand-in with its state set back to the seed data. */
    public static StubServer freshServer() {
        try {
            // The order matters: taps are turned back on and earlier answers land first, and only
            // then is the state reset, so no late answer writes into the fresh data.
            clicksOn();
            settle();
            StubServer server = server();
            server.reset();
            return server;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs in through the app's own LoginPresenter and fetches the config through ConfigPresenter, as
     * LoginActivity does, so that a test starts where a logged-in user stands.
     */
    public static void signIn(String phone, String password) {
        // null means no answer yet, "" means success, and any other text is the refusal message.
        final String[] login = {null};
        new LoginPresenter(new ILoginView() {
            public void loginSuccess() {
                login[0] = "";
            }

            public void loginFailed(String mess) {
                login[0] = mess;
            }
        }).login(phone, password);
        // Fails the test with a timeout after 10 s when no answer comes.
        until(() -> login[0] != null);
        if (!login[0].isEmpty()) {
            throw new AssertionError("login refused: " + login[0]);
        }
        final String[] config = {null};
        new ConfigPresenter(new IConfigView() {
            public void configSuccess() {
                config[0] = "";
            }

            public void configFailed(String mess) {
                config[0] = mess;
            }
        }).getConfig();
        until(() -> config[0] != null);
        if (!config[0].isEmpty()) {
            throw new AssertionError("config refused: " + config[0]);
        }
    }

    /**
     * Lets answers still under way for an earlier test's screens arrive before the state is reset; what they
     * do there no longer matters.
     */
    public static void settle() {
        // Capped at 10 s, so that a request that never ends cannot hang the run.
        long end = System.currentTimeMillis() + 10000;
        while ((com.lzy.okgo.OkGo.getClient().dispatcher().runningCallsCount() > 0
                || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end) {
            try {
                ((ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper())).poll(50);
                idle();
            } catch (RuntimeException leftover) {
                // an earlier test's screen
            }
        }
    }

    /**
     * Butterknife takes one tap per main-looper turn and turns taps back on from a posted task; a test that
     * ended before that task ran would leave taps off for the next test.
     */
    private static void clicksOn() throws Exception {
        // The flag is static, hence the null receiver in setBoolean.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            clicksOn();
            // The intent must name its component class explicitly; an implicit intent fails here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, post-create, resume and makes the window visible.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            quiet();
            return controller.get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until no request is under way and nothing is due, as when a screen has loaded. */
    public static void quiet() {
        until(() -> com.lzy.okgo.OkGo.getClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Opens the next activity that this one started. */
    public static <T extends Activity> T next(Activity from) {
        // Each call takes the next started intent off the queue, so a second call gives the one
        // after.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Whether a "please wait" dialog shows. */
    public static boolean busy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The shown-dialogs list keeps dialogs that were later dismissed, hence the isShowing
            // check.
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** A finger drawn up over the view, as a person pulls a list up to load more. */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        // All four events share the same down time t, as one gesture. The finger rises 300 px,
        // from y 400 to 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 250, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 100, 0));
        idle();
    }

    /** A finger held on the view for that long, then lifted. */
    public static void press(View view, long millis) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The looper's clock moves on while the finger is down, so long-press timers fire as on a
        // phone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and lets the screen settle (a bound click listener takes one tap per looper turn). */
    public static void tap(View view) {
        // performClick skips touch handling and calls the click listener directly.
        view.performClick();
        idle();
    }

    public static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void tap(Activity screen, int id) {
        tap(screen.getWindow().getDecorView(), id);
    }

    /** Runs the main looper, waiting for answers from other threads, until the condition holds (10 s at most). */
    public static void until(Callable<Boolean> condition) {
        try {
            long end = System.currentTimeMillis() + 10000;
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    // An AssertionError is an Error and not an Exception, so it passes the catch
                    // below unchanged.
                    throw new AssertionError("timed out waiting");
                }
                ((ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper())).poll(50);
                idle();
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap refuses a zero width or height, as on a window not yet laid out, so each
        // side is at least 1 px.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is written relative to the working directory, and "target" must already exist.
        File file = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
