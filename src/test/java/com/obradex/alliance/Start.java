package com.obradex.alliance;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: opens the app under Robolectric as the phone would (see StartRun).
 */
public class Start {
    public static void main(String[] args) {
        // Runs StartRun like a test, so Robolectric sets up the app environment.
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 1 on any failure lets a calling script notice.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
