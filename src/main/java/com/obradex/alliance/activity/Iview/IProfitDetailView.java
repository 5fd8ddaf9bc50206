/*
 * Callback pair delivering a ProfitDetail model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.ProfitDetail;

public interface IProfitDetailView {
    void dataSuccess(ProfitDetail model);

    void dataFailed(String mess);
}
