/*
 * Callback pair delivering one Alliance model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Alliance;

public interface IAllianceItemView {

    void dataSuccess(Alliance model);

    void dataFailed(String mess);


}
