/*
 * Hosts four CouponFragment pages in a ViewPager under a bar of four tab labels. The index
 * argument picks the set: 0 gives voucher types 0 to 3, and any other value gives exchange types
 * -1 to -4. The pages report their counts back through setTitle. Tab taps and page swipes both end
 * by highlighting one label in the bar.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.MyViewPagerAdapter;
import com.obradex.alliance.base.BaseFragment;
import com.vise.log.ViseLog;

import java.util.ArrayList;

public class CouponMainFragment extends BaseFragment {
    @BindView(R.id.bar)
    LinearLayout bar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Index of the page last reported by onPageSelected; it stays 0 until the first change.
     */
    public int pos;

    public CouponMainFragment() {
    }

    public static CouponMainFragment getInstance(int index) {
        CouponMainFragment fragment = new CouponMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        ViseLog.e(index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_coupon_main;
    }

    @Override
    protected void initData() {
        // Every child of bar is treated as a TextView. setTitle addresses children 0 to 3, so the
        // bar needs at least four.
        int barChildCount = bar.getChildCount();
        doBar(0);
        int index = 0;
        if (getArguments() != null) index = getArguments().getInt("index", 0);
        ArrayList<BaseFragment> list = new ArrayList<>();
        // The labels show zero counts until a page's first response calls setTitle.
        setTitle(0, 0, 0, 0);
        if (index == 0) {
            list.add(CouponFragment.getInstance(0));
            list.add(CouponFragment.getInstance(1));
            list.add(CouponFragment.getInstance(2));
            list.add(CouponFragment.getInstance(3));
        } else {
            list.add(CouponFragment.getInstance(-1));
            list.add(CouponFragment.getInstance(-2));
            list.add(CouponFragment.getInstance(-3));
            list.add(CouponFragment.getInstance(-4));
        }
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                doBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each label stores its position as a tag, and the click handler parses it back to choose
        // the page. The handler then recolors the labels the same way doBar does.
        for (int i = 0; i < barChildCount; i++) {
            bar.getChildAt(i).setTag(i);
            bar.getChildAt(i).setOnClickListener(v -> {
                int pos = Integer.parseInt(v.getTag().toString());
                mViewPager.setCurrentItem(pos);
                for (int k = 0; k < barChildCount; k++) {
                    ((TextView) bar.getChildAt(k)).setTextColor(getResources().getColor(R.color.tv_1));
                }

                ((TextView) bar.getChildAt(pos)).setTextColor(getResources().getColor(R.color.a_blue));
            });
        }

    }

    /**
     * Resets every label to the normal color, then colors the one at position; position must be
     * below the child count.
     */
    private void doBar(int position) {
        int barChildCount = bar.getChildCount();
        for (int k = 0; k < barChildCount; k++) {
            ((TextView) bar.getChildAt(k)).setTextColor(getResources().getColor(R.color.tv_1));
        }

        ((TextView) bar.getChildAt(position)).setTextColor(getResources().getColor(R.color.a_blue));
    }

    /**
     * Each count appears in parentheses after its label; for example, all = 12 makes the first
     * label end in (12).
     */
    @SuppressLint("SetTextI18n")
    public void setTitle(int all, int unused, int used, int expired) {
        ((TextView) bar.getChildAt(0)).setText("全部(" + all + ")");
        ((TextView) bar.getChildAt(1)).setText("待使用(" + unused + ")");
        ((TextView) bar.getChildAt(2)).setText("已使用(" + used + ")");
        ((TextView) bar.getChildAt(3)).setText("已过期(" + expired + ")");
    }

    @Override
    protected void initListener() {

    }
}
