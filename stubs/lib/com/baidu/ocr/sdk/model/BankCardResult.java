// Stand-in for Baidu OCR's BankCardResult (com.baidu.ocr.sdk): number and bank read from a bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private final String bankCardNumber;
    private final String bankName;

    public BankCardResult(String bankCardNumber, String bankName) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }
}
