package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.TurnOver;

import java.util.List;

/**
 * Callback for the merchant handover records, success or failure message.
 */
public interface ITurnOverView {

    /**
     * Success passes the handover rows alone. Failure passes only a message.
     */
    void getTurnOverSuccess(List<TurnOver.ItemsBean> list);

    void getTurnOverFailed(String msg);
}
