package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.RecordModle;

import java.util.List;

/**
 * Callback for the withdraw records, success or failure message.
 */
public interface IWithdrawRecordView {

    /**
     * Receives the withdraw records from one request, for display.
     */
    void withdrawSuccess(List<RecordModle> list);

    void withdrawFailed(String msg);
}
