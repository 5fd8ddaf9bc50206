/*
 * Transparent touch layer that turns raw touches into SlideListener calls. It reports finger down,
 * one-finger vertical drag steps, two-finger horizontal pinch ratios, and a release classified by
 * total vertical distance. Drag steps are measured from the previous move, pinch ratios from the
 * gap when the second finger landed, and release distance from the first finger down.
 */
package com.obradex.alliance.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vise.log.ViseLog;

public class SfSlideView extends View {


    /**
     * startY is the down position and moveY the last move position, so everY is the step since the
     * previous move.
     */
    private float startY;
    private float moveY;
    private float everY;
    private float endY;
    private SlideListener slideListener;
    private boolean isOneMove;
    /**
     * Set when a second finger lands and cleared only on ACTION_UP. While it is set and two
     * pointers are down, moves are reported as zoom.
     */
    private boolean isPoint;
    private float pointOne;
    private float pointTwo;
    private float startPointerGap;
    private float pointerGap;

    public SfSlideView(Context context) {
        super(context);
    }

    public SfSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SfSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Without a listener, every event is still consumed and ignored.
        if(slideListener == null){
            return true;
        }
            // Masking removes the pointer index that ACTION_POINTER_DOWN carries in its upper
            // bits.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    startY = event.getY();
                    moveY = startY;
                    slideListener.slideDown();
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    isPoint = true;
                    if(event.getPointerCount()>1){
                        // Only the horizontal distance between the first two pointers counts. A
                        // gap of 200 px here and 300 px later gives a zoom ratio of 1.5.
                        startPointerGap = Math.abs(event.getX(0) - event.getX(1));

                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isPoint && event.getPointerCount()>1 ) {
                        pointerGap = Math.abs(event.getX(0) - event.getX(1));
                        slideListener.slideZoom(pointerGap / startPointerGap );
                    } else {
                        isOneMove =true;
                        // Step since the last move. For example, moving from y 400 to 415 reports
                        // everY = 15.
                        everY = event.getY() - moveY;
                        moveY = event.getY();
                        slideListener.slideY(startY, everY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    ViseLog.e("GGGG");
                    if(event.getPointerCount() > 1){
                        break;
                    }
                    endY = event.getY();
                    slideListener.slideUnClose();
                    // The distance from the first touch picks the outcome: under 5 px is a click,
                    // under 500 px (such as 120) springs back, and 500 px or more closes.
                    if (Math.abs(endY - startY) < 5) {
                        slideListener.slideClick();
                    } else if (Math.abs(endY - startY) < 500) {
                        slideListener.slideUnClose();
                    } else {
                        slideListener.slideClose();
                    }
                    isPoint = false;
                    break;
            }
        // Returning true keeps this view the target for the rest of the gesture.
        return true;
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public interface SlideListener{
        public void slideDown();
        public void slideUnClose();
        public void slideClose();
        public void slideZoom(float scal);
        public void slideClick();
        public void slideY(float startY, float everY);
    }

}
