/*
 * Hosts a four-tab bottom navigation. While creating the layout it may offer to open notification
 * settings, hands the launching "body" extra to PushUtils and builds a message handler. initData
 * sizes the tab icons and shows the home tab. Each tab's fragment is created on first selection,
 * tagged with its radio button id, and later shown or hidden rather than replaced; currentId
 * records the visible tab. changeFlag mutes the RadioGroup listener while click handlers re-check
 * buttons in code. Leaving needs two back presses within two seconds.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.AllianceFragment;
import com.obradex.alliance.fragment.HomePagerFragment;
import com.obradex.alliance.fragment.MineFragment;
import com.obradex.alliance.fragment.ProfitPagerFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.SPManager;
import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.PushUtils;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;

/**
 * 主界面，底部导航切换各页面
 */

public class MainActivity extends BaseActivity {
    @BindView(R.id.fragement_pay)
    FrameLayout fragementPay;
    @BindView(R.id.bottomRg)
    RadioGroup bottomRg;
    @BindView(R.id.rbOne)
    RadioButton rbOne;
    @BindView(R.id.rbTwo)
    RadioButton rbTwo;
    @BindView(R.id.rbRour)
    RadioButton rbRour;
    @BindView(R.id.rbFive)
    RadioButton rbFive;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;
    /**
     * Id of the visible tab; 0 means none yet, so the first changeFragment only adds.
     */
    private int currentId = 0;
    /**
     * Created in initContentView; handleMessage ignores messages once the activity has been
     * collected.
     */
    private MainHandler mHandler;
    /**
     * Set true after each listener-driven tab switch.
     */
    public boolean flag = true;
    /**
     * Time of the last back press that did not exit; it starts at 0.
     */
    private long lastTime = 0;
    private FragmentManager fragmentManager;
    /**
     * While false, the RadioGroup listener skips changeFragment.
     */
    private boolean changeFlag = true;

    @Override
    protected int initContentView() {
        //判断通知打开状态
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            MyDialog dialog = new MyDialog(this, R.style.dialog);
            dialog.setContentView(R.layout.dialog);
            dialog.show();
            dialog.findViewById(R.id.right).setOnClickListener(v -> {
                dialog.dismiss();
                Intent localIntent = new Intent();
                //直接跳转到应用通知设置的代码：
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    localIntent.putExtra(Settings.EXTRA_APP_PACKAGE, this.getPackageName());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("app_package", this.getPackageName());
                    localIntent.putExtra("app_uid", this.getApplicationInfo().uid);
                } else {
                    localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
                }
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(localIntent);
            });
            dialog.findViewById(R.id.left).setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
        // MainActivity receives "body" from LoginActivity, which copies it from its own launching
        // intent.
        PushUtils.getToActivity(this, getIntent().getStringExtra("body"));
        mHandler = new MainHandler(this);
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        initButton();
        fragmentManager = getSupportFragmentManager();
        // currentId is still 0, so this only adds the home fragment.
        changeFragment(R.id.rbOne);
    }

    @Override
    protected void initListener() {
        // A tap checks the button, which fires this listener and switches the fragment. The click
        // listener then re-checks the same button with changeFlag false, so no second switch
        // happens.
        bottomRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (changeFlag) {
                changeFragment(checkedId);
                flag = true;
            }
        });
        rbOne.setOnClickListener(v -> {
            // rbOne and rbTwo tint with tv_1, while rbRour and rbFive use a_blue_3.
            AppUtils.setTint(MainActivity.this, R.color.tv_1);
            changeFlag = false;
            bottomRg.clearCheck();
            rbOne.setChecked(true);
            changeFlag = true;
        });
        rbTwo.setOnClickListener(v -> {
            AppUtils.setTint(MainActivity.this, R.color.tv_1);
            changeFlag = false;
            bottomRg.clearCheck();
            rbTwo.setChecked(true);
            changeFlag = true;
        });
        rbRour.setOnClickListener(v -> {
            AppUtils.setTint(MainActivity.this, R.color.a_blue_3);
            changeFlag = false;
            bottomRg.clearCheck();
            rbRour.setChecked(true);
            changeFlag = true;
        });
        rbFive.setOnClickListener(v -> {
            AppUtils.setTint(MainActivity.this, R.color.a_blue_3);
            changeFlag = false;
            bottomRg.clearCheck();
            rbFive.setChecked(true);
            changeFlag = true;
        });
    }

    /**
     * 切换到收益页
     */
    public void setButton3() {
        // The listener is muted while the check changes, so the fragment is switched by the
        // explicit call at the end.
        AppUtils.setTint(MainActivity.this, R.color.a_blue_3);
        changeFlag = false;
        bottomRg.clearCheck();
        rbRour.setChecked(true);
        changeFlag = true;
        changeFragment(R.id.rbRour);
    }

    /**
     * Looks up the fragment by the id as a tag string. If it is absent, a new one is added and an
     * analytics event is sent, so each event fires once per tab creation. An unknown id adds
     * nothing.
     */
    private void changeFragment(int checkedId) {
        Fragment currentFragment = fragmentManager.findFragmentByTag(String.valueOf(checkedId));
        //开始事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment == null) {
            switch (checkedId) {
                case R.id.rbOne:
                    MobclickAgent.onEvent(mContext, "app_home");
                    fragmentTransaction.add(R.id.fragement_pay, new HomePagerFragment(), String.valueOf(checkedId));
                    break;
                case R.id.rbTwo:
                    MobclickAgent.onEvent(mContext, "app_alliance");
                    fragmentTransaction.add(R.id.fragement_pay, new AllianceFragment(), String.valueOf(checkedId));
                    break;
                case R.id.rbRour:
                    MobclickAgent.onEvent(mContext, "app_retains");
                    fragmentTransaction.add(R.id.fragement_pay, new ProfitPagerFragment(), String.valueOf(checkedId));
                    break;
                case R.id.rbFive:
                    MobclickAgent.onEvent(mContext, "app_my");
                    fragmentTransaction.add(R.id.fragement_pay, new MineFragment(), String.valueOf(checkedId));
                    break;
            }
        }
        // A newly added fragment is visible by default, so only an existing one needs show.
        // MineFragment reloads its user each time it is shown again. Example: home is visible,
        // then Mine is tapped for the first time; Mine is added, home is hidden and currentId
        // becomes rbFive.
        if (currentId != 0) {
            Fragment f = fragmentManager.findFragmentByTag(String.valueOf(currentId));
            if (currentFragment != null) {
                fragmentTransaction.show(currentFragment);
                if (currentFragment instanceof MineFragment) {
                    ((MineFragment) currentFragment).getUser();
                }
            }
            // The inequality stops a reselected tab from hiding itself.
            if (f != null && f != currentFragment) fragmentTransaction.hide(f);

        }
        currentId = checkedId;
        // commitAllowingStateLoss avoids an exception when committing after state is saved, at the
        // risk of this transaction being lost if state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    /**
     * Being static and holding a WeakReference, the handler keeps no strong link to the activity
     * while messages wait in the queue.
     */
    static class MainHandler extends Handler {
        WeakReference<MainActivity> mWeakReference;

        MainHandler(MainActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = mWeakReference.get();
            if (activity != null) {
                // Message 1 checks rbTwo and message 3 checks rbRour. With changeFlag true,
                // checking a grouped button fires the RadioGroup listener, which switches the
                // fragment.
                if (msg.what == 1) {
                    activity.rbTwo.setChecked(true);
                } else if (msg.what == 2) {
                    //清空选中
                    activity.rbOne.setChecked(false);
                    activity.rbTwo.setChecked(false);
                    activity.rbRour.setChecked(false);
                    activity.rbFive.setChecked(false);
                } else if (msg.what == 3) {
                    activity.rbRour.setChecked(true);
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a press at 10,000 ms shows the tip. A press at 11,500 ms is within 2000 ms, so
        // the app exits and clears NavigationController. A press at 12,500 ms instead shows the
        // tip again and resets lastTime.
        if ((currentTime - lastTime) < 2000) {//双击退出
            super.onBackPressed();
            NavigationController.getInstance().clear();
        } else {
            showTip("请再次点击退出应用");
            lastTime = currentTime;
        }

    }

    @Override
    protected void onStop() {
        // This runs on every stop, including moving to the background, not only on exit.
        super.onStop();
        //清除保存的 inform 数据
        SPManager.removeImageSharedPreferences("inform");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share SDK receives activity results only through this forwarding.
        UMShareAPI.get(XApplication.getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 给按钮添加 Drawable
     */
    public void initButton() {
        // The dimensions convert to pixels. setCompoundDrawables draws using the drawable's own
        // bounds, so each icon must get explicit bounds first.
        int iconWidth = (int) getResources().getDimension(R.dimen.dp_25);
        int iconHeight = (int) getResources().getDimension(R.dimen.dp_24);
        int textSize = (int) getResources().getDimension(R.dimen.dp_1);

        /*首页*/
        Drawable homeIcon = getResources().getDrawable(R.drawable.payment_selector); // 选择器图标
        homeIcon.setBounds(0, 0, iconWidth, iconHeight);//第一0是距左边距离，第二0是距上边距离，第三宽度,第四高度
        rbOne.setCompoundDrawables(null, homeIcon, null, null);//只放上面

        /*联盟*/
        Drawable allianceIcon = getResources().getDrawable(R.drawable.community_selector); // 选择器图标
        allianceIcon.setBounds(0, 0, iconWidth, iconHeight);//第一0是距左边距离，第二0是距上边距离，第三宽度,第四高度
        rbTwo.setCompoundDrawables(null, allianceIcon, null, null);//只放上面

        /*收益*/
        Drawable profitIcon = getResources().getDrawable(R.drawable.mine_selector); // 选择器图标
        profitIcon.setBounds(0, 0, iconWidth, iconHeight);//第一0是距左边距离，第二0是距上边距离，第三宽度,第四高度
        rbRour.setCompoundDrawables(null, profitIcon, null, null);//只放上面

        /*我的*/
        Drawable mineIcon = getResources().getDrawable(R.drawable.ustomer_selector); // 选择器图标
        mineIcon.setBounds(0, 0, iconWidth, iconHeight);//第一0是距左边距离，第二0是距上边距离，第三宽度,第四高度
        rbFive.setCompoundDrawables(null, mineIcon, null, null);//只放上面

    }
}
