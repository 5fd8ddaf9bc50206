/*
 * String keys naming the three recommend task types.
 */
package com.obradex.alliance.global;

public class Constance {
    /**
     * 任务详情
     */
    public static final String TASK_CARD = "recommendCard";
    public static final String TASK_LOAN = "recommendLoan";
    public static final String TASK_REALTY = "recommendRealty";

}
