package com.obradex.alliance.model;

/** Alipay order: order number and the order string for the SDK. */
public class Result {
    private String orderno;
    /**
     * Passed to the SDK as given; nothing here parses or checks it.
     */
    private String result;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
