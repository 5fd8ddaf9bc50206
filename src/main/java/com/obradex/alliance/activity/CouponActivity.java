/*
 * Shows the coupon wallet as two tabs over one ViewPager, each page a CouponMainFragment built
 * with index 0 or 1. initData sets the title, hands both fragments and their tab labels to
 * MyViewPagerAdapter, then ties the TabLayout to the pager. The bound view fields must already be
 * set when initData runs.
 */
package com.obradex.alliance.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.MyViewPagerAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.fragment.CouponMainFragment;
import com.obradex.alliance.widget.TitleView;

import java.util.Arrays;

/**
 * Coupon wallet: vouchers (CouponMainFragment index 0) and exchange coupons (index 1).
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int initContentView() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("我的券包");
        // Label order matches the fragment list, so 代金券 heads index 0 and 兑换券 heads index 1.
        String[] titles = {"代金券", "兑换券"};
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<BaseFragment>asList(CouponMainFragment.getInstance(0), CouponMainFragment.getInstance(1)), titles));
        // setupWithViewPager builds its tabs from the pager's current adapter, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
