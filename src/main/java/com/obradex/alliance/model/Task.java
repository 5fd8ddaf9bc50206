/*
 * Holds one product as a mutable bean with a title, a picture reference and two BigDecimal
 * amounts; every field is null until its setter runs.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

/** A points-mall product: price in money and points. */
public class Task {
    private String title;
    private String pic;
    /**
     * BigDecimal keeps the money and points amounts exact, without the rounding a double would add
     * to values such as 0.1.
     */
    private BigDecimal reward;
    private BigDecimal points;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public BigDecimal getReward() {
        return reward;
    }

    public void setReward(BigDecimal reward) {
        this.reward = reward;
    }

    public BigDecimal getPoints() {
        return points;
    }

    public void setPoints(BigDecimal points) {
        this.points = points;
    }
}
