/*
 * Timer callback receiving a time value per tick and a finish notice.
 */
package com.obradex.alliance.listener;

public interface OnTimerListener {
    void onTickListener(long time);

    void onFinishListener();
}
