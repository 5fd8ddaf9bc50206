/*
 * Two overloads of success, one taking a MonthApply and one a list of maps, with a single failure
 * callback.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.MonthApply;

import java.util.List;
import java.util.Map;

public interface IMonthApplyView {


    void success(MonthApply model);

    void failed(String mess);

    void success(List<Map<String,Object>> list);
}
