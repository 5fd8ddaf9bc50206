/*
 * Describes one loan product with seven text fields and no logic. Rate, amount range and duration
 * are Strings, so they are shown as received, and any numeric comparison needs parsing outside
 * this class.
 */
package com.obradex.alliance.model;

/** A loan product on offer. */
public class LoanHot {
    private String title;
    private String icon;
    private String rate;
    private String amountRange;
    /**
     * Kept as display text with no unit or format enforced.
     */
    private String duration;
    private String repaymentMethod;
    /**
     * Stored as a plain String with no format check, so a null or malformed value passes through
     * unchanged to whoever uses it.
     */
    private String linkUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAmountRange() {
        return amountRange;
    }

    public void setAmountRange(String amountRange) {
        this.amountRange = amountRange;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRepaymentMethod() {
        return repaymentMethod;
    }

    public void setRepaymentMethod(String repaymentMethod) {
        this.repaymentMethod = repaymentMethod;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
