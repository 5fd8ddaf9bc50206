package com.obradex.alliance.model;

/** Bank names with their codes, for picking the bank of a card. */
public class BankList {
    /**
     * One bank: the name to show and its code.
     */
    public static class ListBean {
        private String bankName;
        private String bankCode;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
    }
}
