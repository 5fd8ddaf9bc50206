/*
 * Callback pair delivering a list of MyAlly, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.MyAlly;

import java.util.List;

public interface IMyAllyView {

    void myAllySuccess(List<MyAlly> list);

    void myAllyFailed(String mess);
}
