/*
 * Callback pair delivering a list of PayStyleModle, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.PayStyleModle;

import java.util.List;

public interface IPayTypeView {


    void payTypeSuccess(List<PayStyleModle> list);

    void payTypeFailed(String mess);
}
