/*
 * Shows the goods catalogue as two tabs, each a GoodsFragment built with index 0 or 1, over one
 * ViewPager. initData registers this screen with the application, sets the title, then hands the
 * fragments and tab labels to MyViewPagerAdapter before tying the TabLayout to the pager.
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
import com.obradex.alliance.fragment.GoodsFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.widget.TitleView;

import java.util.Arrays;

/**
 * Goods catalogue: machines (GoodsFragment index 0) and all other goods (index 1) in two tabs.
 */
public class GoodsActivity extends BaseActivity {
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
        // Tracked with the other goods screens, so "前往凑单" in the cart closes this copy too.
        ((XApplication) getApplication()).addGoodsActivity(this);
        titleView.getmTitleView().setText("商品");
        // Label order matches the fragment list: 机具 heads index 0 and 物料 heads index 1.
        String[] titles = {"机具", "物料"};
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<BaseFragment>asList(GoodsFragment.getInstance(0), GoodsFragment.getInstance(1)), titles));
        // setupWithViewPager reads the pager's current adapter, so it must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
