/*
 * Callback pair in which both success and failure pass a message string.
 */
package com.obradex.alliance.activity.Iview;

public interface IGoodCartView {

    void addGoodSuccess(String mess);

    void addGoodFailed(String mess);
}
