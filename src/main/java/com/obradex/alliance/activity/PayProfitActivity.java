/*
 * Shows the total profit for a year, above two tabs. Each tab is a PayProfitFragment (index 0 and
 * 1) placed in R.id.container. initData() creates both fragments, shows tab 0 and requests the
 * current year's data. The presenter answers through dataSuccess(), which carries the total and
 * the first list, or dataSuccess2(), which carries the second list. Each stores its list in a
 * public field and tells both fragments to refresh. dispatch() keeps the tabs in a map, so each
 * fragment is added once and then only hidden or shown.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IPayProfitView;
import com.obradex.alliance.activity.presenter.PayProfitPersenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.fragment.PayProfitFragment;
import com.obradex.alliance.model.PrfitDetail;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.DateUtils;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayProfitActivity extends BaseActivity implements IPayProfitView {
    @BindView(R.id.profit_all_tv)
    TextView mAllProfit;
    @BindView(R.id.profit_all_num)
    TextView mAllProfitNum;
    @BindView(R.id.bar1)
    View mBar1;
    @BindView(R.id.bar2)
    View mBar2;
    @BindView(R.id.left)
    TextView mLeftView;
    @BindView(R.id.right)
    TextView mRightView;
    private PayProfitPersenter mPayProfitPersenter;
    /**
     * Set only by getData(), and used in the total's label. getDataNoLog() leaves it unchanged.
     */
    public String mYear;
    private PayProfitFragment mLeftPayProfitFragment;
    private PayProfitFragment mRightPayProfitFragment;
    /**
     * The fragment currently shown. dispatch() hides it before showing the next one.
     */
    private BaseFragment content;
    private int mPos;
    /**
     * Tab fragments keyed by "0" and "1". A key's presence means that fragment is already added to
     * the container.
     */
    private Map<String, BaseFragment> contents = new HashMap<>();
    public List<PrfitDetail.RongbiRewardMapBean> mPayDetails = new ArrayList<>();
    public List<PrfitDetail.RongbiRewardMapBean> mPayDetails2 = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    public void setAllProfit(String allProfit) {
        // The label is prefixed with the year, so a request for "2020" shows "2020" followed by
        // the label text.
        mAllProfit.setText(mYear + "累计总收益（元）");
        mAllProfitNum.setText(allProfit);

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void initData() {
        AppUtils.setTint(this, R.color.a_blue);
        mPayProfitPersenter = new PayProfitPersenter(this);
        int currentYear = DateUtils.getCurrentYear();
        mLeftPayProfitFragment = PayProfitFragment.getInstance(0);
        mRightPayProfitFragment = PayProfitFragment.getInstance(1);
        // The first tab is shown before any data arrives. The fragments are refreshed later from
        // the callbacks.
        dispatch(0);
        getData(String.valueOf(currentYear));
    }

    public void getData(String year) {
        mYear = year;
        // Shows a progress dialog that one of the presenter callbacks closes.
        LoadingUtils.showProgressDlg(this, "数据加载中...");
        mPayProfitPersenter.getData(year);

    }

    /**
     * Fetches without a progress dialog and without changing mYear.
     */
    public void getDataNoLog(String year) {
        mPayProfitPersenter.getData(year);
    }

    @OnClick({R.id.left, R.id.right})
    public void viewClick(View view) {
        // Each tab sets its own underline bar visible and its text blue, and sets the other tab's
        // bar gone and its text grey.
        switch (view.getId()) {
            case R.id.left:
                mBar1.setVisibility(View.VISIBLE);
                mBar2.setVisibility(View.GONE);
                mLeftView.setTextColor(getResources().getColor(R.color.a_blue));
                mRightView.setTextColor(getResources().getColor(R.color.tv_1));
                dispatch(0);
                break;
            case R.id.right:
                dispatch(1);
                mBar1.setVisibility(View.GONE);
                mBar2.setVisibility(View.VISIBLE);
                mLeftView.setTextColor(getResources().getColor(R.color.tv_1));
                mRightView.setTextColor(getResources().getColor(R.color.a_blue));
                break;
        }
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_pay_profit;
    }

    public void dispatch(int pos) {
        mPos = pos;
        String fragmentTag = String.valueOf(pos);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: dispatch(0) first adds fragment 0. dispatch(1) then adds fragment 1 and hides
        // 0. A later dispatch(0) only hides 1 and shows 0, without adding it again.
        if (!contents.containsKey(fragmentTag)) {
            contents.put(fragmentTag, pos == 0 ? mLeftPayProfitFragment : mRightPayProfitFragment);
            transaction.add(R.id.container, contents.get(fragmentTag));
        }
        if (content != null) {
            transaction.hide(content);
        }
        content = contents.get(fragmentTag);
        transaction.show(content).commit();
    }

    @Override
    public void dataSuccess(List<PrfitDetail.RongbiRewardMapBean> mPayDetails, String rewardTotal) {


        // rewardTotal is parsed to a BigDecimal and formatted before display.
        setAllProfit(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(rewardTotal)));
        LoadingUtils.closeProgressDialog();

        // The list is replaced, not appended to, so each load shows only the latest response.
        this.mPayDetails = mPayDetails;
        // The refresh is guarded for null because a callback could arrive before initData() has
        // created the fragments.
        if (mLeftPayProfitFragment != null)
            mLeftPayProfitFragment.flushList();
        if (mRightPayProfitFragment != null)
            mRightPayProfitFragment.flushList();
    }

    @Override
    public void dataSuccess2(List<PrfitDetail.RongbiRewardMapBean> mPayDetails2) {
        // This callback updates only the second list. The total shown stays as set by
        // dataSuccess().
        this.mPayDetails2 = mPayDetails2;
        LoadingUtils.closeProgressDialog();
        if (mLeftPayProfitFragment != null)
            mLeftPayProfitFragment.flushList();
        if (mRightPayProfitFragment != null)
            mRightPayProfitFragment.flushList();
    }

    @Override
    public void dataFailed(String msg) {
        // Failure closes the progress dialog and shows the message. The lists and total keep their
        // previous values.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }
}
