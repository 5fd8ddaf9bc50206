/*
 * Fixes one start-up order for all screens, so subclasses supply only a layout id, data loading
 * and listeners; views are bound before initData and initListener run, and released on destroy.
 */
package com.obradex.alliance.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views, then initData and initListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(initContentView());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // just set.
        unbinder = ButterKnife.bind(this);
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void showTip(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showTipShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The root view of the screen's layout.
     */
    public View getMainView() {
        // android.R.id.content is the frame that holds the layout passed to setContentView, so
        // child 0 is that layout's root.
        return ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
}
