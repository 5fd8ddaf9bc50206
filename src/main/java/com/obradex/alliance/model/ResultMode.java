package com.obradex.alliance.model;

/** Answer to a bank-transfer order; shown as JSON by the order dialog, which reads these fields. */
public class ResultMode {
    /**
     * No accessors, so only reflection reaches these fields. Renaming one changes what the dialog
     * reads.
     */
    private String orderno;
    private String amount;
    private String accountName;
    private String bankName;
    private String accountNo;
}
