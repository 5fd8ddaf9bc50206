// Stand-in for BigImageViewPager's OnBigImagePageChangeListener (cc.shinichi.library): page changes of the preview pager.
package cc.shinichi.library.view.listener;

import android.support.v4.view.ViewPager;

public interface OnBigImagePageChangeListener extends ViewPager.OnPageChangeListener {
}
