/*
 * Gives every fragment one setup path plus lazy-load hooks. onCreateView builds and binds the
 * layout only while none is cached, so initData runs once even if a pager rebuilds the view. Pager
 * hints become one first-visible call and one call per real visibility change; the rest are toast,
 * keyboard, dp and Glide helpers.
 */
package com.obradex.alliance.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout once, binds its views, then initData and initListener;
 * in a pager it reports its first and later visibility so pages load lazily.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected View fragmentView;
    protected String title;
    private Unbinder unbinder;
    /**
     * Cleared after the first visible hint and never reset, so onFragmentFirstVisible fires once
     * per instance.
     */
    private boolean isFirstVisible = true;
    /**
     * Last visibility passed to onFragmentVisibleChange; it starts false, so a first hidden hint
     * triggers no change call.
     */
    private boolean isVisible = false;

    public BaseFragment() {
    }

    public BaseFragment(String title) {
        this.title = title;
    }

    protected abstract int initContentView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view skips inflating, binding and initData, so state set up there survives the
        // view being rebuilt.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(initContentView(), container, false);
            unbinder = ButterKnife.bind(this, fragmentView);
            initData();
            initListener();
        }
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A hint that arrived before this point was dropped because fragmentView was null;
        // repeating it now delivers the visibility callbacks.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentView == null) {
            return;
        }
        // Example: hints true, false, true give onFragmentFirstVisible, then change(true),
        // change(false), change(true).
        if (isFirstVisible && isVisibleToUser) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        if (isVisibleToUser != isVisible) {
            isVisible = isVisibleToUser;
            onFragmentVisibleChange(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null when no view was ever created; clearing fragmentView drops the
        // cached layout along with its unbound views.
        if (unbinder != null) {
            unbinder.unbind();
            fragmentView = null;
        }
    }

    /**
     * Called each time the page's visibility to the user changes.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Called once, the first time the page is visible to the user.
     */
    protected void onFragmentFirstVisible() {
    }

    public void showTip(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    public void showTipShort(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to nearest: 11 dp at density 1.5 is 16.5, which gives
        // 17 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void glideImg(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    public void circleGlide(Activity activity, ImageView imageView, String url, int size, int placeholder) {
        // override(size) requests a size by size pixel image, and the same placeholder drawable
        // shows while loading and when loading fails.
        Glide.with(activity).load(url)
                .apply(RequestOptions.circleCropTransform().override(size).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
