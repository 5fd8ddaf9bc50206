/*
 * Models the app configuration as a tree of plain beans: the root holds a settings dictionary, a
 * set of banner lists and the home app grid. The dictionary splits into general switches, web-page
 * entries and one third-party entry, and nearly every leaf is a ValueBean title/value pair, so
 * reading one setting means walking from the root through SysDictBean and a section bean to the
 * ValueBean. No class here validates, copies or defaults anything; every reference starts null, so
 * each step of such a walk may need a null check.
 */
package com.obradex.alliance.model;

import java.util.List;

/** App configuration: settings, web pages, banners and the home app grid. */
public class UrlConfig {
    /**
     * Entry point to all settings sections; while it is null, no switch or web-page entry can be
     * reached.
     */
    private SysDictBean sysDict;
    /**
     * Groups five banner lists by screen area; each list may be null or empty independently of the
     * others.
     */
    private BannerBean banner;
    /**
     * Stored as the exact list passed in; nothing here sorts or filters it, so any order callers
     * rely on is the order the setter received.
     */
    private List<ApplicationListBean> applicationList;

    public SysDictBean getSysDict() {
        return sysDict;
    }

    public void setSysDict(SysDictBean sysDict) {
        this.sysDict = sysDict;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<ApplicationListBean> getApplicationList() {
        // Returns the stored list itself, so changes a caller makes to it are seen by every later
        // reader of this config.
        return applicationList;
    }

    public void setApplicationList(List<ApplicationListBean> applicationList) {
        this.applicationList = applicationList;
    }

    /**
     * Splits the settings into three sections, general values, web-page entries and a third-party
     * entry, each reached only through this bean.
     */
    public static class SysDictBean {
        /**
         * General switches and values; while null, all four of its entries are unreachable.
         */
        private SysConfBean sysConf;
        /**
         * Web-page entries, the largest section, with one ValueBean per page.
         */
        private SysConfH5Bean sysConfH5;
        /**
         * Despite its name this holds a single bean, not a list; its only entry is
         * on_line_service.
         */
        private SysConfThirdListBean sysConfThirdList;

        public SysConfBean getSysConf() {
            return sysConf;
        }

        public void setSysConf(SysConfBean sysConf) {
            this.sysConf = sysConf;
        }

        public SysConfH5Bean getSysConfH5() {
            return sysConfH5;
        }

        public void setSysConfH5(SysConfH5Bean sysConfH5) {
            this.sysConfH5 = sysConfH5;
        }

        public SysConfThirdListBean getSysConfThirdList() {
            return sysConfThirdList;
        }

        public void setSysConfThirdList(SysConfThirdListBean sysConfThirdList) {
            this.sysConfThirdList = sysConfThirdList;
        }
    }

    /**
     * General settings: three title/value pairs and one entry whose value is a list of strings
     * rather than one string.
     */
    public static class SysConfBean {
        /**
         * Read its text through getFace_value().getValue(); the ValueBean itself is null when this
         * entry was never set.
         */
        private ValueBean face_value;
        /**
         * Accessors keep the capitalised name as getIDCardAndBankCardSwitch; the value stays raw
         * text and is never turned into a boolean here, so callers decide what counts as on.
         */
        private ValueBean IDCardAndBankCardSwitch;
        /**
         * The only ListValueBean in the tree; getValue() on it yields a List of strings, which may
         * be null.
         */
        private ListValueBean review_account;
        /**
         * Another raw-text switch; as with the others, interpreting the value is left to callers.
         */
        private ValueBean show_creditprogress;

        public ValueBean getFace_value() {
            return face_value;
        }

        public void setFace_value(ValueBean face_value) {
            this.face_value = face_value;
        }

        public ValueBean getIDCardAndBankCardSwitch() {
            return IDCardAndBankCardSwitch;
        }

        public void setIDCardAndBankCardSwitch(ValueBean IDCardAndBankCardSwitch) {
            this.IDCardAndBankCardSwitch = IDCardAndBankCardSwitch;
        }

        public ListValueBean getReview_account() {
            return review_account;
        }

        public void setReview_account(ListValueBean review_account) {
            this.review_account = review_account;
        }

        public ValueBean getShow_creditprogress() {
            return show_creditprogress;
        }

        public void setShow_creditprogress(ValueBean show_creditprogress) {
            this.show_creditprogress = show_creditprogress;
        }
    }

    /** Web page addresses and titles. */
    public static class SysConfH5Bean {
        /**
         * Each of the 34 fields is a ValueBean pairing a title with a value; an entry never set
         * stays null, so check the ValueBean before calling getValue().
         */
        private ValueBean agreement_register;
        private ValueBean agreement_third;
        private ValueBean ally_ranking;
        private ValueBean credit_apply;
        private ValueBean credit_bank_apply;
        private ValueBean credit_bank_register;
        private ValueBean credit_bank_rule;
        private ValueBean credit_bank_strategy;
        private ValueBean credit_real;
        private ValueBean creditprogressurl;
        private ValueBean guanyu_url;
        private ValueBean help_searchurl;
        private ValueBean helpcenter;
        private ValueBean home_task;
        private ValueBean house_apply;
        private ValueBean house_detail;
        private ValueBean loan_apply;
        private ValueBean loan_deal;
        private ValueBean loan_list;
        private ValueBean loan_rule;
        private ValueBean loan_strategy;
        private ValueBean loan_tool;
        private ValueBean pay_ranking;
        /**
         * profitDetails, receiveBarDetails, taskOrder and toolsDetails use camel case while most
         * fields use underscores; accessor names follow each field's spelling exactly, so searches
         * must use that form.
         */
        private ValueBean profitDetails;
        private ValueBean receiveBarDetails;
        private ValueBean report_all;
        private ValueBean report_alliance;
        private ValueBean report_credit;
        private ValueBean report_loan;
        private ValueBean report_pay;
        private ValueBean report_realty;
        private ValueBean share_url;
        private ValueBean taskOrder;
        private ValueBean toolsDetails;

        public ValueBean getAgreement_register() {
            return agreement_register;
        }

        public void setAgreement_register(ValueBean agreement_register) {
            this.agreement_register = agreement_register;
        }

        public ValueBean getAgreement_third() {
            return agreement_third;
        }

        public void setAgreement_third(ValueBean agreement_third) {
            this.agreement_third = agreement_third;
        }

        public ValueBean getAlly_ranking() {
            return ally_ranking;
        }

        public void setAlly_ranking(ValueBean ally_ranking) {
            this.ally_ranking = ally_ranking;
        }

        public ValueBean getCredit_apply() {
            return credit_apply;
        }

        public void setCredit_apply(ValueBean credit_apply) {
            this.credit_apply = credit_apply;
        }

        public ValueBean getCredit_bank_apply() {
            return credit_bank_apply;
        }

        public void setCredit_bank_apply(ValueBean credit_bank_apply) {
            this.credit_bank_apply = credit_bank_apply;
        }

        public ValueBean getCredit_bank_register() {
            return credit_bank_register;
        }

        public void setCredit_bank_register(ValueBean credit_bank_register) {
            this.credit_bank_register = credit_bank_register;
        }

        public ValueBean getCredit_bank_rule() {
            return credit_bank_rule;
        }

        public void setCredit_bank_rule(ValueBean credit_bank_rule) {
            this.credit_bank_rule = credit_bank_rule;
        }

        public ValueBean getCredit_bank_strategy() {
            return credit_bank_strategy;
        }

        public void setCredit_bank_strategy(ValueBean credit_bank_strategy) {
            this.credit_bank_strategy = credit_bank_strategy;
        }

        public ValueBean getCredit_real() {
            return credit_real;
        }

        public void setCredit_real(ValueBean credit_real) {
            this.credit_real = credit_real;
        }

        public ValueBean getCreditprogressurl() {
            return creditprogressurl;
        }

        public void setCreditprogressurl(ValueBean creditprogressurl) {
            this.creditprogressurl = creditprogressurl;
        }

        public ValueBean getGuanyu_url() {
            return guanyu_url;
        }

        public void setGuanyu_url(ValueBean guanyu_url) {
            this.guanyu_url = guanyu_url;
        }

        public ValueBean getHelp_searchurl() {
            return help_searchurl;
        }

        public void setHelp_searchurl(ValueBean help_searchurl) {
            this.help_searchurl = help_searchurl;
        }

        public ValueBean getHelpcenter() {
            return helpcenter;
        }

        public void setHelpcenter(ValueBean helpcenter) {
            this.helpcenter = helpcenter;
        }

        public ValueBean getHome_task() {
            return home_task;
        }

        public void setHome_task(ValueBean home_task) {
            this.home_task = home_task;
        }

        public ValueBean getHouse_apply() {
            return house_apply;
        }

        public void setHouse_apply(ValueBean house_apply) {
            this.house_apply = house_apply;
        }

        public ValueBean getHouse_detail() {
            return house_detail;
        }

        public void setHouse_detail(ValueBean house_detail) {
            this.house_detail = house_detail;
        }

        public ValueBean getLoan_apply() {
            return loan_apply;
        }

        public ValueBean getLoan_deal() {
            return loan_deal;
        }

        public ValueBean getLoan_list() {
            return loan_list;
        }

        public ValueBean getLoan_rule() {
            return loan_rule;
        }

        public ValueBean getLoan_strategy() {
            return loan_strategy;
        }

        public ValueBean getLoan_tool() {
            return loan_tool;
        }

        public ValueBean getPay_ranking() {
            return pay_ranking;
        }

        public void setPay_ranking(ValueBean pay_ranking) {
            this.pay_ranking = pay_ranking;
        }

        public ValueBean getProfitDetails() {
            return profitDetails;
        }

        public void setProfitDetails(ValueBean profitDetails) {
            this.profitDetails = profitDetails;
        }

        public ValueBean getReceiveBarDetails() {
            return receiveBarDetails;
        }

        public void setReceiveBarDetails(ValueBean receiveBarDetails) {
            this.receiveBarDetails = receiveBarDetails;
        }

        public ValueBean getReport_all() {
            return report_all;
        }

        public void setReport_all(ValueBean report_all) {
            this.report_all = report_all;
        }

        public ValueBean getReport_alliance() {
            return report_alliance;
        }

        public void setReport_alliance(ValueBean report_alliance) {
            this.report_alliance = report_alliance;
        }

        public ValueBean getReport_credit() {
            return report_credit;
        }

        public void setReport_credit(ValueBean report_credit) {
            this.report_credit = report_credit;
        }

        public ValueBean getReport_loan() {
            return report_loan;
        }

        public void setReport_loan(ValueBean report_loan) {
            this.report_loan = report_loan;
        }

        public ValueBean getReport_pay() {
            return report_pay;
        }

        public void setReport_pay(ValueBean report_pay) {
            this.report_pay = report_pay;
        }

        public ValueBean getReport_realty() {
            return report_realty;
        }

        public void setReport_realty(ValueBean report_realty) {
            this.report_realty = report_realty;
        }

        public ValueBean getShare_url() {
            return share_url;
        }

        public void setShare_url(ValueBean share_url) {
            this.share_url = share_url;
        }

        public ValueBean getTaskOrder() {
            return taskOrder;
        }

        public void setTaskOrder(ValueBean taskOrder) {
            this.taskOrder = taskOrder;
        }

        public ValueBean getToolsDetails() {
            return toolsDetails;
        }

        public void setToolsDetails(ValueBean toolsDetails) {
            this.toolsDetails = toolsDetails;
        }
    }

    /**
     * Wraps one entry, on_line_service, as a ValueBean pair.
     */
    public static class SysConfThirdListBean {
        /**
         * Accessors keep the underscores: getOn_line_service and setOn_line_service.
         */
        private ValueBean on_line_service;

        public ValueBean getOn_line_service() {
            return on_line_service;
        }

        public void setOn_line_service(ValueBean on_line_service) {
            this.on_line_service = on_line_service;
        }
    }

    /**
     * The common leaf: a display title and a text value, both strings and both null until set;
     * every entry in this tree except review_account uses it.
     */
    public static class ValueBean {
        private String title;
        /**
         * Always text, even for switches or numbers; callers convert it themselves, and a null
         * here is distinct from an empty string.
         */
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Same role as ValueBean's value but holding a list and no title; within this tree only
     * review_account uses it.
     */
    public static class ListValueBean {
        private List<String> value;

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Five independent lists sharing the IndexBean item type, so code handling an IndexBean works
     * for items from any of them.
     */
    public static class BannerBean {
        /**
         * These getter and setter pairs store and return the lists themselves with no copy, so
         * edits through one reference show through the other.
         */
        private List<IndexBean> index;
        private List<IndexBean> homeAd;
        private List<IndexBean> loan;
        private List<IndexBean> credit;
        private List<IndexBean> pay;

        public List<IndexBean> getIndex() {
            return index;
        }

        public void setIndex(List<IndexBean> index) {
            this.index = index;
        }

        public List<IndexBean> getHomeAd() {
            return homeAd;
        }

        public void setHomeAd(List<IndexBean> homeAd) {
            this.homeAd = homeAd;
        }

        public List<IndexBean> getLoan() {
            return loan;
        }

        public void setLoan(List<IndexBean> loan) {
            this.loan = loan;
        }

        public List<IndexBean> getCredit() {
            return credit;
        }

        public void setCredit(List<IndexBean> credit) {
            this.credit = credit;
        }

        public List<IndexBean> getPay() {
            return pay;
        }

        public void setPay(List<IndexBean> pay) {
            this.pay = pay;
        }
    }

    /**
     * One banner item: title, picture reference, target url and a frequency, all stored as
     * strings.
     */
    public static class IndexBean {
        /**
         * Picture reference as given; nothing here loads or checks it.
         */
        private String title;
        private String picture;
        private String url;
        /**
         * Text, not a number; nothing here parses it, so callers must convert it and handle null
         * or non-numeric values.
         */
        private String frequency;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }
    }

    /**
     * One app-grid entry: a name, an alias, an icon reference and a url, all strings and all null
     * until set.
     */
    public static class ApplicationListBean {
        private String name;
        /**
         * Kept separate from name; nothing here derives one from the other or checks that they
         * differ.
         */
        private String alias;
        private String icon;
        /**
         * Stored exactly as set; no scheme or format check happens here.
         */
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
