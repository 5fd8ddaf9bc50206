package com.obradex.alliance.activity.Iview;

import java.util.Map;

/**
 * Callback for the profit balance, success or failure message.
 */
public interface IProfitView {

    /**
     * The balance arrives as an untyped map, so implementors cast the values they read.
     */
    void profitSuccess(Map<String, Object> map);

    void profitFailed(String msg);
}
