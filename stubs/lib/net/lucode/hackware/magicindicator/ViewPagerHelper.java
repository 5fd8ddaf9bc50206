// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator): keeps the indicator on the pager's page.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {
    /**
     * Only page selection is passed on; the library also forwards scroll offsets and state.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
