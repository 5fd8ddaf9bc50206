/*
 * Carries a total reward amount and a list of per-month reward rows held in RongbiRewardMapBean.
 * The total is a BigDecimal, while every row value is a String, so adding rows up means parsing
 * each one, for example with new BigDecimal("12.50"). Nothing here links the total to the rows,
 * and each is set separately.
 */
package com.obradex.alliance.model;

import java.math.BigDecimal;
import java.util.List;

public class PrfitDetail {

    /**
     * totalRewardAmount : 0.00   总数
     * count :   公用数量
     * direct_pay_reward :     直接代付款金额
     * direct_activate_reward :      直接优惠金额
     * activity_reward :     活动奖励
     * month :   月
     * friend_pay_reward :间接代付款金额
     */

    private BigDecimal totalRewardAmount =new BigDecimal(0);
    /**
     * rongbiRewardMap starts as null, unlike the total, so callers must check it before iterating.
     */
    private List<RongbiRewardMapBean> rongbiRewardMap;

    /**
     * Returns zero rather than null until a setter replaces it, because the field starts as new
     * BigDecimal(0). Calling setTotalRewardAmount(null) would still make it null.
     */
    public BigDecimal getTotalRewardAmount() {
        return totalRewardAmount;
    }

    public void setTotalRewardAmount(BigDecimal totalRewardAmount) {
        this.totalRewardAmount = totalRewardAmount;
    }

    public List<RongbiRewardMapBean> getRongbiRewardMap() {
        return rongbiRewardMap;
    }

    public void setRongbiRewardMap(List<RongbiRewardMapBean> rongbiRewardMap) {
        this.rongbiRewardMap = rongbiRewardMap;
    }

    /**
     * Static nested, so rows can be built without an outer PrfitDetail. Each instance is one row
     * of text values, with no parsing or checks.
     */
    public static class RongbiRewardMapBean {
        private String count;
        private String direct_pay_reward;
        /**
         * direct_firstpay_reward is stored as its own field next to direct_pay_reward, and neither
         * is computed from the other.
         */
        private String direct_firstpay_reward;
        private String direct_activate_reward;
        private String activity_reward;
        private String month;
        private String friend_pay_reward;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDirect_firstpay_reward() {
            return direct_firstpay_reward;
        }

        public void setDirect_firstpay_reward(String direct_firstpay_reward) {
            this.direct_firstpay_reward = direct_firstpay_reward;
        }

        public String getDirect_activate_reward() {
            return direct_activate_reward;
        }

        public void setDirect_activate_reward(String direct_activate_reward) {
            this.direct_activate_reward = direct_activate_reward;
        }

        public String getActivity_reward() {
            return activity_reward;
        }

        public void setActivity_reward(String activity_reward) {
            this.activity_reward = activity_reward;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getDirect_pay_reward() {
            return direct_pay_reward;
        }

        public void setDirect_pay_reward(String direct_pay_reward) {
            this.direct_pay_reward = direct_pay_reward;
        }


        public String getFriend_pay_reward() {
            return friend_pay_reward;
        }

        public void setFriend_pay_reward(String friend_pay_reward) {
            this.friend_pay_reward = friend_pay_reward;
        }
    }
}
