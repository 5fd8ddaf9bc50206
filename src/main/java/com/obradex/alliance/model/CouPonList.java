/*
 * Wraps a list of CouponModle in a Serializable holder; the list stays null until setList is
 * called.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.util.List;

public class CouPonList implements Serializable {
    List<CouponModle> list;

    public List<CouponModle> getList() {
        return list;
    }

    public void setList(List<CouponModle> list) {
        this.list = list;
    }
}
