package com.obradex.alliance.profit;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.widget.WheelView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What a person reads off and does on the profit screens: list rows, the date wheels, a pull. */
final class Screen {

    /** The rows a list shows, each as its visible texts joined by "|". */
    static List<String> rows(RecyclerView list) {
        // The idle lets pending layout finish; only the children laid out are read.
        Phone.idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Depth first; a view that is not VISIBLE gives "" and empty parts are dropped, so no "||"
     * appears. A TextView, a Button included, is read as a whole.
     */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            if (!child.isEmpty()) {
                texts.append(texts.length() > 0 ? "|" : "").append(child);
            }
        }
        return texts.toString();
    }

    /** Turns the wheels of the date pop-up now showing to the labels given ("2024年", "3月", "5日") and confirms. */
    static void pickDate(String... labels) {
        // Wheels go year, month, day in label order; fewer labels leave the rest as they are, and
        // an unmatched label leaves its wheel unchanged.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] wheels = {R.id.wv_year, R.id.wv_month, R.id.wv_day};
        for (int w = 0; w < labels.length; w++) {
            WheelView wheel = pop.findViewById(wheels[w]);
            for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
                if (labels[w].equals(((TextView) wheel.getViewAdapter().getItem(i, null, wheel)).getText().toString())) {
                    wheel.setCurrentItem(i);
                }
            }
        }
        pop.findViewById(R.id.btn_sure).performClick();
    }

    /** A finger drawn over the view from bottom to top (up: load more at the end) or top to bottom (refresh). */
    static void pull(View view, boolean up) {
        long now = SystemClock.uptimeMillis();
        // 10 pixels in from the edges so the touch starts inside the view; one move passes the
        // middle on the way.
        float x = view.getWidth() / 2f, from = up ? view.getHeight() - 10 : 10, to = up ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x, to, 0));
        // Lets the refresh or load the gesture started run.
        Phone.idle();
    }
}
