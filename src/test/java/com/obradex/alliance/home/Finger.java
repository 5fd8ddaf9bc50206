package com.obradex.alliance.home;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on the screen: drags over a view, as a person pulls a list down to refresh or up to load more. */
class Finger {

    static void pullDown(View view) {
        drag(view, 100, 500);
    }

    static void pullUp(View view) {
        drag(view, 500, 100);
    }

    /**
     * One gesture: down at fromY, a move to the midpoint, a move to toY, then up, all at x = 50
     * and 50 ms apart. pullDown runs 100, 300, 500.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t, so the view reads them as one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
