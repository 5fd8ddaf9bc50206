/*
 * Holds one record, made of eight strings whose names cover status, withdrawal and remit amounts,
 * bank and account details, creation time and failure reason. Nothing is parsed or checked, so
 * amounts and times stay as text.
 */
package com.obradex.alliance.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies unreadable.
 */
public class RecordModle implements Serializable {

    /**
     * The fields start with capitals, but bean access through getStatus sees a property named
     * status.
     */
    private String Status;
    private String WithdrawalAmount;
    private String OpenBankName;
    private String RemitAmount;
    private String BankAccountName;
    private String BankAccountNo;
    private String CreateTime;
    private String FailReason;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getWithdrawalAmount() {
        return WithdrawalAmount;
    }

    public void setWithdrawalAmount(String WithdrawalAmount) {
        this.WithdrawalAmount = WithdrawalAmount;
    }
    public String getOpenBankName() {
        return OpenBankName;
    }

    public void setOpenBankName(String OpenBankName) {
        this.OpenBankName = OpenBankName;
    }

    public String getRemitAmount() {
        return RemitAmount;
    }

    public void setRemitAmount(String RemitAmount) {
        this.RemitAmount = RemitAmount;
    }

    public String getBankAccountName() {
        return BankAccountName;
    }

    public void setBankAccountName(String BankAccountName) {
        this.BankAccountName = BankAccountName;
    }

    public String getBankAccountNo() {
        return BankAccountNo;
    }

    public void setBankAccountNo(String BankAccountNo) {
        this.BankAccountNo = BankAccountNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getFailReason() {
        return FailReason;
    }

    public void setFailReason(String FailReason) {
        this.FailReason = FailReason;
    }
}
