/*
 * Wraps a String-keyed BankImg map, and its field has package access.
 */
package com.obradex.alliance.model;

import java.util.Map;

public class MapBank {
    Map<String,BankImg> map;

    public Map<String, BankImg> getMap() {
        return map;
    }

    public void setMap(Map<String, BankImg> map) {
        this.map = map;
    }
}
