/*
 * Wraps one map from string keys to untyped values. The map is null until set, and the getter
 * returns the stored map itself.
 */
package com.obradex.alliance.model;

import java.util.Map;

/**
 * 每个月的数据
 */



public class Tools {



    Map<String, Object> teamAddMachineOfMonth;

    public Map<String, Object> getTeamAddMachineOfMonth() {
        return teamAddMachineOfMonth;
    }

    public void setTeamAddMachineOfMonth(Map<String, Object> teamAddMachineOfMonth) {
        this.teamAddMachineOfMonth = teamAddMachineOfMonth;
    }
}
