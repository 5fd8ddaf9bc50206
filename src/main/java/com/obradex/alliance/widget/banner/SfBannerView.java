/*
 * An endlessly looping image banner built on a ViewPager with one extra page at each end: the
 * first page copies the last image and the last page copies the first. When the pager comes to
 * rest on either copy, it jumps without animation to the matching real page, so swiping looks
 * circular. Callers set the data size and the image loader, then call start().
 * notifyDataSetChanged() removes the inflated layout and calls start() again with the current
 * size.
 */
package com.obradex.alliance.widget.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obradex.alliance.R;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class SfBannerView extends LinearLayout {

    private Context context;

    private SfImageLoader imageLoader;

    private LoopPagerAdapter loopPagerAdapter;

    private ViewPager viewPager;

    private SfIndicatorView sfIndicatorView;

    private List<ImageView> imageViewList;

    /**
     * One-shot flag: only the first getItemPosition call after it is set returns POSITION_NONE,
     * and that call clears it.
     */
    private boolean isFlush = false;

    private int dataSize;

    //滑动当前位置
    private int currentItem = 1;

    /**
     * The page count, equal to dataSize + 2 once start() has run.
     */
    private int count;

    /**
     * Must be set before start(), which sizes the page list and the indicator from it.
     */
    public void setDataSize(int size) {
        this.dataSize = size;
    }

    /**
     * Must be set before start(), which asks it for one ImageView per page.
     */
    public void setImageLoader(SfImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public SfBannerView(Context context) {
        super(context);
        this.context = context;
    }

    public SfBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SfBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void start() {
        View view = LayoutInflater.from(context).inflate(R.layout.sf_activity_banner_view, null);
        addView(view);
        sfIndicatorView = view.findViewById(R.id.indicator);
        sfIndicatorView.setDataSize(dataSize);
        viewPager = view.findViewById(R.id.pager);
        loopPagerAdapter = new LoopPagerAdapter();
        imageViewList = new ArrayList<>();
        //计算出需要总data的长度
        count = dataSize + 2;
        //根据data大小创建imageView 并使用imageLoader加载数据
        for (int i = 0; i < count; i++) {
            // With dataSize 3, pages 0 to 4 show images 2, 0, 1, 2, 0. With dataSize 0 the loader
            // is asked for positions -1 and 0.
            if (i > 0 && i < dataSize + 1) {
                imageViewList.add(imageLoader.createImageView(context, i - 1));
            } else if (i == 0) {
                imageViewList.add(imageLoader.createImageView(context, dataSize - 1));
            } else if (i == dataSize + 1) {
                imageViewList.add(imageLoader.createImageView(context, 0));
            }
        }

        viewPager.setAdapter(loopPagerAdapter);

        // 保证开始是真实数据的第0位
        currentItem = 1;
        viewPager.setCurrentItem(currentItem);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Page 0 copies the last real image, which also sits on page dataSize, so this
                // jump lands on the same picture.
                ViseLog.e(state+"????"+viewPager.getCurrentItem());
                // 停在首尾的复制页时，无动画跳回对应的真实页
                if (state == ViewPager.SCROLL_STATE_IDLE && currentItem == 0) {
                    viewPager.setCurrentItem(dataSize, false);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && currentItem == count - 1) {
                    // The last page copies image 0, which also sits on page 1. Passing false skips
                    // the animation so the swap is not seen.
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its ImageView itself, so identity comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            try {
                // Positions stay below count, so the modulo returns them unchanged. Any exception
                // from addView is printed, and the view is still returned.
                container.addView(imageViewList.get(position % count), 0);//添加页卡
            } catch (Exception e) {
                e.printStackTrace();
            }
            return imageViewList.get(position % count);//返回页卡
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (isFlush) {
                isFlush = false;
                // POSITION_NONE makes the pager destroy and re-create that page.
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same list entry that instantiateItem added for this position.
            container.removeView(imageViewList.get(position % count));
        }
    }

    /**
     * start() inflates and adds another banner layout each time it runs, so the old one is
     * removed first and the new one replaces it.
     */
    public void notifyDataSetChanged() {
        // The old adapter is notified through the isFlush flag before its layout is removed.
        // start() then builds a new pager, adapter and page list from the current dataSize.
        isFlush = true;
        loopPagerAdapter.notifyDataSetChanged();
        removeView((View) viewPager.getParent());
        start();
    }
}
