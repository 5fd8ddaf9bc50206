/*
 * getWithdrawRecord posts the start and end time strings to the withdrawal-records URL and hands
 * the response, read as a list of RecordModle, to withdrawSuccess; failure passes only the message
 * to withdrawFailed.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IWithdrawRecordView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.RecordModle;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's withdrawals, optionally within a time range.
 */
public class WithdrawRecordPresenter extends BasePresenter {

    private final IWithdrawRecordView view;

    public WithdrawRecordPresenter(IWithdrawRecordView view) {
        this.view = view;
    }

    public void getWithdrawRecord(String startTime, String endTime) {
        Map<String, Object> params = new HashMap<>();
        // Both bounds are put even when null or empty, so an open range still sends both keys and
        // leaves their meaning to the server.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        post(ServerUrls.withdrawRecords, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.withdrawSuccess(list(model, RecordModle.class));
            }

            @Override
            public void failed(String mess) {
                view.withdrawFailed(mess);
            }
        });
    }
}
