package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Two;

import java.util.List;

/**
 * Callback for the team figures, currency and machine lists, or a failure message.
 */
public interface ITeamProfitView {

    void currencySuccess(List<Two> twoList);

    void toolsSuccess(List<Two> twoList);

    /**
     * One failure callback covers both the currency and the machine requests.
     */
    void dataFailed(String msg);
}
