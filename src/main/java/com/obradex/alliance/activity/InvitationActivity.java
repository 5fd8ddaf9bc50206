/*
 * Hosts an InvitationFragment in R.id.container and turns the title bar's right image into a share
 * button that calls the fragment's onViewClicked. Activity results go to the superclass and to the
 * Umeng share API.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.InvitationFragment;
import com.obradex.alliance.widget.TitleView;
import com.umeng.socialize.UMShareAPI;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class InvitationActivity extends BaseActivity {


    @Override
    protected int initContentView() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void initData() {
        InvitationFragment fragment = new InvitationFragment();
        TitleView titleView = findViewById(R.id.title_view);
        int dp6 = UIUtil.dip2px(this,6.0);
        ((RelativeLayout.LayoutParams)titleView.getmRightImg().getLayoutParams()).setMargins(dp6,dp6,dp6,0);
        titleView.getmRightImg().setImageResource(R.drawable.share);
        titleView.getmRightImg().setVisibility(View.VISIBLE);
        titleView.getmRightImg().setOnClickListener(v -> fragment.onViewClicked());

        getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share screens return their result here, so without this forwarding the share SDK would
        // not receive it.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }
}
