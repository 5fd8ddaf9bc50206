/*
 * Holds each server address the app calls as a string constant, built by joining one shared prefix
 * with a path and grouped by the path's first segment. Changing the prefix moves all addresses at
 * once. Field names and paths do not always match, so search by path as well as by name.
 */
package com.obradex.alliance.global;

/**
 * The server's addresses: agreement pages and one address per presenter request.
 */
public class ServerUrls {

    /**
     * Carries the scheme, host and API version; no address below repeats any of them, so this is
     * the only place to change them.
     */
    private static final String BASE = "https://api.alliance.example/api/v2";

    /**
     * Both agreement entries sit under the page segment rather than a resource segment like the
     * rest.
     */
    public static final String agree = BASE + "/page/agreement/register";
    public static final String three = BASE + "/page/agreement/third";

    /**
     * Account addresses share the user segment; the three payment-password ones are nested one
     * level deeper, under payPassword.
     */
    public static final String login = BASE + "/user/login";
    public static final String userInfo = BASE + "/user/info";
    public static final String superList = BASE + "/user/superList";
    public static final String superLogin = BASE + "/user/superLogin";
    public static final String register = BASE + "/user/register";
    public static final String resetPassword = BASE + "/user/resetPassword";
    public static final String updatePassword = BASE + "/user/updatePassword";
    public static final String updatePhone = BASE + "/user/updatePhone";
    public static final String setPayPassword = BASE + "/user/payPassword/set";
    public static final String updatePayPassword = BASE + "/user/payPassword/update";
    public static final String checkPayPassword = BASE + "/user/payPassword/check";
    public static final String authIdCard = BASE + "/user/auth/idCard";
    public static final String authIdCardAgain = BASE + "/user/auth/idCardAgain";
    public static final String uploadHeader = BASE + "/user/header";
    public static final String updateName = BASE + "/user/updateName";

    /**
     * Shared services not tied to an account area; addDevice is grouped here but sits under the
     * push segment.
     */
    public static final String config = BASE + "/common/config";
    public static final String version = BASE + "/common/version";
    public static final String sendSms = BASE + "/common/sendSms";
    public static final String checkSms = BASE + "/common/checkSms";
    public static final String addDevice = BASE + "/push/addDevice";

    /**
     * Home addresses come first, while the three summaries each use their own segment: loan,
     * credit and pos.
     */
    public static final String homeProfit = BASE + "/home/profit";
    public static final String homeLoans = BASE + "/home/loans";
    public static final String homeCreditCards = BASE + "/home/creditCards";
    public static final String homeHouses = BASE + "/home/houses";
    public static final String loanSummary = BASE + "/loan/summary";
    public static final String creditSummary = BASE + "/credit/summary";
    public static final String posSummary = BASE + "/pos/summary";

    /**
     * Notice addresses; pushList and pushReadAll sit under notice, not under the push segment used
     * by addDevice.
     */
    public static final String unreadCount = BASE + "/notice/unreadCount";
    public static final String noticeList = BASE + "/notice/list";
    public static final String pushList = BASE + "/notice/pushList";
    public static final String pushReadAll = BASE + "/notice/pushReadAll";
    public static final String noticeDetail = BASE + "/notice/detail";

    /**
     * Shop addresses span three segments, goods, cart and order; payTypes and transferBank also
     * live under order.
     */
    public static final String goodsList = BASE + "/goods/list";
    public static final String cartAdd = BASE + "/cart/add";
    public static final String cartList = BASE + "/cart/list";
    public static final String cartUpdate = BASE + "/cart/update";
    public static final String cartSelect = BASE + "/cart/select";
    public static final String cartDelete = BASE + "/cart/delete";
    public static final String orderGoods = BASE + "/order/goods";
    public static final String orderPayAmount = BASE + "/order/payAmount";
    public static final String orderExpressFee = BASE + "/order/expressFee";
    public static final String orderCreate = BASE + "/order/create";
    public static final String orderExchange = BASE + "/order/exchange";
    public static final String orderList = BASE + "/order/list";
    public static final String orderDetail = BASE + "/order/detail";
    public static final String orderContinuePay = BASE + "/order/continuePay";
    public static final String orderCancel = BASE + "/order/cancel";
    public static final String payTypes = BASE + "/order/payTypes";
    public static final String transferBank = BASE + "/order/transferBank";

    /**
     * orderCoupons lives under the coupon segment despite its order prefix; the two point
     * addresses use their own segment.
     */
    public static final String orderCoupons = BASE + "/coupon/forOrder";
    public static final String couponList = BASE + "/coupon/list";
    public static final String exchangeCouponList = BASE + "/coupon/exchangeList";
    public static final String pointTask = BASE + "/point/task";
    public static final String pointOrder = BASE + "/point/order";

    /**
     * The four address-book calls differ only in their final segment.
     */
    public static final String addressList = BASE + "/address/list";
    public static final String addressAdd = BASE + "/address/add";
    public static final String addressUpdate = BASE + "/address/update";
    public static final String addressDelete = BASE + "/address/delete";

    /**
     * Bank card calls; bankPhone maps to bank/updatePhone, and bankDefaultCard to bank/default.
     */
    public static final String bankDefaultCard = BASE + "/bank/default";
    public static final String bankList = BASE + "/bank/list";
    public static final String bankAdd = BASE + "/bank/add";
    public static final String bankSetDefault = BASE + "/bank/setDefault";
    public static final String bankDelete = BASE + "/bank/delete";
    public static final String bankNames = BASE + "/bank/names";
    public static final String bankPhone = BASE + "/bank/updatePhone";

    /**
     * Mostly profit addresses, but teamCurrency and teamMachines use the team segment and the two
     * withdrawal names use withdraw; payDetails, listed after them, is again under profit.
     */
    public static final String profitBalance = BASE + "/profit/balance";
    public static final String profitDaily = BASE + "/profit/daily";
    public static final String profitTotal = BASE + "/profit/total";
    public static final String profitDetail = BASE + "/profit/detail";
    public static final String profitItems = BASE + "/profit/items";
    public static final String activityRewards = BASE + "/profit/activityRewards";
    public static final String activityTypes = BASE + "/profit/activityTypes";
    public static final String profitYear = BASE + "/profit/year";
    public static final String teamCurrency = BASE + "/team/currency";
    public static final String teamMachines = BASE + "/team/machines";
    /**
     * withdraw posts to withdraw/apply, not to a bare withdraw path.
     */
    public static final String withdraw = BASE + "/withdraw/apply";
    public static final String withdrawRecords = BASE + "/withdraw/records";
    public static final String payDetails = BASE + "/profit/payDetails";

    /**
     * alliance maps to alliance/summary; the machine group starts at machines, whose path is
     * machine/list.
     */
    public static final String alliance = BASE + "/alliance/summary";
    public static final String allianceItem = BASE + "/alliance/item";
    public static final String myAllies = BASE + "/alliance/myAllies";
    public static final String machines = BASE + "/machine/list";
    public static final String allocated = BASE + "/machine/allocated";
    public static final String allies = BASE + "/machine/allies";
    public static final String allot = BASE + "/machine/allot";
    public static final String allotRecords = BASE + "/machine/allotRecords";
    public static final String allotMachines = BASE + "/machine/allotMachines";
    /**
     * Merchant calls: merchants maps to merchant/list, the two others to turn and turnRecords.
     */
    public static final String merchantTurn = BASE + "/merchant/turn";
    public static final String merchants = BASE + "/merchant/list";
    public static final String turnRecords = BASE + "/merchant/turnRecords";
}
