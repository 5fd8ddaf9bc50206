package com.obradex.alliance.model;

/** Raw JSON answer of the face service. */
public class ResponseResult {
    /**
     * Unparsed text; the caller parses it and handles malformed JSON.
     */
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
