package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.Dic;

/**
 * Callback for the settings list and the super login.
 */
public interface ISheZhiView {

    void listSuccess(Dic model);

    void listFailed(String msg);

    /**
     * Login success carries no data. Only the list call returns a model.
     */
    void loginSuccess();

    void loginFailed(String msg);
}
