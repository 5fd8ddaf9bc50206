/*
 * Holds a single map of string keys to string values, named teamRongBiofMonth, which is null until
 * set.
 */
package com.obradex.alliance.model;

import java.util.Map;

public class Currency {
     Map<String, String> teamRongBiofMonth;

    public Map<String, String> getTeamRongBiofMonth() {
        return teamRongBiofMonth;
    }

    public void setTeamRongBiofMonth(Map<String, String> teamRongBiofMonth) {
        this.teamRongBiofMonth = teamRongBiofMonth;
    }
}
