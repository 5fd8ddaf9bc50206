// Stand-in for Alipay's PayTask (com.alipay.sdk.app): billing is not reachable here, so every payment answers unpaid
// (resultStatus "6001", cancelled). Only a test's own call to setTestPaid(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** Result map keys: "resultStatus", "result", "memo". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", testPaid ? "" : "用户中途取消");
        return result;
    }

    /** For tests only. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }
}
