package com.obradex.alliance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obradex.alliance.base.BaseFragment;

import java.util.List;

/** Pages of fragments, one each. */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
