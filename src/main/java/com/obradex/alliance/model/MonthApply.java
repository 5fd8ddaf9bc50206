/*
 * Holds an approval code and a list of maps. approvalMonth starts at 0, so an instance that was
 * never set reads as no result. Map values are typed Object, so callers must cast each one.
 */
package com.obradex.alliance.model;

import java.util.List;
import java.util.Map;

public class MonthApply {
    /**
     答案为int型，0为无结果，2为审批通过，-1为审批不通过。
     */
    private int approvalMonth;
    /*新分期列表*/
    private List<Map<String, Object>> responsemap;

    public List<Map<String, Object>> getResponsemap() {
        return responsemap;
    }

    public void setResponsemap(List<Map<String, Object>> responsemap) {
        this.responsemap = responsemap;
    }

    public int getApprovalMonth() {
        return approvalMonth;
    }

    public void setApprovalMonth(int approvalMonth) {
        this.approvalMonth = approvalMonth;
    }
}
