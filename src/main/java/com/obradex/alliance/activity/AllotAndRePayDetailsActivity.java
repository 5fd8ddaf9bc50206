/*
 * Shows outgoing and incoming records on two tabs in a ViewPager linked to a TabLayout. Each tab
 * is an AcceptToolsFragment built with its direction and the same type value. The title and the
 * tab labels switch on whether the type extra is empty.
 */
package com.obradex.alliance.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.MyViewPagerAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.fragment.AcceptToolsFragment;
import com.obradex.alliance.widget.TitleView;

import java.util.Arrays;

/**
 * Allot (empty "type") or resale ("type" set) records, sent out and received, one
 * AcceptToolsFragment each; the fragments read mType and time from here.
 */
public class AllotAndRePayDetailsActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The raw "type" extra. TextUtils.isEmpty is true for both null and "", so either one selects
     * the allot labels.
     */
    public String mType;
    /**
     * "yyyy-MM" from the "TIME" extra; null shows the current month.
     */
    public String time;

    @Override
    protected int initContentView() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initData() {
        mType = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("TIME");
        boolean allot = TextUtils.isEmpty(mType);
        titleView.getmTitleView().setText(allot ? "调拨详情" : "转卖详情");
        String[] titles = allot ? new String[]{"调出", "调入"} : new String[]{"转出", "转入"};
        // The fragment order matches the titles array: page 0 is "out" and page 1 is "in".
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<BaseFragment>asList(new AcceptToolsFragment("out", mType), new AcceptToolsFragment("in", mType)), titles));
        // The tab labels are taken from the adapter's page titles, so the adapter is set first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initListener() {

    }
}
