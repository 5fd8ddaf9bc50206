/*
 * Carries a request envelope: six identifying Strings plus requestData, the payload. No encryption
 * or MAC calculation happens here, because the class only stores values, so whoever builds it sets
 * mac and requestData itself.
 */
package com.obradex.alliance.model;

/** Encrypted request envelope. */
public class RequestModel {
    private String customerNo;
    private String companyNo;
    private String cid;
    private String version;
    private String companyType;
    /**
     * Stored as given. Nothing here computes it or checks it against requestData.
     */
    private String mac;
    /**
     * The payload is a single String that this class never decodes.
     */
    private String requestData;

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRequestData() {
        return requestData;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }
}
