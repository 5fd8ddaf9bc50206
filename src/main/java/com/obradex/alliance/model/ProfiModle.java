/*
 * Holds one entry of four text fields, DictType, Info, DictId and Remark, with plain accessors and
 * no logic. Setter parameters share the field names, so each assignment needs this to reach the
 * field instead of the parameter.
 */
package com.obradex.alliance.model;

public class ProfiModle {

    /**
     * DictType : openOrderWay
     * Info : 1
     * DictId : wxjs
     * Remark :
     */

    private String DictType;
    private String Info;
    private String DictId;
    private String Remark;

    public String getDictType() {
        return DictType;
    }

    public void setDictType(String DictType) {
        this.DictType = DictType;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public String getDictId() {
        return DictId;
    }

    public void setDictId(String DictId) {
        this.DictId = DictId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
