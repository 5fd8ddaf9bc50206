package com.obradex.alliance.model;

/**
 * 分配收益
 */
public class TeamProfit {
}
