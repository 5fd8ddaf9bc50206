/*
 * Carries a date string with two untyped values, mes and type.
 */
package com.obradex.alliance.model;

public class Three {
    private String date;
    private Object mes;
    private Object type;

    /**
     * The only constructor needs all three values, so no empty instance can be made; the setters
     * can change each value afterwards.
     */
    public Three(String date, Object mes, Object type) {
        this.date = date;
        this.mes = mes;
        this.type = type;
    }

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

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
