/*
 * Two callback pairs: a DetailModle list with failed, and a DicActivity list with failedSelect;
 * both failures pass a message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.model.DicActivity;

import java.util.List;

public interface IProfitItemDetailView {

    void success(List<DetailModle> list);

    void failed(String mess);

    void failedSelect(String failMess);

    void successSelect(List<DicActivity> returnResult);
}
