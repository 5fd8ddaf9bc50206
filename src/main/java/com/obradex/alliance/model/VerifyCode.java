/*
 * Pairs a phone number with a code string. Both are null until set, and neither is checked here
 * for format or length.
 */
package com.obradex.alliance.model;

/**
 * 验证码对象
 */
public class VerifyCode {

    private String phoneNo;

    private String randomCode;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }
}
