/*
 * Holds one activity dictionary entry with the same twelve String fields, one int field and
 * accessors as Dic, declared in a different order, and has no logic of its own. Field order in the
 * source has no effect on the accessors. Every String reads null and astrictMaxno reads 0 until
 * set.
 */
package com.obradex.alliance.model;

public class DicActivity {

    private String info;
    private String temp2;
    private String temp1;
    private String temp5;
    private String Must;
    private String Infourl;
    private String PayInfo;
    private String Imgurl;
    private String dictId;
    /**
     * As in Dic, the two astrict fields differ in type, int against String, so comparing them
     * needs the String parsed first. Integer.parseInt throws NumberFormatException on non-numeric
     * text.
     */
    private int astrictMaxno;
    private String astrictMinno;

    /**
     * Mustwords and remark carry no checks; the setters store any value, including null or an
     * empty string.
     */
    private String Mustwords;


    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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
