/*
 * Hosts a ToolsFragment in the container layout and adds a title-bar action that opens
 * AllocatedActivity. The back key is handed entirely to the fragment's back method.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.ToolsFragment;
import com.obradex.alliance.widget.TitleView;

/**
 * My machines by status, hosted in ToolsFragment; back goes through the fragment so its keyboard
 * closes.
 */
public class MyToolsActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    private ToolsFragment mToolsFragment;

    @Override
    protected int initContentView() {
        return R.layout.activity_container;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("我的机具");
        titleView.getmRightView().setText("划拨给我的");
        titleView.getmRightView().setVisibility(View.VISIBLE);
        titleView.getmRightView().setOnClickListener(v -> startActivity(new Intent(this, AllocatedActivity.class)));
        mToolsFragment = new ToolsFragment();
        // mToolsFragment has to be set here before any back press, because onBackPressed calls it
        // unconditionally.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mToolsFragment).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the activity closes depends entirely on
        // ToolsFragment.back.
        mToolsFragment.back();
    }
}
