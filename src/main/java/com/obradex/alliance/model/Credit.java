/*
 * Holds one record of card figures: two int month values and six BigDecimal amounts, three for the
 * holder alone and three with a team prefix. The amounts start at zero rather than null, so a
 * record with no setter calls can still be summed or shown. The getters return null only if a
 * setter was given null.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

public class Credit {
    /**
     * Both month fields read 0 when never set.
     */
    private int payMonth;
    private int approvalMonth;

    /**
     * new BigDecimal("0") yields zero with scale 0, and a sum takes the larger scale; for example,
     * 0 plus 12.50 gives 12.50.
     */
    private BigDecimal teamNuclearCardAmount = new BigDecimal("0");
    private BigDecimal applyCardCount = new BigDecimal("0");
    private BigDecimal nuclearCardAmount = new BigDecimal("0");
    private BigDecimal nuclearCard = new BigDecimal("0");
    private BigDecimal teamApplyCardCount = new BigDecimal("0");
    private BigDecimal teamNuclearCard = new BigDecimal("0");

    public BigDecimal getTeamApplyCardCount() {
        return teamApplyCardCount;
    }

    public void setTeamApplyCardCount(BigDecimal teamApplyCardCount) {
        this.teamApplyCardCount = teamApplyCardCount;
    }

    public BigDecimal getTeamNuclearCard() {
        return teamNuclearCard;
    }

    public void setTeamNuclearCard(BigDecimal teamNuclearCard) {
        this.teamNuclearCard = teamNuclearCard;
    }

    public int getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(int payMonth) {
        this.payMonth = payMonth;
    }

    public int getApprovalMonth() {
        return approvalMonth;
    }

    public void setApprovalMonth(int approvalMonth) {
        this.approvalMonth = approvalMonth;
    }

    public BigDecimal getTeamNuclearCardAmount() {
        return teamNuclearCardAmount;
    }

    public void setTeamNuclearCardAmount(BigDecimal teamNuclearCardAmount) {
        this.teamNuclearCardAmount = teamNuclearCardAmount;
    }

    public BigDecimal getApplyCardCount() {
        return applyCardCount;
    }

    public void setApplyCardCount(BigDecimal applyCardCount) {
        this.applyCardCount = applyCardCount;
    }

    public BigDecimal getNuclearCardAmount() {
        return nuclearCardAmount;
    }

    public void setNuclearCardAmount(BigDecimal nuclearCardAmount) {
        this.nuclearCardAmount = nuclearCardAmount;
    }

    public BigDecimal getNuclearCard() {
        return nuclearCard;
    }

    public void setNuclearCard(BigDecimal nuclearCard) {
        this.nuclearCard = nuclearCard;
    }
}
