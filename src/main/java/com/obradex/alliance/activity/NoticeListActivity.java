/*
 * Shows two tabs, each a NoticeFragment from getInstance: 0 for the first and 1 for the second. A
 * ViewPager pages them and is tied to a TabLayout. initListener wires the title bar's right text
 * to call pushAllRead on the second fragment, the only one kept in a field.
 */
package com.obradex.alliance.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.MyViewPagerAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.fragment.NoticeFragment;
import com.obradex.alliance.widget.TitleView;

import java.util.Arrays;

/**
 * Message centre: notices (NoticeFragment type 0) and push messages (type 1); "全部已读" marks
 * every push message read.
 */
public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept so the right title action can reach the second tab's fragment after initData.
     */
    private NoticeFragment mPushFragment;

    @Override
    protected int initContentView() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("消息中心");
        // Titles pair with the fragment list by position, so the two must keep the same order and
        // length.
        String[] titles = {"通知", "消息"};
        NoticeFragment noticeFragment = NoticeFragment.getInstance(0);
        mPushFragment = NoticeFragment.getInstance(1);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(),
                Arrays.<BaseFragment>asList(noticeFragment, mPushFragment), titles));
        tabLayout.setupWithViewPager(viewPager);
        titleView.getmRightView().setText("全部已读");
        titleView.getmRightView().setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // The push tab reloads itself once the server has marked everything read.
        titleView.getmRightView().setOnClickListener(v -> mPushFragment.pushAllRead());
    }
}
