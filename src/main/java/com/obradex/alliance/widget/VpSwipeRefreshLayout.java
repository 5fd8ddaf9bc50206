/*
 * A SwipeRefreshLayout that stops intercepting once a gesture moves sideways past the touch slop
 * and further than it moves vertically, so a horizontal pager inside keeps the drag. Once that
 * flag is set it stays on for the rest of the gesture, and it is cleared on down, up or cancel.
 */
package com.obradex.alliance.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY;
    private float startX;
    //记录viewPager是否拖拽的标记
    private boolean mIsVpDragger;
    /**
     * How far in pixels a touch must travel before it counts as a drag, scaled for the screen.
     */
    private final int mTouchSlop;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    //主要解决 SwipeRefreshLayout中与ViewPager产生的滑动冲突 。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Once the gesture is locked sideways, every later move is refused without asking
                // super.
                if (mIsVpDragger) {
                    return false;
                }

                float endY = ev.getY();
                float endX = ev.getX();
                // Distances are measured from the down point, not from the last move, so small
                // moves build up until one passes the slop. For example, with a slop of 16, dx 20
                // and dy 10 lock the gesture to the pager.
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

}
