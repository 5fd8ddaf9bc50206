/*
 * One page per fragment in the list; titles line up with fragments by position and may be fewer.
 */
package com.obradex.alliance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obradex.alliance.base.BaseFragment;

import java.util.List;

/** Pages of fragments, one each, with their tab titles where given. */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;
    private final String[] titles;

    public MyViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, String... titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of titles get no title, so passing no titles at all gives null
        // for every page instead of an exception.
        return position < titles.length ? titles[position] : null;
    }
}
