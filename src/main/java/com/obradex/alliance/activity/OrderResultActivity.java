/*
 * Shows the order result layout, whose chakan button opens OrderActivity and closes this screen.
 */
package com.obradex.alliance.activity;

import android.view.View;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.utils.view.NavigationController;

public class OrderResultActivity extends BaseActivity {


    @Override
    protected void initData() {
        // finish() after navigating leaves this result screen out of the back stack.
        findViewById(R.id.chakan).setOnClickListener(v -> {
            NavigationController.getInstance().jumpTo(OrderActivity.class,null);
            finish();
        });
    }
    @Override
    protected int initContentView() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void initListener() {

    }


}
