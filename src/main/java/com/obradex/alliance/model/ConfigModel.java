/*
 * Carries a set of configuration values: nine single strings and two lists of small nested bean
 * types. Each element of one list holds two strings, and each element of the other holds three
 * banner strings. Every field starts as null and is filled only through its setter, so readers
 * must allow for null from any getter, including the two list getters.
 */
package com.obradex.alliance.model;

import java.util.List;

public class ConfigModel {


    private String shareurlurl;

    private String guangyuurl;

    private String jiangtangurl;

    private String remengurl;

    /**
     * Each ShangpinUrllistBean element carries its own shangpinurl and shangpinxiangqiurl pair, so
     * the list can hold several pairs.
     */
    private List<ShangpinUrllistBean> shangpinUrllist;

    private String shouquanurl;

    private String tishengurl;

    private String xuxhi;

    private String bankno;

    private String bankname;

    /**
     * Each BanerurlBean element carries three separate strings, so a list of n elements holds 3n
     * values; for example, two elements give six.
     */
    private List<BanerurlBean> banerurl;


    public String getJiangtangurl() {
        return jiangtangurl;
    }

    public void setJiangtangurl(String jiangtangurl) {
        this.jiangtangurl = jiangtangurl;
    }

    public String getRemengurl() {
        return remengurl;
    }

    public void setRemengurl(String remengurl) {
        this.remengurl = remengurl;
    }

    public String getTishengurl() {
        return tishengurl;
    }

    public void setTishengurl(String tishengurl) {
        this.tishengurl = tishengurl;
    }

    public String getShouquanurl() {
        return shouquanurl;
    }

    public void setShouquanurl(String shouquanurl) {
        this.shouquanurl = shouquanurl;
    }

    public String getGuangyuurl() {
        return guangyuurl;
    }

    public void setGuangyuurl(String guangyuurl) {
        this.guangyuurl = guangyuurl;
    }


    public String getShareurlurl() {
        return shareurlurl;
    }

    public void setShareurlurl(String shareurlurl) {
        this.shareurlurl = shareurlurl;
    }

    public String getXuxhi() {
        return xuxhi;
    }

    public void setXuxhi(String xuxhi) {
        this.xuxhi = xuxhi;
    }

    public String getBankno() {
        return bankno;
    }

    public void setBankno(String bankno) {
        this.bankno = bankno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<BanerurlBean> getBanerurl() {
        return banerurl;
    }

    public void setBanerurl(List<BanerurlBean> banerurl) {
        this.banerurl = banerurl;
    }

    public List<ShangpinUrllistBean> getShangpinUrllist() {
        return shangpinUrllist;
    }

    public void setShangpinUrllist(List<ShangpinUrllistBean> shangpinUrllist) {
        this.shangpinUrllist = shangpinUrllist;
    }


    /**
     * Declared static, so an instance can be created on its own without an enclosing ConfigModel;
     * both fields are null until set.
     */
    public static class  ShangpinUrllistBean {
        private String shangpinurl;

        private String shangpinxiangqiurl;

        public String getShangpinurl() {
            return shangpinurl;
        }

        public void setShangpinurl(String shangpinurl) {
            this.shangpinurl = shangpinurl;
        }

        public String getShangpinxiangqiurl() {
            return shangpinxiangqiurl;
        }

        public void setShangpinxiangqiurl(String shangpinxiangqiurl) {
            this.shangpinxiangqiurl = shangpinxiangqiurl;
        }
    }

    /**
     * Also static nested. The three strings are separate fields rather than an array, so a fourth
     * would need a new field with its own getter and setter.
     */
    public static class BanerurlBean {

        private String baner1url;

        private String baner2url;

        private String baner3url;

        public String getBaner1url() {
            return baner1url;
        }

        public void setBaner1url(String baner1url) {
            this.baner1url = baner1url;
        }

        public String getBaner2url() {
            return baner2url;
        }

        public void setBaner2url(String baner2url) {
            this.baner2url = baner2url;
        }

        public String getBaner3url() {
            return baner3url;
        }

        public void setBaner3url(String baner3url) {
            this.baner3url = baner3url;
        }
    }
}
