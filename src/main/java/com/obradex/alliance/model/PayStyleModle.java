/*
 * Holds one payment option's name, key and sequence, all as text. Because order_seq is a String,
 * text ordering would put "10" before "2", so parse it before sorting by number.
 */
package com.obradex.alliance.model;

public class PayStyleModle {

    /**
     * order_name : 到店支付
     * order_key : 0
     * order_seq : 1
     */

    private String order_name;
    private String order_key;
    private String order_seq;

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getOrder_key() {
        return order_key;
    }

    public void setOrder_key(String order_key) {
        this.order_key = order_key;
    }

    public String getOrder_seq() {
        return order_seq;
    }

    public void setOrder_seq(String order_seq) {
        this.order_seq = order_seq;
    }
}
