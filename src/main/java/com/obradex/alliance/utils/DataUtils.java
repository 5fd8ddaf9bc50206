package com.obradex.alliance.utils;

import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;

/** Checks on the cached login data. */
public class DataUtils {

    /**
     * True when the logged-in user has passed the real-name check: ID status "1" (verified) or "4"
     * (verified, details still to complete).
     */
    public static boolean checkAuthentication() {
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // No cached login counts as not verified, so a logged-out user gives false.
        if (loginModel == null) {
            return false;
        }
        String status = loginModel.getIdCardStatus();
        // The constant comes first, so a null status gives false rather than throwing.
        return "1".equals(status) || "4".equals(status);
    }
}
