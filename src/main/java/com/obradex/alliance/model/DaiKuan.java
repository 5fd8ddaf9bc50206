/*
 * Holds one record of loan figures: two int month values, four monthly BigDecimal figures for the
 * holder and two team counts. Every BigDecimal starts at zero, so an unset figure reads as 0
 * rather than null, and no setter checks its argument.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

public class DaiKuan {
    /**
     * Month fields are plain ints that read 0 when not set.
     */
    private int payMonth;
    private int approvalMonth;

    /**
     * Counts use BigDecimal like the amounts, so they combine with them without conversion; each
     * starts as zero with scale 0.
     */
    private BigDecimal monthApplyCount = new BigDecimal("0");
    private BigDecimal monthApprovalCount = new BigDecimal("0");
    private BigDecimal monthLoanAwardAmount = new BigDecimal("0");
    private BigDecimal monthLoanRongbiAmount = new BigDecimal("0");

    /**
     * The two team fields pair with monthApplyCount and monthApprovalCount; there are no team
     * counterparts for the two amount fields.
     */
    private BigDecimal teamMonthApplyCount= new BigDecimal("0");
    private BigDecimal teamMonthApprovalCount= new BigDecimal("0");

    public BigDecimal getTeamMonthApplyCount() {
        return teamMonthApplyCount;
    }

    public void setTeamMonthApplyCount(BigDecimal teamMonthApplyCount) {
        this.teamMonthApplyCount = teamMonthApplyCount;
    }

    public BigDecimal getTeamMonthApprovalCount() {
        return teamMonthApprovalCount;
    }

    public void setTeamMonthApprovalCount(BigDecimal teamMonthApprovalCount) {
        this.teamMonthApprovalCount = teamMonthApprovalCount;
    }

    public int getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(int payMonth) {
        this.payMonth = payMonth;
    }

    public int getApprovalMonth() {
        return approvalMonth;
    }

    public void setApprovalMonth(int approvalMonth) {
        this.approvalMonth = approvalMonth;
    }

    public BigDecimal getMonthApplyCount() {
        return monthApplyCount;
    }

    public void setMonthApplyCount(BigDecimal monthApplyCount) {
        this.monthApplyCount = monthApplyCount;
    }

    public BigDecimal getMonthApprovalCount() {
        return monthApprovalCount;
    }

    public void setMonthApprovalCount(BigDecimal monthApprovalCount) {
        this.monthApprovalCount = monthApprovalCount;
    }

    public BigDecimal getMonthLoanAwardAmount() {
        return monthLoanAwardAmount;
    }

    public void setMonthLoanAwardAmount(BigDecimal monthLoanAwardAmount) {
        this.monthLoanAwardAmount = monthLoanAwardAmount;
    }

    public BigDecimal getMonthLoanRongbiAmount() {
        return monthLoanRongbiAmount;
    }

    public void setMonthLoanRongbiAmount(BigDecimal monthLoanRongbiAmount) {
        this.monthLoanRongbiAmount = monthLoanRongbiAmount;
    }

}
