/*
 * Shows one tab of an alliance statistics screen, chosen by a tab index from 0 to 4, and fills it
 * with figures from an Alliance object. initData reads the index, sets a type string and the
 * header labels and button visibility, then asks AllianceItemPresenter for data of that type. When
 * dataSuccess is called, it rebuilds five lists of label/value rows and five headline amounts,
 * stores the lists in listMap by tab index, and draws the rows and headline for the current index.
 * Clicks on the map, bill and tools views branch on the same index to open H5 pages in
 * WebActivity, start an activity or show an explanation dialog.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAllianceItemView;
import com.obradex.alliance.activity.MyAllyActivity;
import com.obradex.alliance.activity.MyToolsActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.AllianceItemPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.Alliance;
import com.obradex.alliance.model.ListModel;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.Two;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.dialog.SFTipsDialog;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * Implements IAllianceItemView so the presenter, which is built with this fragment as its view,
 * can report results through dataSuccess and dataFailed.
 */
public class AllianceItemFragment extends BaseFragment implements IAllianceItemView {


    /**
     * Header views: all is the headline caption, all_money the headline amount, and yuan a unit
     * label shown for every tab except index 0.
     */
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.yuan)
    TextView yuan;
    /**
     * tools and bill are the two action areas under the header; bill is hidden for tabs 2 to 4, so
     * bill clicks are handled only for tabs 0 and 1.
     */
    @BindView(R.id.tools)
    View tools;
    @BindView(R.id.bill)
    View bill;
    @BindView(R.id.all_money)
    TextView all_money;
    @BindView(R.id.tool_img)
    ImageView tool_img;
    @BindView(R.id.tool_title)
    TextView tool_title;

    private AllianceItemPresenter allianceItemPresenter;

    private LoginModel loginModel;

    private UrlConfig urlModle;
    /**
     * One row list per tab. dataSuccess clears and refills all five on each call, so they never
     * hold rows from an earlier response.
     */
    private List<Two> allyRows = new ArrayList<>();
    private List<Two> payRows = new ArrayList<>();
    private List<Two> creditRows = new ArrayList<>();
    private List<Two> loanRows = new ArrayList<>();
    private List<Two> realtyRows = new ArrayList<>();
    /**
     * Headline amount per tab, indexed like listMap: 0 ally, 1 pay, 2 loan, 3 credit card, 4
     * realty. dataSuccess overwrites each slot before setMoney reads moneyList[index].
     */
    private String[] moneyList = new String[]{"0", "0", "0", "0", "0"};
    @SuppressLint("UseSparseArrays")
    Map<Integer, List<Two>> listMap = new HashMap<>();
    /**
     * Request key passed to the presenter's getData; stays empty if index is outside 0 to 4.
     */
    private String type = "";
    // 类型 0 盟友 1 机具 2 借款 3 信用卡 4 房产
    private int index = 0;

    /**
     * Builds a tab with its data and index stored in the argument Bundle, so they come back from
     * getArguments after Android recreates the fragment.
     */
    public static AllianceItemFragment getInstance(ListModel<Two> data, int index) {

        AllianceItemFragment allianceItemFragment = new AllianceItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", data);
        bundle.putInt("index", index);
        allianceItemFragment.setArguments(bundle);
        return allianceItemFragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_alliance_item;
    }

    /**
     * Loads shared session objects, picks the tab setup from the index, and starts the data
     * request; the header labels for tabs 0 and 1 are set here, while tabs 2 to 4 get theirs only
     * once data arrives.
     */
    @Override
    protected void initData() {
        // Both objects come from the application-wide store by key and may be null; urlModle is
        // null-checked before every H5 jump in viewClick.
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        ViewUtils.setTextType(getActivity(), all_money);
        Bundle bundle = getArguments();
        // Without arguments, index keeps its default 0 and the tab behaves as the ally tab.
        if (bundle != null) {
            index = bundle.getInt("index");
        }

        allianceItemPresenter = new AllianceItemPresenter(this);
        switch (index) {
            case 0:
                type = "allay";
                bill.setVisibility(View.VISIBLE);
                tools.setVisibility(View.VISIBLE);
                break;
            case 1:
                type = "pay";
                bill.setVisibility(View.VISIBLE);
                tools.setVisibility(View.VISIBLE);
                break;
            case 2:
                type = "loan";
                bill.setVisibility(View.GONE);
                tools.setVisibility(View.VISIBLE);
                break;
            case 3:
                type = "creditcard";
                bill.setVisibility(View.GONE);
                tools.setVisibility(View.VISIBLE);
                break;
            case 4:
                type = "realty";
                bill.setVisibility(View.GONE);
                tools.setVisibility(View.VISIBLE);
                break;
        }
        // Calls the int overload, not setView(Map), because index is an int.
        setView(index);
        // The result comes back through dataSuccess, which fills the rows and headline; until then
        // the amount text is not set by this class.
        allianceItemPresenter.getData(type);
    }

    @Override
    protected void initListener() {


    }

    /**
     * Redraws the row cards for the current tab from the map; a null map or a missing entry leaves
     * main empty.
     */
    public void setView(Map<Integer, List<Two>> data) {

        // Clearing first keeps repeated responses from stacking duplicate cards.
        main.removeAllViews();
        if (data != null && data.get(index) != null)
            for (int i = 0; i < data.get(index).size(); i++) {

                // Inflating with a null parent means the item root's own layout_ attributes are
                // not applied; addView gives it main's default layout params.
                View view = getActivity().getLayoutInflater().inflate(R.layout.item_alliance, null);
                main.addView(view);
                // Adds a grey shadow with partial alpha, a 5dp radius converted to pixels for this
                // screen's density, and zero offsets.
                ShadowDrawable.setShadowDrawable(view, Color.parseColor("#59aeaeae"), 0, Color.parseColor("#59aeaeae"), UIUtil.dip2px(getActivity(), 5), 0, 0);
                TextView title = view.findViewById(R.id.title);
                TextView money = view.findViewById(R.id.money);
                // Each card shows the label and the value stored in one Two row.
                title.setText(data.get(index).get(i).getDate());
                money.setText(String.valueOf(data.get(index).get(i).getMes()));
                ViewUtils.setTextType(getActivity(), money);
            }

    }

    /**
     * Turns one Alliance response into the row lists and headline amounts for all five tabs,
     * although only the current tab is drawn. Every numeric getter goes through String.valueOf,
     * ForMathUtils.getBigDecimal and ForMathUtils.formatBigDecimal, so each value is shown in one
     * shared number format.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void dataSuccess(Alliance data) {
        allyRows.clear();
        payRows.clear();
        creditRows.clear();
        loanRows.clear();
        realtyRows.clear();
        listMap.clear();
        // Closes the LoadingUtils progress dialog before the rows are built.
        LoadingUtils.closeProgressDialog();
        //盟友
        allyRows.add(new Two("团队盟友总数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamCount())))));
        allyRows.add(new Two("直营盟友总数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectSubordinatesCount())))));
        allyRows.add(new Two("本月团队新增盟友数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamAddAllyCount())))));
        allyRows.add(new Two("本月直营新增盟友数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectSubordinatesAddAllyCount())))));
        // The ally headline is yesterday's new-ally count, matching the caption "昨日团队新增盟友" that
        // setView(int) sets for tab 0.
        moneyList[0] = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getYesterdayAddAllayCount())));

        //机具
        payRows.add(new Two("本月团队所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamPaymentAmount())))));
        payRows.add(new Two("本月直营所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectSubordinatesPaymentAmount())))));
        // These rows join two formatted values with " / ", giving this month's count then the
        // cumulative count, for example "3 / 120".
        payRows.add(new Two("本月/累计团队激活机具数(支付通)", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamAddMachineCount()))) + " / " + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamCumulativeActivationMachine())))));
        payRows.add(new Two("本月/累计直营激活机具数(支付通)", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectSubordinatesAddMachineCount()))) + " / " + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getPersonalCumulativeActivationMachine())))));
        payRows.add(new Two("本月/累计团队新增商户数(收钱吧)", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getSqbTeamMerchantNumOfMonth()))) + " / " + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTotalSqbTeamMerchantNum())))));
        payRows.add(new Two("本月/累计个人新增商户数(收钱吧)", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getSqbMerchantNumOfMonth()))) + " / " + ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTotalSqbMerchantNum())))));
        moneyList[1] = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getYesterdayPayProfit())));

        //信用卡
        creditRows.add(new Two(data.getPayMonth() + "月团队所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamNuclearCardAmount())))));
        creditRows.add(new Two(data.getPayMonth() + "月直营所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectNuclearCardAmount())))));
        creditRows.add(new Two(data.getApprovalMonth() + "月团队核卡数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamNuclearCardcount())))));
        creditRows.add(new Two(data.getApprovalMonth() + "月直营核卡数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectNuclearCardcount())))));
        // Credit card profit goes to slot 3 and loan profit, below, to slot 2, matching the tab
        // order where index 2 is loan and 3 is credit card.
        moneyList[3] = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getUpMonthCreditcardProfit())));

        //借款
        loanRows.add(new Two(data.getPayMonth() + "月团队所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamLoanAmount())))));
        loanRows.add(new Two(data.getPayMonth() + "月直营所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectLoanAmount())))));
        loanRows.add(new Two(data.getApprovalMonth() + "月团队核算数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamLoancount())))));
        loanRows.add(new Two(data.getApprovalMonth() + "月直营核算数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectLoancount())))));
        moneyList[2] = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getUpMonthLoanProfit())));

        //房产
        realtyRows.add(new Two(data.getPayMonth() + "月团队所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamRealtyAmount())))));
        realtyRows.add(new Two(data.getPayMonth() + "月直营所得融币数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectRealtyAmount())))));
        realtyRows.add(new Two(data.getApprovalMonth() + "月团队成交数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamRealtyCount())))));
        realtyRows.add(new Two(data.getApprovalMonth() + "月直营成交数", ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectRealtyCount())))));
        moneyList[4] = ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getUpMonthRealtyProfit())));

        // Credit card (creditRows) is stored under key 3 and loan (loanRows) under key 2. Keep
        // these keys in step with the type switch in initData and with moneyList.
        listMap.put(0, allyRows);
        listMap.put(1, payRows);
        listMap.put(3, creditRows);
        listMap.put(2, loanRows);
        listMap.put(4, realtyRows);
        // Draws only the list under the current index, although all five were rebuilt.
        setView(listMap);
        // index must be from 0 to 4 here; any other value would make moneyList[index] throw
        // ArrayIndexOutOfBoundsException.
        setMoney(moneyList[index]);
        // Tabs 2 to 4 set their header here because the caption includes getPayMonth from the
        // response; tabs 0 and 1 need nothing, since setView(int) already set fixed captions in
        // initData.
        switch (index) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                tool_img.setImageResource(R.mipmap.a_shuoming);
                all.setText(data.getPayMonth() + "月贷款核算总收益(元)");
                tool_title.setText("核算说明");
                // Makes the unit label visible for the amount tabs, as setView(int) does for tab
                // 1; tab 0 hides it there because its headline is a count.
                yuan.setVisibility(View.VISIBLE);
                break;
            case 3:
                tool_img.setImageResource(R.mipmap.a_shuoming);
                all.setText(data.getPayMonth() + "月信用卡核卡总收益(元)");
                tool_title.setText("核卡说明");
                yuan.setVisibility(View.VISIBLE);
                break;
            case 4:
                tool_img.setImageResource(R.mipmap.a_shuoming);
                all.setText(data.getPayMonth() + "月房产成交总收益(元)");
                tool_title.setText("成交说明");
                yuan.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void dataFailed(String err) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Handles the three click targets, always branching on the tab index so each tab opens its own
     * page, screen or dialog.
     */
    @OnClick({R.id.map, R.id.bill, R.id.tools})
    public void viewClick(View view) {
        if (view.getId() == R.id.map) {
             // Logs the report-click analytics event once per map click, before the tab branch, so
             // it fires even when no URL is configured.
             MobclickAgent.onEvent(mContext,"alliance_report");
            switch (index) {
                case 0:
                    // Each H5 branch needs urlModle and a non-empty configured value; the page URL
                    // is that value plus "?customerNo=…&ukey=…&version=…", built from the login
                    // model, the stored "u_key" and the app version. Otherwise the tip "没有配置" (not
                    // configured) is shown and nothing opens.
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_alliance().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getReport_alliance().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getReport_alliance().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        // WebActivity is opened through NavigationController with a title and url
                        // map rather than an Intent.
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
                case 1:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_pay().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getReport_pay().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getReport_pay().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
                case 2:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_loan().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getReport_loan().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getReport_loan().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
                case 3:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_credit().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getReport_credit().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getReport_credit().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
                case 4:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_realty().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getReport_realty().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getReport_realty().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
            }
        } else if (view.getId() == R.id.tools) {
            // Tabs 0 and 1 open a list screen and log their own analytics event; tabs 2 to 4 show
            // a one-button dialog explaining that the month's data is updated around the 25th of
            // the next month.
            switch (index) {
                case 0:
                     MobclickAgent.onEvent(mContext,"alliance_myally");
                    startActivity(new Intent(getActivity(), MyAllyActivity.class));
                    break;
                case 1:
                     MobclickAgent.onEvent(mContext,"alliance_mypos");
                    startActivity(new Intent(getActivity(), MyToolsActivity.class));
                    break;
                case 2:
                    // requireNonNull makes a detached fragment fail here with NullPointerException
                    // instead of building the dialog without a context.
                    SFTipsDialog loanDialog = new SFTipsDialog(Objects.requireNonNull(getActivity()));
                    loanDialog.setContent("本月核算数据将于次月25号左右更新，本月贷款核算收益及融币将于次月数据更新后显示。");
                    loanDialog.setTitle("放款说明");
                    loanDialog.getButton().setText("我知道了");
                    // The lambda captures the dialog, which is effectively final, so the button
                    // closes the dialog it belongs to.
                    loanDialog.getButton().setOnClickListener(view1 -> {
                        loanDialog.dismiss();
                    });
                    loanDialog.show();
                    break;

                case 3:
                    SFTipsDialog creditDialog = new SFTipsDialog(Objects.requireNonNull(getActivity()));
                    creditDialog.setContent("本月核卡数据将于次月25号左右更新，本月信用卡核算收益及融币将于次月数据更新后显示。");
                    creditDialog.setTitle("核卡说明");
                    creditDialog.getButton().setText("我知道了");
                    creditDialog.getButton().setOnClickListener(view1 -> {
                        creditDialog.dismiss();
                    });
                    creditDialog.show();
                    break;
                case 4:
                    SFTipsDialog realtyDialog = new SFTipsDialog(Objects.requireNonNull(getActivity()));
                    realtyDialog.setContent("本月成交数据将于次月25号左右更新，本月房产核算收益及融币将于次月数据更新后显示。");
                    realtyDialog.setTitle("成交说明");
                    realtyDialog.getButton().setText("我知道了");
                    realtyDialog.getButton().setOnClickListener(view1 -> {
                        realtyDialog.dismiss();
                    });
                    realtyDialog.show();
                    break;
            }

        } else if (view.getId() == R.id.bill) {
            // Opens the ranking page for tab 0 or 1 under the same configured-value rules as the
            // map branch; no other tab has a case here, matching bill being hidden for tabs 2 to
            // 4.
            switch (index) {
                case 0:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getAlly_ranking().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getAlly_ranking().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getAlly_ranking().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
                case 1:
                    if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getPay_ranking().getValue())) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", urlModle.getSysDict().getSysConfH5().getPay_ranking().getTitle());
                        map.put("url", urlModle.getSysDict().getSysConfH5().getPay_ranking().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion());
                        NavigationController.getInstance().jumpTo(WebActivity.class, map);
                    } else {
                        showTip("没有配置");
                    }
                    break;
            }
        }
    }

    /**
     * Sets the static header for tabs 0 and 1 only; other indexes leave the header unchanged until
     * dataSuccess runs. The parameter hides the index field, though both callers pass that field.
     */
    @SuppressLint("SetTextI18n")
    public void setView(int index) {
        switch (index) {
            case 0:
                tool_img.setImageResource(R.mipmap.a_mengyou);
                all.setText("昨日团队新增盟友");
                tool_title.setText("我的盟友");
                yuan.setVisibility(View.GONE);
                break;
            case 1:
                tool_img.setImageResource(R.mipmap.a_jiju);
                all.setText("昨日支付总收益(元)");
                tool_title.setText("我的机具");
                yuan.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows an already formatted headline string in all_money; the caller does the formatting.
     */
    public void setMoney(String data) {

        this.all_money.setText(data);
    }
}
