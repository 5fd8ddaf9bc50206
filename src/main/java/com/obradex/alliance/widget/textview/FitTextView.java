/*
 * Fits a single line of text into the width the parent offers. The text size steps down 1px at a
 * time from the starting size until the text fits or reaches a third of that size. A text change
 * requests a new layout, so onMeasure refits before measuring.
 */
package com.obradex.alliance.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/** A one-line text that shrinks its size only when the text does not fit the room the layout gives it. */
public class FitTextView extends AppCompatTextView {

    private final float maxSize;
    private final Paint measure = new Paint();

    public FitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This value is read once, from the size set when the view is created, and it caps every
        // later refit.
        maxSize = getTextSize();
        setSingleLine();
    }

    private void refit(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxSize;
        // For example, a 36px start gives a 12px floor; text still too wide at 12px stays at 12px.
        float minSize = maxSize / 3;
        // Trial sizes are measured on a copy, so the view's own paint changes only through
        // setTextSize.
        measure.set(getPaint());
        measure.setTextSize(size);
        while (size > minSize && measure.measureText(text) > available) {
            size -= 1;
            measure.setTextSize(size);
        }
        // The size is set only when it changed, because setTextSize lays the view out again; this
        // avoids an endless measure loop.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED sets no width limit, so the current size is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            refit(MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
