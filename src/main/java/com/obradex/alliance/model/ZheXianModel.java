/*
 * Holds three strings, timeType, dayno and rewardamt, all null until set. They are kept as text,
 * so a caller must parse dayno or rewardamt before sorting or doing arithmetic.
 */
package com.obradex.alliance.model;

public class ZheXianModel {


    /**
     * 折线实体类
     */

    private String timeType;
    private String dayno;
    private String rewardamt;

    public String getDayno() {
        return dayno;
    }

    public void setDayno(String dayno) {
        this.dayno = dayno;
    }

    public String getRewardamt() {
        return rewardamt;
    }

    public void setRewardamt(String rewardamt) {
        this.rewardamt = rewardamt;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

}
