/*
 * Holds one dictionary entry: twelve String fields, one int field, and no logic beyond plain
 * getters and setters. It declares the same field names and accessors as DicActivity, so values
 * can be copied field by field between the two types. Every String reads null and astrictMaxno
 * reads 0 until set.
 */
package com.obradex.alliance.model;

public class Dic {
    private String Infourl;
    private String Must;
    private String Imgurl;
    private String temp1;
    private String info;
    private String dictId;
    private String temp2;
    private String PayInfo;
    private String temp5;
    /**
     * astrictMaxno is an int that reads 0 when unset, while astrictMinno is a String that reads
     * null. Comparing the two needs a conversion first; for example, "5" must be parsed before it
     * is tested against 10.
     */
    private int astrictMaxno;
    private String astrictMinno;

    /**
     * These accessors come before the remark field is declared; Java allows this because using a
     * field inside a method does not depend on declaration order.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String Mustwords;
    private String remark;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }





    public String getInfourl() {
        return Infourl;
    }

    public void setInfourl(String Infourl) {
        this.Infourl = Infourl;
    }


    public String getMust() {
        return Must;
    }

    public void setMust(String Must) {
        this.Must = Must;
    }


    public String getImgurl() {
        return Imgurl;
    }

    public void setImgurl(String Imgurl) {
        this.Imgurl = Imgurl;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }




    public String getPayInfo() {
        return PayInfo;
    }

    public void setPayInfo(String PayInfo) {
        this.PayInfo = PayInfo;
    }

    public String getTemp5() {
        return temp5;
    }

    public void setTemp5(String temp5) {
        this.temp5 = temp5;
    }



    public int getAstrictMaxno() {
        return astrictMaxno;
    }

    public void setAstrictMaxno(int astrictMaxno) {
        this.astrictMaxno = astrictMaxno;
    }


    public String getAstrictMinno() {
        return astrictMinno;
    }

    public void setAstrictMinno(String astrictMinno) {
        this.astrictMinno = astrictMinno;
    }



    public String getMustwords() {
        return Mustwords;
    }

    public void setMustwords(String Mustwords) {
        this.Mustwords = Mustwords;
    }
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
