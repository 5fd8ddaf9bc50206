/*
 * Holds a large set of team and personal statistics as a flat bean in which every field except
 * approvalMonth and payMonth is a BigDecimal. No method computes or checks anything: each getter
 * returns the stored reference and each setter replaces it, so the values are only as consistent
 * as whatever fills them. Most figures come in parallel groups by scope, such as team, direct
 * subordinates and personal, across machine, ally, payment, card, realty and loan figures.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;

public class Alliance {
	
	
	/**
	 * These cumulative machine figures are BigDecimal references that stay null until set, so code
	 * that sums or compares them must check for null first.
	 */
	private BigDecimal personalCumulativeAddMachine; 
	private BigDecimal teamCumulativeAddMachine; 
	private BigDecimal personaladdMachineCount; 
    /**
     * Activation totals exist only in team and personal variants, while addMachineCount next to
     * them carries no scope prefix.
     */
    private BigDecimal teamCumulativeActivationMachine; 
    private BigDecimal personalCumulativeActivationMachine; 
    private BigDecimal addMachineCount; 
    /**
     * From here on, figures come in team and directSubordinates pairs for count, amount, added
     * allies, payment amount and added machines, each with matching accessors further down.
     */
    private BigDecimal teamCount; 
    private BigDecimal directSubordinatesCount; 
    private BigDecimal teamAmount; 
    private BigDecimal directSubordinatesAmount; 
    private BigDecimal teamAddAllyCount; 
    private BigDecimal directSubordinatesAddAllyCount;
    private BigDecimal teamPaymentAmount; 
    private BigDecimal directSubordinatesPaymentAmount; 
    private BigDecimal teamAddMachineCount; 
    private BigDecimal directSubordinatesAddMachineCount;
    /**
     * The nuclear card count names end in a lower-case c (teamNuclearCardcount), and their
     * accessors keep that exact spelling.
     */
    private BigDecimal teamNuclearCardAmount;
    private BigDecimal directNuclearCardAmount;
    private BigDecimal teamNuclearCardcount;
    private BigDecimal directNuclearCardcount;
    /**
     * 通过审批月份
     */
    private int approvalMonth;
    /**
     * 放款月份
     */
    private int payMonth;
    /**
     * 该月预计到账金额(房产)
     */
    private BigDecimal teamRealtyAmount; 
    /**
     * 该月累计预计到账金额(房产)
     */
    private BigDecimal directRealtyAmount; 
    /**
     * 该月激活台数(房产)
     */
    private BigDecimal teamRealtyCount; 
    /**
     * 该月累计激活台数(房产)
     */
    private BigDecimal directRealtyCount;
    /**
     * 昨日新增团队数量
     */
    private BigDecimal yesterdayAddAllayCount;
    /**
     * 昨日入账佣金
     */
    private BigDecimal yesterdayPayProfit;
    /**
     * 上月信用卡入账
     */
    private BigDecimal upMonthCreditcardProfit;
    /**
     * 上月贷款入账
     */
    private BigDecimal upMonthLoanProfit;
    /**
     * 上月房产入账
     */
    private BigDecimal upMonthRealtyProfit;
    /**
     * 本月该团队累计刷卡店铺数
     */
    private BigDecimal sqbMerchantNumOfMonth;

    /**
     * 上月本团队累计刷卡店铺数
     */
    private BigDecimal sqbTeamMerchantNumOfMonth;

    /**
     * 该团队历史累计刷卡店铺数
     */
    private BigDecimal totalSqbMerchantNum;

    /**
     * 本月该团队及间接累计刷卡店铺数
     */
    private BigDecimal totalSqbTeamMerchantNum;

    /**
     * Shop-count accessors for the sqb fields. Like the other BigDecimal getters, they hand back
     * the stored reference, and because BigDecimal is immutable, a caller holding it cannot change
     * this object's value.
     */
    public BigDecimal getSqbMerchantNumOfMonth() {
        return sqbMerchantNumOfMonth;
    }

    public void setSqbMerchantNumOfMonth(BigDecimal sqbMerchantNumOfMonth) {
        this.sqbMerchantNumOfMonth = sqbMerchantNumOfMonth;
    }

    public BigDecimal getSqbTeamMerchantNumOfMonth() {
        return sqbTeamMerchantNumOfMonth;
    }

    public void setSqbTeamMerchantNumOfMonth(BigDecimal sqbTeamMerchantNumOfMonth) {
        this.sqbTeamMerchantNumOfMonth = sqbTeamMerchantNumOfMonth;
    }

    public BigDecimal getTotalSqbMerchantNum() {
        return totalSqbMerchantNum;
    }

    public void setTotalSqbMerchantNum(BigDecimal totalSqbMerchantNum) {
        this.totalSqbMerchantNum = totalSqbMerchantNum;
    }

    public BigDecimal getTotalSqbTeamMerchantNum() {
        return totalSqbTeamMerchantNum;
    }

    public void setTotalSqbTeamMerchantNum(BigDecimal totalSqbTeamMerchantNum) {
        this.totalSqbTeamMerchantNum = totalSqbTeamMerchantNum;
    }

    /**
     * approvalMonth and payMonth are primitive ints, so an unset value reads as 0 rather than
     * null, and 0 cannot be told apart from a month explicitly set to zero.
     */
    public int getApprovalMonth() {
        return approvalMonth;
    }

    public void setApprovalMonth(int approvalMonth) {
        this.approvalMonth = approvalMonth;
    }

    public int getPayMonth() {
        return payMonth;
    }

    public void setPayMonth(int payMonth) {
        this.payMonth = payMonth;
    }

    /**
     * Realty figures pair a team value with a direct value. The setters accept null and any scale,
     * and nothing here rounds or validates.
     */
    public BigDecimal getTeamRealtyAmount() {
        return teamRealtyAmount;
    }

    public void setTeamRealtyAmount(BigDecimal teamRealtyAmount) {
        this.teamRealtyAmount = teamRealtyAmount;
    }

    public BigDecimal getDirectRealtyAmount() {
        return directRealtyAmount;
    }

    public void setDirectRealtyAmount(BigDecimal directRealtyAmount) {
        this.directRealtyAmount = directRealtyAmount;
    }

    public BigDecimal getTeamRealtyCount() {
        return teamRealtyCount;
    }

    public void setTeamRealtyCount(BigDecimal teamRealtyCount) {
        this.teamRealtyCount = teamRealtyCount;
    }

    public BigDecimal getDirectRealtyCount() {
        return directRealtyCount;
    }

    public void setDirectRealtyCount(BigDecimal directRealtyCount) {
        this.directRealtyCount = directRealtyCount;
    }

    /**
     * The yesterday figures and the last-month profit figures below stand alone and have no team
     * or direct counterpart.
     */
    public BigDecimal getYesterdayAddAllayCount() {
        return yesterdayAddAllayCount;
    }

    public void setYesterdayAddAllayCount(BigDecimal yesterdayAddAllayCount) {
        this.yesterdayAddAllayCount = yesterdayAddAllayCount;
    }

    public BigDecimal getYesterdayPayProfit() {
        return yesterdayPayProfit;
    }

    public void setYesterdayPayProfit(BigDecimal yesterdayPayProfit) {
        this.yesterdayPayProfit = yesterdayPayProfit;
    }

    /**
     * The three last-month profit values, for credit card, loan and realty, are stored separately
     * and no total is derived here. A caller wanting the sum must add them itself and decide how
     * to treat null.
     */
    public BigDecimal getUpMonthCreditcardProfit() {
        return upMonthCreditcardProfit;
    }

    public void setUpMonthCreditcardProfit(BigDecimal upMonthCreditcardProfit) {
        this.upMonthCreditcardProfit = upMonthCreditcardProfit;
    }

    public BigDecimal getUpMonthLoanProfit() {
        return upMonthLoanProfit;
    }

    public void setUpMonthLoanProfit(BigDecimal upMonthLoanProfit) {
        this.upMonthLoanProfit = upMonthLoanProfit;
    }

    public BigDecimal getUpMonthRealtyProfit() {
        return upMonthRealtyProfit;
    }

    public void setUpMonthRealtyProfit(BigDecimal upMonthRealtyProfit) {
        this.upMonthRealtyProfit = upMonthRealtyProfit;
    }

    /**
     * These loan accessors appear before the loan fields they read; the declaration order has no
     * effect on behaviour.
     */
    public BigDecimal getTeamLoanAmount() {
        return teamLoanAmount;
    }

    public void setTeamLoanAmount(BigDecimal teamLoanAmount) {
        this.teamLoanAmount = teamLoanAmount;
    }

    public BigDecimal getDirectLoanAmount() {
        return directLoanAmount;
    }

    public void setDirectLoanAmount(BigDecimal directLoanAmount) {
        this.directLoanAmount = directLoanAmount;
    }

    /**
     * teamLoancount and directLoancount keep the lower-case c in both field and accessor names, so
     * callers must use that spelling.
     */
    public BigDecimal getTeamLoancount() {
        return teamLoancount;
    }

    public void setTeamLoancount(BigDecimal teamLoancount) {
        this.teamLoancount = teamLoancount;
    }

    public BigDecimal getDirectLoancount() {
        return directLoancount;
    }

    public void setDirectLoancount(BigDecimal directLoancount) {
        this.directLoancount = directLoancount;
    }

    /**
     * 该月预计到账金额(贷款)
     */
    private BigDecimal teamLoanAmount; 
    /**
     * 该月累计预计到账金额(贷款)
     */
    private BigDecimal directLoanAmount; 
    /**
     * 该月激活台数(贷款)
     */
    private BigDecimal teamLoancount; 
    /**
     * 该月累计激活台数(贷款)
     */
    private BigDecimal directLoancount; 
	/**
	 * The remaining accessors cover the fields declared at the top of the class, in roughly the
	 * same order; the team and personal cumulative machine getters come in swapped order.
	 */
	public BigDecimal getTeamCumulativeAddMachine() {
		return teamCumulativeAddMachine;
	}
	public void setTeamCumulativeAddMachine(BigDecimal teamCumulativeAddMachine) {
		this.teamCumulativeAddMachine = teamCumulativeAddMachine;
	}
	public BigDecimal getPersonalCumulativeAddMachine() {
		return personalCumulativeAddMachine;
	}
	public void setPersonalCumulativeAddMachine(BigDecimal personalCumulativeAddMachine) {
		this.personalCumulativeAddMachine = personalCumulativeAddMachine;
	}
	public BigDecimal getTeamCumulativeActivationMachine() {
		return teamCumulativeActivationMachine;
	}
	public void setTeamCumulativeActivationMachine(BigDecimal teamCumulativeActivationMachine) {
		this.teamCumulativeActivationMachine = teamCumulativeActivationMachine;
	}
	public BigDecimal getPersonalCumulativeActivationMachine() {
		return personalCumulativeActivationMachine;
	}
	public void setPersonalCumulativeActivationMachine(BigDecimal personalCumulativeActivationMachine) {
		this.personalCumulativeActivationMachine = personalCumulativeActivationMachine;
	}
	public BigDecimal getAddMachineCount() {
		return addMachineCount;
	}
	public void setAddMachineCount(BigDecimal addMachineCount) {
		this.addMachineCount = addMachineCount;
	}
	/**
	 * getPersonaladdMachineCount keeps the lower-case a of its field, so a JavaBeans introspector
	 * reports the property as personaladdMachineCount.
	 */
	public BigDecimal getPersonaladdMachineCount() {
		return personaladdMachineCount;
	}
	public void setPersonaladdMachineCount(BigDecimal personaladdMachineCount) {
		this.personaladdMachineCount = personaladdMachineCount;
	}
	/**
	 * Team and direct-subordinate counts are held as BigDecimal even though they are counts, so
	 * callers compare them with compareTo rather than the primitive == operator.
	 */
	public BigDecimal getTeamCount() {
		return teamCount;
	}
	public void setTeamCount(BigDecimal teamCount) {
		this.teamCount = teamCount;
	}
	public BigDecimal getDirectSubordinatesCount() {
		return directSubordinatesCount;
	}
	public void setDirectSubordinatesCount(BigDecimal directSubordinatesCount) {
		this.directSubordinatesCount = directSubordinatesCount;
	}
	/**
	 * Amounts keep their exact decimal scale. Compare them with compareTo rather than equals,
	 * because equals also checks scale: new BigDecimal("2.0") is not equal to new
	 * BigDecimal("2.00"), yet compareTo returns 0.
	 */
	public BigDecimal getTeamAmount() {
		return teamAmount;
	}
	public void setTeamAmount(BigDecimal teamAmount) {
		this.teamAmount = teamAmount;
	}
	public BigDecimal getDirectSubordinatesAmount() {
		return directSubordinatesAmount;
	}
	public void setDirectSubordinatesAmount(BigDecimal directSubordinatesAmount) {
		this.directSubordinatesAmount = directSubordinatesAmount;
	}
	public BigDecimal getTeamAddAllyCount() {
		return teamAddAllyCount;
	}
	public void setTeamAddAllyCount(BigDecimal teamAddAllyCount) {
		this.teamAddAllyCount = teamAddAllyCount;
	}
	public BigDecimal getDirectSubordinatesAddAllyCount() {
		return directSubordinatesAddAllyCount;
	}
	public void setDirectSubordinatesAddAllyCount(BigDecimal directSubordinatesAddAllyCount) {
		this.directSubordinatesAddAllyCount = directSubordinatesAddAllyCount;
	}
	/**
	 * Payment amounts follow the same team and direct pairing; nothing keeps the team value at or
	 * above the direct value.
	 */
	public BigDecimal getTeamPaymentAmount() {
		return teamPaymentAmount;
	}
	public void setTeamPaymentAmount(BigDecimal teamPaymentAmount) {
		this.teamPaymentAmount = teamPaymentAmount;
	}
	public BigDecimal getDirectSubordinatesPaymentAmount() {
		return directSubordinatesPaymentAmount;
	}
	public void setDirectSubordinatesPaymentAmount(BigDecimal directSubordinatesPaymentAmount) {
		this.directSubordinatesPaymentAmount = directSubordinatesPaymentAmount;
	}
	public BigDecimal getTeamAddMachineCount() {
		return teamAddMachineCount;
	}
	public void setTeamAddMachineCount(BigDecimal teamAddMachineCount) {
		this.teamAddMachineCount = teamAddMachineCount;
	}
	public BigDecimal getDirectSubordinatesAddMachineCount() {
		return directSubordinatesAddMachineCount;
	}
	public void setDirectSubordinatesAddMachineCount(BigDecimal directSubordinatesAddMachineCount) {
		this.directSubordinatesAddMachineCount = directSubordinatesAddMachineCount;
	}
	/**
	 * The nuclear card amount and count accessors are two separate pairs, and no amount is derived
	 * from a count.
	 */
	public BigDecimal getTeamNuclearCardAmount() {
		return teamNuclearCardAmount;
	}
	public void setTeamNuclearCardAmount(BigDecimal teamNuclearCardAmount) {
		this.teamNuclearCardAmount = teamNuclearCardAmount;
	}
	public BigDecimal getDirectNuclearCardAmount() {
		return directNuclearCardAmount;
	}
	public void setDirectNuclearCardAmount(BigDecimal directNuclearCardAmount) {
		this.directNuclearCardAmount = directNuclearCardAmount;
	}
	public BigDecimal getTeamNuclearCardcount() {
		return teamNuclearCardcount;
	}
	public void setTeamNuclearCardcount(BigDecimal teamNuclearCardcount) {
		this.teamNuclearCardcount = teamNuclearCardcount;
	}
	public BigDecimal getDirectNuclearCardcount() {
		return directNuclearCardcount;
	}
	public void setDirectNuclearCardcount(BigDecimal directNuclearCardcount) {
		this.directNuclearCardcount = directNuclearCardcount;
	}   

}
