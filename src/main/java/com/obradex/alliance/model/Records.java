/*
 * Outcome of one face comparison: a key, a message and a double scale. scale is a primitive
 * double, so it reads 0.0 when never set and carries binary rounding; 0.1, for instance, is not
 * stored exactly.
 */
package com.obradex.alliance.model;

/** Outcome of one face comparison. */
public class Records {
    private String key;
    private String message;
    private double scale;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }
}
