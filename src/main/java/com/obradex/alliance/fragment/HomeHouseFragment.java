/*
 * Builds the house loan tab of the home page from the items given through setData. Each item
 * becomes a 120dp row with a title, a price per square metre, a location, a thumbnail and a strip
 * of tag views. initData links load-more to HouseListActivity and then rebuilds every row in the
 * container. Tapping a row logs an analytics event and opens WebActivity on the house detail page
 * taken from the stored URL config. The customer number, u_key, user id, app version and house id
 * are passed as query parameters.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.HouseListActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.House;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 首页房贷tab
 */
public class HomeHouseFragment extends BaseFragment {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.loadMore)
    View loadMore;
    /**
     * A null list means no rows. setData only swaps this reference, and the views change only on
     * the next initData.
     */
    private List<House.DataBean.ItemsBean> mHouseList = new ArrayList<>();

    public void setData(List<House.DataBean.ItemsBean> houseList) {
        this.mHouseList = houseList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        loadMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), HouseListActivity.class)));
        int size = mHouseList == null ? 0 : mHouseList.size();
        // Removing the old rows first stops a repeated initData from stacking copies of the list.
        mContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            House.DataBean.ItemsBean item = mHouseList.get(i);
            View mView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.fragment_item_house, null);
            mContainer.addView(mView);
            ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
            // Row height is fixed at 120dp, converted to pixels for the current screen.
            layoutParams.height = UIUtil.dip2px(getActivity(), 120);
            mView.setLayoutParams(layoutParams);
            // Only the last row hides its divider.
            if (i == mHouseList.size() - 1) {
                mView.findViewById(R.id.diver).setVisibility(View.GONE);
            } else {
                mView.findViewById(R.id.diver).setVisibility(View.VISIBLE);
            }
            //标题
            ((TextView) mView.findViewById(R.id.house_title)).setText(mHouseList.get(i).getTitle());
            //房子价
            ((TextView) mView.findViewById(R.id.house_area)).setText(mHouseList.get(i).getPrice() + "/㎡");
            //所在位置
            ((TextView) mView.findViewById(R.id.hot_describe)).setText(mHouseList.get(i).getLocation());
            // 房子图片
            Glide.with(getActivity()).load("https://static.house-images.example/" + mHouseList.get(i).getThumbnail()).into((ImageView) mView.findViewById(R.id.hot_img));
            ((LinearLayout) mView.findViewById(R.id.containerItem)).removeAllViews();
            // 动态添加优势
            String[] split = mHouseList.get(i).getTags().split("\\*");
            // The tags were split on a literal '*', which is escaped because split takes a regex.
            // "a*b" adds two tag views, and a string without '*' adds one.
            for (String s : split) {
                View mItemView = getActivity().getLayoutInflater().inflate(R.layout.item_home_house, null);
                ((TextView) mItemView.findViewById(R.id.house_text)).setText(s);
                ((LinearLayout) mView.findViewById(R.id.containerItem)).addView(mItemView);
            }
            mView.setOnClickListener(v -> {
                // Without the URL config, the tap only shows a tip and opens nothing.
                UrlConfig urlConfig220 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig220 == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                MobclickAgent.onEvent(mContext, "home_alliancenews", item.getTitle());
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", item.getTitle());
                // The title sent to the web view is the item's own title, and only the base
                // address comes from the config.
                intent.putExtra("url", urlConfig220.getSysDict().getSysConfH5().getHouse_detail().getValue() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&uid=" + loginModel.getId() + "&version=" + AppUtils.getAppVersion() + "&id=" + item.getId());
                startActivity(intent);
            });
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.home_view_pager;
    }


    @Override
    protected void initListener() {

    }
}
