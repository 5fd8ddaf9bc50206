/*
 * Empty marker interface with no methods; ILiveBody extends it.
 */
package com.obradex.alliance.activity.Iview;

public interface IBaseView {
}
