/*
 * Callback pair delivering a ResultMachineInfo, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.ResultMachineInfo;

public interface IAllyDetailsView {


    void allyDetailsSuccess(ResultMachineInfo model);

    void allyDetailsFailed(String mess);
}
