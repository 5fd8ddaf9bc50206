/*
 * Runs the app's startup screen and then hands off to the login or main screen. If the "isFirst"
 * preference is null or empty, it hides the single welcome image and shows a ViewPager of four
 * full-size guide images. Tapping the last guide image stores "isFirst" and navigates. Otherwise
 * it shows the welcome image and starts a three-second CountDownTimer whose onFinish navigates.
 * The view fields are filled by WelcomeActivity_ViewBinding, and goTo is the single exit path for
 * both branches.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.utils.SPManager;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.SystemBar;
import com.obradex.alliance.utils.view.SystemBarTintManager;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    private ImageView[] mImageViews;
    @BindView(R.id.weclome_image)
    ImageView welcome_image;
    private int[] imgIdArray;
    @BindView(R.id.bannerFrame)
    FrameLayout bannerFrame;
    SystemBarTintManager tintManager;
    private CountDownTimer timer;

    @Override
    protected int initContentView() {
        // Only above KitKat (API 19) is the status bar made translucent and tinted white through
        // SystemBar; on API 19 and lower tintManager stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintManager = SystemBar.setSystemBar(this, R.color.white);
        }
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        // This is written on every start, whichever branch follows.
        SPManager.addSharedPreferences("openFirst", "1");
        // "isFirst" is written only in onClick, when the last guide image is tapped, so it stays
        // unset through every launch until the guide is finished once.
        String isFirst = SPManager.getSharedPreferences().getString("isFirst", null);
        if (TextUtils.isEmpty(isFirst)) {
            welcome_image.setVisibility(View.GONE);
            bannerFrame.setVisibility(View.VISIBLE);
            imgIdArray = new int[]{R.drawable.daohang3x1, R.drawable.daohang3x2, R.drawable.daohang3x3, R.drawable.daohang3x4
            };

            // There is one ImageView per drawable, so the pager gets as many pages as imgIdArray
            // has entries; with the four drawables above that is pages 0 to 3.
            mImageViews = new ImageView[imgIdArray.length];
            //初始化引导页展示的图片
            for (int i = 0; i < mImageViews.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The tag stores the page index, and onClick parses it back to detect a tap on the
                // last page.
                imageView.setTag(i);
                imageView.setOnClickListener(this);
                mImageViews[i] = imageView;
                //给imageview设置资源
                imageView.setImageResource(imgIdArray[i]);

            }
            //viewpager加载adapter
            viewPager.setAdapter(new MyAdapter());
            //viewpager当前的位置
            viewPager.setCurrentItem(0, true);
            //添加viewpager监听
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // All three callbacks are empty, so swiping has no side effects; the guide ends
                // only through a tap on the last image.
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } else {
            // This branch is taken for returning users, and the guide views are never built on it.
            welcome_image.setVisibility(View.VISIBLE);
            bannerFrame.setVisibility(View.GONE);
            // Three seconds in total; the one-second ticks do nothing, and only onFinish
            // navigates. onDestroy cancels it when the user leaves first.
            timer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    goTo();
                }
            }.start();

        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only on the returning-user branch, so it is null after the guide.
        // Cancelling it stops onFinish from calling goTo once the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 填充viewpager的adapter
     */
    public class MyAdapter extends PagerAdapter {
        // 获得size
        @Override
        public int getCount() {
            // mImageViews is set only on the guide branch, which is also the only place this
            // adapter is attached.
            return mImageViews.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its ImageView itself, so identity comparison is enough.
            return view == o;
        }


        // 已添加的页面保留，不做移除
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        }

        // 实例化position位置的界面
        @NonNull
        @Override
        public Object instantiateItem(@NonNull View view, int position) {
            // Pages are never removed, so a page that is instantiated again may already be a child
            // of the pager. In that case addView throws, the catch ignores it, and the same view
            // is returned.
            try {
                ((ViewPager) view).addView(mImageViews[position], 0);
            } catch (Exception e) {
            }
            return mImageViews[position];
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The destination depends only on whether the stored "u_key" string is empty. Both intents
     * forward this activity's "body" extra, which is null when it was not supplied.
     */
    private void goTo() {
        if (TextUtils.isEmpty(XApplication.getInstance().getString("u_key"))) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("body", getIntent().getStringExtra("body"));
            startActivity(intent);
            NavigationController.getInstance().clear();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("body", getIntent().getStringExtra("body"));
            startActivity(intent);
            NavigationController.getInstance().clear();

        }
    }

    /**
     * 按钮的点击事件
     */
    @Override
    public void onClick(View view) {

        // Only the guide ImageViews carry tags, and their tags are always integers 0 to n-1.
        Object tag = view.getTag();
        if (tag != null) {
            int index = Integer.parseInt(tag.toString());
            // Only a tap on the last image finishes the guide. For example, with four images, tag
            // 3 gives 3 + 1 == 4; tags 0 to 2 do nothing.
            if (index + 1 == imgIdArray.length) {
                SharedPreferences.Editor editor = SPManager.getSharedPreferences().edit(); //获取编辑器
                editor.putString("isFirst", "isFirst");
                // apply saves the value asynchronously. Later reads through the same preferences
                // see "isFirst", so the next launch takes the timer branch.
                editor.apply();
                goTo();
            }
        }
    }
}
