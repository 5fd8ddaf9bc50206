/*
 * Four success/failure callback pairs: a turn action with no payload, an AllotModel result, a list
 * of DiaoBoModle details and a list of XiaJiModle entries; each failure passes a message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.AllotModel;
import com.obradex.alliance.model.DiaoBoModle;
import com.obradex.alliance.model.XiaJiModle;

import java.util.List;

public interface IAllotAndRePayView {

    void turnSuccess();

    void turnFailed(String mess);

    void allotAndRePaySuccess(AllotModel model);

    void allotAndRePayFailed(String mess);

    void allotAndRePayDetailsSuccess(List<DiaoBoModle> list);

    void allotAndRePayDetailsFailed(String mess);

    void selectAllySuccess(List<XiaJiModle> list);

    void selectAllyFailed(String mess);


}
