package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.MachineModel;

import java.util.List;

/**
 * Callback for the machine list, success or failure message.
 */
public interface IToolsView {

    /**
     * This toolsSuccess takes MachineModel rows, unlike the one in ITeamProfitView, which takes
     * Two.
     */
    void toolsSuccess(List<MachineModel> list);

    void toolsFailed(String msg);
}
