/*
 * Two callback pairs, upSuccess/upFailed and success/failed, whose failures pass only a message.
 */
package com.obradex.alliance.activity.Iview;

public interface IMyView {

    void upSuccess();

    void upFailed(String failMess);

    void success();

    void failed(String failMess);
}
