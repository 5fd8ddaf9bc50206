/*
 * Same shape as IAllianceItemView: an Alliance model, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Alliance;

public interface IAllianceView {


    void dataSuccess(Alliance model);

    void dataFailed(String mess);
}
