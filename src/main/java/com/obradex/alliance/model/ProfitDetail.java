/*
 * Holds eleven reward amounts as BigDecimal values, each with a plain getter and setter and no
 * logic between them. Every field starts at zero, so a new object reports zero, not null, for any
 * reward nobody has set. Setters store whatever they receive, so a null passed in replaces that
 * zero and later arithmetic on the getter's result throws a NullPointerException. Plain and friend
 * forms such as realty_reward and friend_realty_reward are stored separately, and no total or link
 * between them is kept.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

/**
 * 我的收益二级页面对象
 */
public class ProfitDetail {
    /**
     * Built from the string "0", so the default has scale 0. If 0.00 is stored through a setter,
     * equals treats it as different from this default while compareTo reports the two as equal, so
     * compare amounts with compareTo.
     */
    private BigDecimal direct_firstpay_reward = new BigDecimal("0");

    private BigDecimal activity_reward = new BigDecimal("0");

    private BigDecimal friend_credit_card_reward = new BigDecimal("0");

    private BigDecimal direct_pay_reward = new BigDecimal("0");

    private BigDecimal direct_activate_reward = new BigDecimal("0");

    private BigDecimal friend_pay_reward = new BigDecimal("0");

    private BigDecimal credit_card_reward = new BigDecimal("0");

    /**
     * The realty pair and the loan pair keep the same zero default as the fields above, and
     * nothing adds a field to its friend counterpart.
     */
    private BigDecimal realty_reward = new BigDecimal("0");
    private BigDecimal friend_realty_reward = new BigDecimal("0");

    private BigDecimal loan_reward = new BigDecimal("0");
    private BigDecimal friend_loan_reward = new BigDecimal("0");

    public BigDecimal getRealty_reward() {
        return realty_reward;
    }

    /**
     * Overwrites the zero default with the given reference; BigDecimal is immutable, so sharing
     * that reference with the caller cannot change the stored amount.
     */
    public void setRealty_reward(BigDecimal realty_reward) {
        this.realty_reward = realty_reward;
    }

    public BigDecimal getFriend_realty_reward() {
        return friend_realty_reward;
    }

    public void setFriend_realty_reward(BigDecimal friend_realty_reward) {
        this.friend_realty_reward = friend_realty_reward;
    }

    public BigDecimal getLoan_reward() {
        return loan_reward;
    }

    public void setLoan_reward(BigDecimal loan_reward) {
        this.loan_reward = loan_reward;
    }

    public BigDecimal getFriend_loan_reward() {
        return friend_loan_reward;
    }

    public void setFriend_loan_reward(BigDecimal friend_loan_reward) {
        this.friend_loan_reward = friend_loan_reward;
    }

    public BigDecimal getDirect_firstpay_reward() {
        return direct_firstpay_reward;
    }

    public void setDirect_firstpay_reward(BigDecimal direct_firstpay_reward) {
        this.direct_firstpay_reward = direct_firstpay_reward;
    }

    public BigDecimal getActivity_reward() {
        return activity_reward;
    }

    public void setActivity_reward(BigDecimal activity_reward) {
        this.activity_reward = activity_reward;
    }

    public BigDecimal getFriend_credit_card_reward() {
        return friend_credit_card_reward;
    }

    public void setFriend_credit_card_reward(BigDecimal friend_credit_card_reward) {
        this.friend_credit_card_reward = friend_credit_card_reward;
    }

    public BigDecimal getDirect_pay_reward() {
        return direct_pay_reward;
    }

    public void setDirect_pay_reward(BigDecimal direct_pay_reward) {
        this.direct_pay_reward = direct_pay_reward;
    }

    public BigDecimal getDirect_activate_reward() {
        return direct_activate_reward;
    }

    public void setDirect_activate_reward(BigDecimal direct_activate_reward) {
        this.direct_activate_reward = direct_activate_reward;
    }

    public BigDecimal getFriend_pay_reward() {
        return friend_pay_reward;
    }

    public void setFriend_pay_reward(BigDecimal friend_pay_reward) {
        this.friend_pay_reward = friend_pay_reward;
    }

    public BigDecimal getCredit_card_reward() {
        return credit_card_reward;
    }

    public void setCredit_card_reward(BigDecimal credit_card_reward) {
        this.credit_card_reward = credit_card_reward;
    }




}
