/*
 * Callback pair whose success carries no data; its failure carries a message string.
 */
package com.obradex.alliance.activity.Iview;

public interface IBankStrategyView {

    void dataSuccess();

    void dataFailed(String mess);
}
