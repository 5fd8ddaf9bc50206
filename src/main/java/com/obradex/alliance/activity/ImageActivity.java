/*
 * Shows a swipeable set of images passed in through the "been" intent extra. initData reads the
 * WebPostMessage.DataBeanX, builds one ImageFragment per image from its URL, its description and
 * the message's shared save flag, and hands the list to a FragmentPagerAdapter on the bound
 * ViewPager.
 */
package com.obradex.alliance.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.ImageFragment;
import com.obradex.alliance.model.WebPostMessage;

import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private WebPostMessage.DataBeanX webPostMessage;

    @Override
    protected int initContentView() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initData() {
        webPostMessage = (WebPostMessage.DataBeanX) getIntent().getSerializableExtra("been");
        // With no message or no images the method returns before setting an adapter, so the pager
        // stays empty.
        if (webPostMessage == null || webPostMessage.getImages() == null || webPostMessage.getImages().size() <= 0) {
            return;
        }
        final List<Fragment> baseFragments = new ArrayList<>();
        for (int i = 0; i < webPostMessage.getImages().size(); i++) {
            WebPostMessage.Been been = webPostMessage.getImages().get(i);
            baseFragments.add(ImageFragment.getInstance(been.getUrl(),been.getDesc(),webPostMessage.isSave()));
        }
        // The adapter serves the prebuilt fragments by position, so page i always shows image i of
        // the list.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return baseFragments.get(i);
            }

            @Override
            public int getCount() {
                return baseFragments.size();
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
