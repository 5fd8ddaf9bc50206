/*
 * Shows a clear icon in the right compound-drawable slot only while the field is focused, holds
 * text and the icon is allowed. Text and focus changes both re-run updateIcon. A touch lifted over
 * the right padding column clears the text, but only while the icon is showing.
 */
package com.obradex.alliance.widget.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** An input field with a clear button at its right end, shown while it has focus and text. */
public class CancelEditText extends AppCompatEditText {

    private final Drawable clearIcon;
    private boolean clearIconAllowed = true;

    public CancelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is a square 1.2 times the text size in pixels; for example, 40px text gives
        // 48px. Bounds must be set because setCompoundDrawables uses them as given.
        int size = (int) (getTextSize() * 1.2f);
        clearIcon.setBounds(0, 0, size, size);
        updateIcon();
    }

    /** false keeps the clear button hidden whatever the field holds. */
    public void setClearIconVisible(boolean visible) {
        clearIconAllowed = visible;
        updateIcon();
    }

    private void updateIcon() {
        // This can run from the superclass constructor before the field initializers, while
        // clearIconAllowed is still false. Then show is false, and the not-yet-assigned clearIcon
        // is never used.
        boolean show = clearIconAllowed && hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes, so left, top and bottom drawables set elsewhere are kept.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is non-null only while the icon shows. Total right padding includes the drawable,
        // so the x test covers the icon's column. Consuming the UP keeps it from being handled as
        // an ordinary tap.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
