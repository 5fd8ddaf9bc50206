/*
 * Holds one date string and one untyped value, and can be serialized.
 */
package com.obradex.alliance.model;

import java.io.Serializable;

/**
 * 用来展示的每日数据
 */
public class Two implements Serializable {

    private String date;
    private Object mes;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Object getMes() {
        return mes;
    }

    public void setMes(Object mes) {
        this.mes = mes;
    }

    /**
     * Leaves both fields null until the setters run.
     */
    public Two() {
    }

    public Two(String date, Object mes) {
        this.date = date;
        this.mes = mes;
    }
}
