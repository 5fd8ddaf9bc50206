/*
 * Shows the user's team and direct-subordinate amounts above a tab strip and a ViewPager of
 * AllianceItemFragment pages. The amounts are fetched through AlliancePresenter, which reports
 * back through dataSuccess or dataFailed. initData chooses the page set and the visible strip by
 * whether the logged-in phone is in the configured review-account list, then wires the pager, the
 * strip clicks and pull-to-refresh. Tab taps and page swipes both recolor the strip and log an
 * analytics event for the new position. The two top buttons open a web report built from the
 * stored URL config, and the invitation button starts InvitationActivity.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.InvitationActivity;
import com.obradex.alliance.activity.Iview.IAllianceView;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.AlliancePresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.Alliance;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.flyco.roundview.RoundTextView;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllianceFragment extends BaseFragment implements IAllianceView {
    @BindView(R.id.team_currency)
    TextView mTeamCurrencyTv;
    @BindView(R.id.direct_currency)
    TextView mDirectCurrencyTv;
    /**
     * Backing list for the pager adapter, which reads it live for both count and pages, so it must
     * be filled before setAdapter. setBar indexes the strip with the pager position, so each page
     * position needs a matching tab in item_ll.
     */
    private List<AllianceItemFragment> itemFragmentList = new ArrayList<>();
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.swipeRefreshLayout)
    VpSwipeRefreshLayout swipeRefreshLayout;

    public FragmentStatePagerAdapter fragmentStatePagerAdapter;
    /**
     * True until the first presenter response, which only clears it; every later response, from
     * pull-to-refresh, calls notifyDataSetChanged.
     */
    private boolean isFirst = true;
    /**
     * The tab strip in use, either item_ll or item_ll2 from the layout; it is assigned in initData
     * before listener() and setBar read it.
     */
    LinearLayout item_ll;

    /**
     * Read once in initData from the application-wide store; viewClick reuses both to build report
     * URLs.
     */
    private UrlConfig urlModle;
    private LoginModel loginModel;


    @Override
    protected int initContentView() {
        return R.layout.fragment_alliace;
    }

    @Override
    protected void initData() {
        ViewUtils.setTextType(getActivity(), mTeamCurrencyTv);
        ViewUtils.setTextType(getActivity(), mDirectCurrencyTv);
        // The child manager makes the page fragments belong to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager=getChildFragmentManager();
        fragmentStatePagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return itemFragmentList.size();
            }

            @Override
            public Fragment getItem(int i) {
                return itemFragmentList.get(i);
            }

            @Override
            public int getItemPosition(Object object) {
                //返回POSITION_NONE，notifyDataSetChanged()时重新创建所有页面
                return PagerAdapter.POSITION_NONE;
            }
        };
        // Both objects are looked up in the application-wide store under fixed keys.
        urlModle = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // Each link of the config chain is null-checked, and a review account matches only if the
        // list is non-empty and contains the login phone. Example: with the phone in the list, the
        // pager gets three pages of types 0, 1 and 4; otherwise, including when any link is null,
        // it gets five pages of types 0 to 4.
        if (urlModle.getSysDict() != null && urlModle.getSysDict().getSysConf() != null && urlModle.getSysDict().getSysConf().getReview_account() != null && urlModle.getSysDict().getSysConf().getReview_account().getValue() != null && urlModle.getSysDict().getSysConf().getReview_account().getValue().size() > 0 && urlModle.getSysDict().getSysConf().getReview_account().getValue().contains(loginModel.getPhone()))
        {
            itemFragmentList.add(AllianceItemFragment.getInstance(null,0));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,1));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,4));

            // Review accounts show the second strip and hide the first, and the else branch does
            // the opposite, so exactly one strip is visible and item_ll points at it.
            item_ll = (LinearLayout) fragmentView.findViewById(R.id.item_ll2);
            item_ll.setVisibility(View.VISIBLE);
            fragmentView.findViewById(R.id.item_ll).setVisibility(View.GONE);
        }else{

            item_ll = (LinearLayout) fragmentView.findViewById(R.id.item_ll);
            item_ll.setVisibility(View.VISIBLE);
            fragmentView.findViewById(R.id.item_ll2).setVisibility(View.GONE);
            itemFragmentList.add(AllianceItemFragment.getInstance(null,0));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,1));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,2));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,3));
            itemFragmentList.add(AllianceItemFragment.getInstance(null,4));
        }
        //给ViewPager设置适配器
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        // On a swipe or a programmatic setCurrentItem, the strip highlight follows the new
        // position and the event for that position is logged.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setBar(position);
                TongJi(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This must run after item_ll is chosen above, since it tags and wires that strip's
        // children.
        listener();
        // One presenter instance serves both the first load and each pull-to-refresh. The progress
        // dialog shown next is closed in dataSuccess or dataFailed.
        AlliancePresenter presenter = new AlliancePresenter(this);
        swipeRefreshLayout.setOnRefreshListener(presenter::getData);
        LoadingUtils.showProgressDlg(getActivity());
        presenter.getData();
    }
    /**
     * Resets every tab to the unselected text and background colors, then highlights the tab at
     * index. Each child of item_ll must be a LinearLayout whose first child is a RoundTextView,
     * and index must be below the child count; with the three-tab strip, 2 is the highest valid
     * index.
     */
    private void setBar(int index) {
        int count = item_ll.getChildCount();
        for (int a = 0; a < count; a++) {
            LinearLayout linearLayout = (LinearLayout) item_ll.getChildAt(a);
            RoundTextView roundTextView = (RoundTextView) linearLayout.getChildAt(0);
            roundTextView.setTextColor(getActivity().getResources().getColor(R.color.tv_1));
            roundTextView.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
        LinearLayout linearLayout = (LinearLayout) item_ll.getChildAt(index);
        RoundTextView roundTextView = (RoundTextView) linearLayout.getChildAt(0);
        roundTextView.setTextColor(getActivity().getResources().getColor(R.color.white));
        roundTextView.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.a_blue));
    }
    /**
     * Stores each tab's index as its tag so that one lambda body serves every tab. A click
     * recolors the strip the same way setBar does, then dispatch moves the pager to the tagged
     * index. Example: tapping the third tab reads tag 2 and shows page 2.
     */
    protected void listener() {
            final int count = item_ll.getChildCount();
            for (int a = 0; a < count; a++) {


                item_ll.getChildAt(a).setTag(a);
                item_ll.getChildAt(a).setOnClickListener(v -> {
                    for (int i = 0; i < count; i++) {


                        LinearLayout linearLayout = (LinearLayout) item_ll.getChildAt(i);
                        RoundTextView roundTextView = (RoundTextView) linearLayout.getChildAt(0);
                        roundTextView.setTextColor(getActivity().getResources().getColor(R.color.tv_1));
                        roundTextView.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    }
                    LinearLayout tab = (LinearLayout) v;
                    // The tag was stored as an Integer; toString followed by parseInt turns it
                    // back into the page index.
                    int tag = Integer.parseInt(tab.getTag().toString());
                    RoundTextView text = (RoundTextView) tab.getChildAt(0);
                    text.setTextColor(getActivity().getResources().getColor(R.color.white));
                    text.getDelegate().setBackgroundColor(getActivity().getResources().getColor(R.color.a_blue));

                    dispatch(tag);
                });
            }
    }


    /**
     * Moves the pager to index and logs the event for that index. When the page actually changes,
     * setCurrentItem also triggers the page listener set up in initData.
     */
    public void dispatch(int index) {
        mViewPager.setCurrentItem(index);
        TongJi(index);
    }

    /**
     * Both top buttons open the same report_all page in WebActivity and differ only in chartType.
     * The URL gets customerNo, the stored u_key, the app version and chartType appended as a query
     * string. Example: for top_two the URL ends with &chartType=currentMonthDirectCurrency.
     */
    @OnClick({R.id.alliance_invitation, R.id.top_one, R.id.top_two})
    public void viewClick(View view) {
        if (view.getId() == R.id.top_one) {
            ViseLog.e(urlModle.getSysDict().getSysConfH5().getReport_all().getValue());
            // TextUtils.isEmpty treats a null URL and an empty URL alike, and either one shows a
            // tip instead of navigating.
            if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_all().getValue())) {
                Map<String, String> map = new HashMap<>();
                map.put("title",urlModle.getSysDict().getSysConfH5().getReport_all().getTitle());
                map.put("url", urlModle.getSysDict().getSysConfH5().getReport_all().getValue()+"?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion()+"&chartType=currentMonthTeamCurrency");
                NavigationController.getInstance().jumpTo(WebActivity.class, map);
            } else {
                showTip("没有配置");
            }
        } else if (view.getId() == R.id.top_two) {
            if (urlModle != null && !TextUtils.isEmpty(urlModle.getSysDict().getSysConfH5().getReport_all().getValue())) {
                Map<String, String> map = new HashMap<>();
                map.put("title",urlModle.getSysDict().getSysConfH5().getReport_all().getTitle());
                map.put("url", urlModle.getSysDict().getSysConfH5().getReport_all().getValue()+"?customerNo="+loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&version=" + AppUtils.getAppVersion()+"&chartType=currentMonthDirectCurrency");
                NavigationController.getInstance().jumpTo(WebActivity.class, map);

            } else {
                showTip("没有配置");
            }


        } else if (view.getId() == R.id.alliance_invitation) {
            // Starts the activity directly rather than through NavigationController.
            startActivity(new Intent(getActivity(), InvitationActivity.class));
        }
    }

    /**
     * Each amount goes through String.valueOf, then ForMathUtils.getBigDecimal, then
     * formatBigDecimal before it is displayed. The raw and formatted team amounts are also logged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void dataSuccess(Alliance data) {
        LoadingUtils.closeProgressDialog();

        mTeamCurrencyTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamAmount()))));
        ViseLog.e(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getTeamAmount()))));
        ViseLog.e(data.getTeamAmount());
        mDirectCurrencyTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(String.valueOf(data.getDirectSubordinatesAmount()))));
        swipeRefreshLayout.setRefreshing(false);
        // The first response arrives right after setAdapter has built the pages, so only later
        // responses rebuild them.
        if (isFirst) {
            isFirst = false;
        } else {
            fragmentStatePagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Mirrors dataSuccess but leaves the amounts untouched. It shows the message, closes the
     * dialog, stops the spinner and, after the first response, rebuilds the pages, so a failed
     * refresh still reloads them.
     */
    @Override
    public void dataFailed(String message) {
        showTip(message);
        LoadingUtils.closeProgressDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (isFirst) {
            isFirst = false;
        } else {
            fragmentStatePagerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Maps a pager position to a fixed analytics event id; a position outside 0 to 4 logs nothing.
     */
    private void TongJi(int index) {
        switch (index) {
            case 0:
                MobclickAgent.onEvent(mContext, "alliance_ally");
                break;

            case 1:
                MobclickAgent.onEvent(mContext, "alliance_pay");
                break;

            case 2:
                MobclickAgent.onEvent(mContext, "alliance_loan");
                break;
            case 3:
                MobclickAgent.onEvent(mContext, "alliance_credit");
                break;
            case 4:
                MobclickAgent.onEvent(mContext, "alliance_house");
                break;
        }
    }


    @Override
    protected void initListener() {

    }
}
