/*
 * Hosts three machine list pages in a ViewPager under a tab indicator, along with a search box
 * that filters whichever page is current. initData creates the pages and attaches them through the
 * child fragment manager. It also hooks up the search box so that submitting a query, closing the
 * box, or returning from a QR scan each call search on the page at index page. The pager's
 * page-change listener keeps page in step with the pager. A scan starts from the shao view, and
 * the scanned text is written back into the search box before filtering.
 */
package com.obradex.alliance.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.adapter.MyViewPagerAdapter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.utils.view.MagicIndCatorUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.vise.log.ViseLog;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 工具
 */

public class ToolsFragment extends BaseFragment {


    @BindView(R.id.searchEdit)
    SearchView mSearchView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Tab titles, matched by index to the pages built in intiFragment: position 0 is the page with
     * null status, position 1 has status "1" and position 2 has status "0".
     */
    private final static String[] CHANNELS = new String[]{"全部", "已激活", "未激活"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private List<BaseFragment> mPagerFragment;
    private FragmentManager manager;
    @BindView(R.id.activity_shang_hu_ming_xi)
    LinearLayout activityShangHuMingXi;
    @BindView(R.id.searchR)
    View searchR;
    public String str;
    /**
     * Index of the selected pager page. It starts at 0 to match the pager's first page, and every
     * search call uses it to choose which page to filter.
     */
    private int page = 0;

    @Override
    protected void initData() {

        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setQueryHint("请输入sn号");

        // The pages are nested inside this fragment, so they use the child manager; intiFragment
        // needs it, so it is set first.
        manager = getChildFragmentManager();
        intiFragment();
        // Runs after intiFragment, so the pager handed to the indicator already has its adapter.
        initMagicIndicator();
        // Closing the box calls search with an empty string, which makes the current page show its
        // full list again; returning false keeps the default close behaviour.
        mSearchView.setOnCloseListener(() -> {
            ViseLog.e("go/");
            ((ToolsItemFragment) mPagerFragment.get(page)).search("");
            return false;
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submitting filters the current page by the query; returning false lets the
            // SearchView also do its default submit handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                ((ToolsItemFragment) mPagerFragment.get(page)).search(query);
                ViseLog.e(query + "/");
                return false;
            }

            // Typing only logs the text; filtering waits for a submit.
            @Override
            public boolean onQueryTextChange(String newText) {
                ViseLog.e(newText + "/");
                return false;
            }
        });
    }

    @OnClick(R.id.shao)
    public void shaoImg(View view) {

        open();
    }
    private void open() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // 101 is the request code that onActivityResult checks before it uses the scan result.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViseLog.e("GGG" + requestCode + "/" + resultCode + "/" + data);
        // A cancelled scan or null data leaves everything unchanged. closeQRcodeActivity runs for
        // any OK result that has data, even one with a different request code, but only code 101
        // fills the box and filters.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                NavigationController.getInstance().closeQRcodeActivity();
                if (requestCode == 101) {
                    String  result= data.getStringExtra("result");
                    ViseLog.e("GGG" + result);
                    // The box is expanded first so that its edit field is open before the scanned
                    // text is written into it.
                    mSearchView.setIconified(false);
                    // search_src_text is the SearchView's inner edit field; the text is set there
                    // directly, and the page is then filtered by the same result.
                    EditText txt = (EditText) mSearchView.findViewById(R.id.search_src_text);
                    txt.setText(result);
                    ((ToolsItemFragment) mPagerFragment.get(page)).search(result);
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Tapping anywhere on the search view expands it, not only tapping its icon.
        mSearchView.setOnClickListener(v -> {
            mSearchView.setIconified(false);
        });
    }

    /**
     * Finishes the host activity and hides the keyboard for the search box; it does nothing once
     * the fragment has no activity.
     */
    public void back() {
        if (getActivity() != null) {
            getActivity().finish();
            hideInput(getActivity(), mSearchView);
        }
    }

    private void intiFragment() {
        mPagerFragment = new ArrayList<>();
        // Page order must match CHANNELS. Each status is passed to that page's presenter requests,
        // and the page built with null gets no status filter.
        mPagerFragment.add(new ToolsItemFragment(null));
        mPagerFragment.add(new ToolsItemFragment("1"));
        mPagerFragment.add(new ToolsItemFragment("0"));
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(manager, mPagerFragment);
        mViewPager.setAdapter(myViewPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps page in step with the page on screen so that the search callbacks filter
                // the page the user sees.
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initMagicIndicator() {
        MagicIndCatorUtils magicIndCatorUtils = new MagicIndCatorUtils();
        magicIndCatorUtils.initMagicIndicator(magicIndicator, getActivity(), mDataList, R.color.base_color, mViewPager);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shang_hu_ming_xi;
    }


}
