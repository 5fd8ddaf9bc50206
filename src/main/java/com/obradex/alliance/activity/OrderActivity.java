/*
 * Shows the user's orders in four tabs. Each tab is an OrderFragment built with a status argument:
 * null for the first tab and "1", "2" and "3" for the rest, matched to the titles by position.
 * setupWithViewPager ties the TabLayout to the ViewPager.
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
import com.obradex.alliance.fragment.OrderFragment;
import com.obradex.alliance.widget.TitleView;

import java.util.Arrays;

/**
 * My orders: one OrderFragment per order status tab; null is every status.
 */
public class OrderActivity extends BaseActivity {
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
        titleView.getmTitleView().setText("我的订单");
        String[] titles = {"全部", "待付款", "待发货", "已发货"};
        // Fragments and titles are paired by index, so a new tab has to be added to both lists at
        // the same position.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<BaseFragment>asList(new OrderFragment(null), new OrderFragment("1"), new OrderFragment("2"), new OrderFragment("3")), titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
