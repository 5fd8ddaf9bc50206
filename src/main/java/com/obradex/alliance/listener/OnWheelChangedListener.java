package com.obradex.alliance.listener;

import com.obradex.alliance.widget.WheelView;

/**
 * The listener interface for receiving onWheelChanged events.
 */
public interface OnWheelChangedListener {
    /**
     * Called when the current value of the wheel changes.
     *
     * @param wheel    the wheel
     * @param oldValue the old value
     * @param newValue the new value
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
