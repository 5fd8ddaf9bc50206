/*
 * A ScrollView that gives up gestures that are more horizontal than vertical, so a
 * sideways-scrolling child can take them. Otherwise it leaves interception to the normal
 * ScrollView logic. The travel sums are kept in fields, reset on each down event and grown across
 * move events.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.vise.log.ViseLog;

public class VerticalScrollView extends ScrollView {
    private float xDistance, yDistance, xLast, yLast;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // At the start of a gesture both sums are cleared, and the touch point becomes the
                // base for the next move.
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                ViseLog.e("ACTION_MOVE");
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Adds absolute step lengths rather than a net offset, so back-and-forth movement
                // still adds up. For example, x steps of +3 then -3 give xDistance 6.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Returns without calling super, so this move is not intercepted. A tie goes on to
                // super.
                if(xDistance > yDistance) {
                    return false;
                }
        }

        boolean intercept = super.onInterceptTouchEvent(ev);
        ViseLog.e(intercept);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViseLog.e("onTouchEvent");
        return super.onTouchEvent(ev);
    }
}
