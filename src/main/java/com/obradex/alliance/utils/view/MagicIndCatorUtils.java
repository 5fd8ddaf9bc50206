/*
 * Builds a CommonNavigator of plain text tabs for a MagicIndicator and binds it to a ViewPager, so
 * that page scrolls move the indicator and tab taps move the pager.
 */
package com.obradex.alliance.utils.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/** Tab strips over view pagers. */
public class MagicIndCatorUtils {

    /** One tab per title, the current page's tab in colorRes; tapping a tab turns the pager to it. */
    public void initMagicIndicator(MagicIndicator magicIndicator, Context context, List<String> titles,
                                   int colorRes, ViewPager viewPager) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab i turns the pager to page i, so the list should hold one title per page in
                // page order.
                return titles.size();
            }

            @Override
            public View getTitleView(Context c, int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(c);
                title.setText(titles.get(index));
                // Unselected tabs use a fixed grey; colorRes is a colour resource id, resolved per
                // title view, not a colour value.
                title.setNormalColor(0xFF666666);
                title.setSelectedColor(ContextCompat.getColor(c, colorRes));
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding after setNavigator lets the indicator follow the pager's scrolls and page
        // changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
