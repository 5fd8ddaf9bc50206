/*
 * Adds one no-argument callback, onAuthentication, to the empty IBaseView.
 */
package com.obradex.alliance.activity.Iview;

public interface ILiveBody extends  IBaseView{

    void onAuthentication();
}
