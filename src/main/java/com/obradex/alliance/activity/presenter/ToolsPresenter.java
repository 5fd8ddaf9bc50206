/*
 * Both queries post their parameters to a machine URL and turn the response into a list of
 * MachineModel. Both share toolsSuccess and toolsFailed, so a view calling both gets results
 * through the same methods and cannot tell from the callback which request answered.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.IToolsView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.model.ResponseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's machines by status, optionally for resale and within a serial-number range.
 */
public class ToolsPresenter extends BasePresenter {

    private final IToolsView view;

    public ToolsPresenter(IToolsView view) {
        this.view = view;
    }

    public void getTools(String status, String type, String startSn, String endSn) {
        Map<String, Object> params = new HashMap<>();
        // All four values go in as given, even when null or empty; whether an empty startSn and
        // endSn mean no range is decided by the server.
        params.put("status", status);
        params.put("type", type);
        params.put("startSn", startSn);
        params.put("endSn", endSn);
        post(ServerUrls.machines, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.toolsSuccess(list(model, MachineModel.class));
            }

            @Override
            public void failed(String mess) {
                view.toolsFailed(mess);
            }
        });
    }

    /**
     * The machines of one allot record (type empty) or resale record.
     */
    public void getAllotTools(String recordId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("recordId", recordId);
        // An empty type is still sent as a key, not left out of the map.
        params.put("type", type);
        post(ServerUrls.allotMachines, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                view.toolsSuccess(list(model, MachineModel.class));
            }

            @Override
            public void failed(String mess) {
                view.toolsFailed(mess);
            }
        });
    }
}
