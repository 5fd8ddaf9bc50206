package com.obradex.alliance.activity.Iview;

/**
 * Callback for registering the device for push, success or failure message.
 */
public interface IPushAddDeviceView {

    /**
     * Both outcomes carry a single string. The success value is whatever the presenter passes.
     */
    void pushAddDeviceSuccess(String res);

    void pushAddDeviceFailed(String errorMsg);
}
