package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.ReceiveBar;

import java.util.List;

/**
 * Callback for the receive-bar merchant list, success or failure message.
 */
public interface IReceiveBarView {

    /**
     * Success delivers only the merchant rows, with no count or page data.
     */
    void receiveBarSuccess(List<ReceiveBar.ItemsBean> result);

    void receiveBarFailed(String message);
}
