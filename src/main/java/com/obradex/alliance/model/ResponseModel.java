/*
 * Wraps a server answer as a code, a message and returnResult. returnResult stays a Gson
 * JsonElement, so each reader can map it to its own type afterwards.
 */
package com.obradex.alliance.model;

import com.google.gson.JsonElement;

/**
 * The server's answer envelope: responseCode "00" is success, "-1" means the session is over.
 */
public class ResponseModel {

    private String responseCode;
    private String responseInfo;
    /**
     * A JsonElement can hold an object, an array, a primitive or JSON null, so one envelope type
     * fits answers of any shape.
     */
    private JsonElement returnResult;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseInfo() {
        return responseInfo;
    }

    public void setResponseInfo(String responseInfo) {
        this.responseInfo = responseInfo;
    }

    public JsonElement getReturnResult() {
        return returnResult;
    }

    public void setReturnResult(JsonElement returnResult) {
        this.returnResult = returnResult;
    }
}
