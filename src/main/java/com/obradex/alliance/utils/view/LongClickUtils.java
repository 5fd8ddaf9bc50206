package com.obradex.alliance.utils.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/** A long press with a chosen hold time. */
public class LongClickUtils {

    /**
     * Calls listener once the view has been held down for delayMillis without lifting; a shorter touch is
     * left to the view, so its own click still runs.
     */
    public static void setLongClick(Handler handler, View view, long delayMillis, View.OnLongClickListener listener) {
        Runnable fire = () -> {
            // The hold is taken: lifting the finger no longer clicks the view.
            view.setPressed(false);
            listener.onLongClick(view);
        };
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Any pending hold is dropped before a new one starts, so only the latest
                    // touch-down can fire.
                    handler.removeCallbacks(fire);
                    handler.postDelayed(fire, delayMillis);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting the finger or a cancelled gesture before delayMillis means no long
                    // click fires.
                    handler.removeCallbacks(fire);
                    break;
            }
            // The event is not consumed, so the view still sees the touch and can run its own
            // press and click handling.
            return false;
        });
    }
}
