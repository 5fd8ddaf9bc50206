/*
 * Builds the credit card tab of the home page as a vertical list of fixed-height rows, one for
 * each item passed in through setData. initData first links the load-more view to
 * CreditListActivity. It then clears the container and, for each card, inflates a row, fills in
 * its icon, name and a two-part description, and appends it. Tapping a row logs an analytics event
 * and opens WebActivity on an apply page. That page's address is built from the stored URL config
 * plus the card and customer fields.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.CreditListActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.CreditList;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 首页 信用卡 tab
 */
public class HomeCreditFragment extends BaseFragment {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.loadMore)
    View loadMore;
    private List<CreditList.DataBean.ItemsBean> hotBankList = new ArrayList<>();

    /**
     * Only stores the list, and rows are built from it in initData. A later call therefore changes
     * nothing on screen until initData runs again, and a null list gives no rows.
     */
    public void setData(List<CreditList.DataBean.ItemsBean> hotBankList) {
        this.hotBankList = hotBankList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        loadMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), CreditListActivity.class)));
        int size = hotBankList == null ? 0 : hotBankList.size();
        // Clearing first keeps the rows from doubling if initData runs more than once.
        mContainer.removeAllViews();
        for (int i = 0; i < size; i++) {
            CreditList.DataBean.ItemsBean item = hotBankList.get(i);
            View mView = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.item_hotbank, null);
            mContainer.addView(mView);
            ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
            // Each row is forced to a height of 120dp, converted to pixels for the current screen.
            layoutParams.height = UIUtil.dip2px(getActivity(), 120);
            mView.setLayoutParams(layoutParams);
            // Only the last row hides its divider.
            if (i == hotBankList.size() - 1) {
                mView.findViewById(R.id.diver).setVisibility(View.GONE);
            } else {
                mView.findViewById(R.id.diver).setVisibility(View.VISIBLE);
            }
            //图标
            glideImg(getActivity(), item.getIcon(), (ImageView) mView.findViewById(R.id.hot_img));
            //标题
            ((TextView) mView.findViewById(R.id.hot_title)).setText(item.getName());
            //简单说明
            if (!TextUtils.isEmpty(item.getAdvantage())) {
                // The advantage text is split on '#'. "A#B" shows A as the description and B in
                // home_mast, while "A" alone leaves home_mast empty, and any parts after the
                // second are ignored.
                String[] split = item.getAdvantage().split("#");
                ((TextView) mView.findViewById(R.id.hot_describe)).setText(split[0]);
                if (split.length > 1) {
                    ((TextView) mView.findViewById(R.id.home_mast)).setText(split[1]);
                } else {
                    ((TextView) mView.findViewById(R.id.home_mast)).setText("");
                }

            } else {
                ((TextView) mView.findViewById(R.id.hot_describe)).setText("");
                ((TextView) mView.findViewById(R.id.home_mast)).setText("");
            }
            //点击申请
            mView.setOnClickListener(v -> {
                // The config is read at tap time. Without it, the tap only shows a tip and does
                // nothing else.
                UrlConfig urlConfig220 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                if (urlConfig220 == null) {
                    showTip("获取配置文件错误");
                    return;
                }
                MobclickAgent.onEvent(mContext, "home_credit_product", item.getName());
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", urlConfig220.getSysDict().getSysConfH5().getCredit_bank_register().getTitle());
                // The apply url is percent-encoded with Uri.encode, so its own query string stays
                // a single parameter value of the outer address.
                intent.putExtra("url", urlConfig220.getSysDict().getSysConfH5().getCredit_bank_register().getValue()
                        + "?bankId=" + item.getBankId() + "&customerNo=" + loginModel.getCustomerNo() + "&url=" + Uri.encode(item.getApplyUrl()) + "&cardId=" + item.getId() + "&channel=app");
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
