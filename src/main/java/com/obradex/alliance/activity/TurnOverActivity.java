/*
 * Shows two TurnOverFragment pages in a ViewPager, with a two-tab bar that highlights the selected
 * page. initData reads the "TIME" extra, builds the fragment list and sets the adapter. It also
 * keeps the bar and the pager in step in both directions: a swipe reaches doBar through
 * onPageSelected, and a tab tap calls doBar and then setCurrentItem. doBar expects each of the
 * bar's first two children to be a LinearLayout whose child 0 is a TextView and whose child 1 is
 * an indicator view.
 */
package com.obradex.alliance.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.TurnOverFragment;

import java.util.ArrayList;
import java.util.List;

public class TurnOverActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.bar)
    LinearLayout bar;

    /**
     * Holds the "TIME" string extra from the launching intent, or null when the intent has none.
     * It is set in initData and not read elsewhere in this class.
     */
    public String time;

    @Override
    protected int initContentView() {
        return R.layout.activity_turn_over;
    }

    @Override
    protected void initData() {

        time=getIntent().getStringExtra("TIME");
        // The adapter below captures this list, so its order fixes page positions: position 0 is
        // getInstance(0) and position 1 is getInstance(1).
        List<Fragment> baseFragmentList = new ArrayList<>();
        baseFragmentList.add(TurnOverFragment.getInstance(0));
        baseFragmentList.add(TurnOverFragment.getInstance(1));
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return baseFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return baseFragmentList.size();
            }
        });
        // Only onPageSelected acts, so the bar changes when a page becomes selected, whether by a
        // swipe or by setCurrentItem. Scroll progress and state changes are ignored.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                doBar(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Each tap updates the bar and then moves the pager. When the page actually changes,
        // setCurrentItem also fires onPageSelected, so doBar runs twice with the same index. That
        // is harmless because doBar only sets colours and visibility.
        bar.getChildAt(0).setOnClickListener(view -> {
            doBar(0);
            viewPager.setCurrentItem(0);
        });
        bar.getChildAt(1).setOnClickListener(view -> {
            doBar(1);
            viewPager.setCurrentItem(1);
        });
    }

    @Override
    protected void initListener() {

    }
    /**
     * Highlights tab i with a_blue text and a VISIBLE indicator, and dims the other tab with tv_1
     * text and an INVISIBLE indicator, which still keeps its space. For example, doBar(1) dims tab
     * 0 and highlights tab 1. Any i other than 0 or 1 leaves the bar unchanged.
     */
    public void doBar(int i){
        if (i==0){
            LinearLayout linearLayout = (LinearLayout) bar.getChildAt(0);
            ((TextView)linearLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.a_blue));
            linearLayout.getChildAt(1).setVisibility(View.VISIBLE);

            LinearLayout linearLayout1 = (LinearLayout) bar.getChildAt(1);
            ((TextView)linearLayout1.getChildAt(0)).setTextColor(getResources().getColor(R.color.tv_1));
            linearLayout1.getChildAt(1).setVisibility(View.INVISIBLE);
        }else if (i==1){
            LinearLayout linearLayout = (LinearLayout) bar.getChildAt(0);
            ((TextView)linearLayout.getChildAt(0)).setTextColor(getResources().getColor(R.color.tv_1));
            linearLayout.getChildAt(1).setVisibility(View.INVISIBLE);

            LinearLayout linearLayout1 = (LinearLayout) bar.getChildAt(1);
            ((TextView)linearLayout1.getChildAt(0)).setTextColor(getResources().getColor(R.color.a_blue));
            linearLayout1.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }
}
