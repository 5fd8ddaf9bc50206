/*
 * Hosts the withdrawal record list. The activity only sets the title and adds a
 * TiXianRecordFragment into the shared container layout.
 */
package com.obradex.alliance.activity;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.fragment.TiXianRecordFragment;
import com.obradex.alliance.widget.TitleView;

/**
 * Withdrawal records, shown by TiXianRecordFragment.
 */
public class TiXianRecordActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int initContentView() {
        return R.layout.activity_container;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("提现记录");
        // The fragment gets the same title text through its constructor. It is placed in
        // R.id.container from activity_container.
        getSupportFragmentManager().beginTransaction().add(R.id.container, new TiXianRecordFragment("提现记录")).commit();
    }

    @Override
    protected void initListener() {

    }
}
