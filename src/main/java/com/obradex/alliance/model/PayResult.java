package com.obradex.alliance.model;

import java.util.Map;

/** The Alipay SDK's answer map, read as status and result. */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * Throws NullPointerException when rawResult is null. Keys missing from the map leave the
     * fields null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
