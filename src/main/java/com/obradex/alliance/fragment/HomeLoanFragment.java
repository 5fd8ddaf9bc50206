/*
 * Builds one row per loan product in a vertical container, using the list handed in through
 * setData, and opens follow-up screens from those rows. initData clears the container, inflates a
 * fixed-height row for each item and fills in its icon, title, rate, upper loan amount, arrival
 * time and repayment method. Each row's button records an analytics event and opens WebActivity on
 * the product link with the logged-in customer number appended. The load-more view opens
 * LoadListActivity. Rows reflect whatever list is held when initData runs.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.LoadListActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoanHot;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.view.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class HomeLoanFragment extends BaseFragment {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.loadMore)
    View loadMore;

    private List<LoanHot> mDaiKuanList=new ArrayList<>();

    /**
     * Stores the caller's list reference rather than a copy, and builds no rows; rows appear only
     * the next time initData runs.
     */
    public void setData(List<LoanHot> list){
        mDaiKuanList=list;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        loadMore.setOnClickListener(v -> HomeLoanFragment.this.startActivity(new Intent(getActivity(),LoadListActivity.class)));
        // A null list counts as empty, so no rows are built and the container is just cleared.
        int count=mDaiKuanList == null ? 0 : mDaiKuanList.size();
        // Clearing first stops rows from piling up if initData runs more than once.
        mContainer.removeAllViews();
        for (int i = 0; i < count; i++) {
             LoanHot item=mDaiKuanList.get(i);
            // The row is inflated with no parent, so it has no layout params until addView gives
            // it defaults.
            View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.fragment_home_daikuan, null);
            mContainer.addView(view);
            // This read has to come after addView; before it the params would be null and setting
            // the height would fail.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (UIUtil.dip2px(getActivity(), 120));
            view.setLayoutParams(layoutParams);

            // Only the last row hides its divider, so no line appears below the final item.
            if(i==mDaiKuanList.size()-1){
                view.findViewById(R.id.diver).setVisibility(View.GONE);
            }else {
                view.findViewById(R.id.diver).setVisibility(View.VISIBLE);
            }

            Glide.with(getActivity()).load(item.getIcon()).into((ImageView) view.findViewById(R.id.daikuan_img));
            ((TextView)view.findViewById(R.id.daikuan_title)).setText(item.getTitle());
            ((TextView)view.findViewById(R.id.daikuan_lv)).setText("利率："+item.getRate());
            // The amount range is split on "~" and only the upper bound is shown, trimmed to a
            // unit. "1000~50000" gives "50000" (5 chars), cut to "5" with the 万 label. "1000~3000"
            // gives "3" with 千. "500" stays as it is and the label is hidden. The trimming drops
            // digits rather than rounding, so "15000" shows as "1".
            String []itemStrs=item.getAmountRange().split("~");
            // With no "~" the split returns one element, so the amount is blanked and the unit
            // label hidden.
            if(itemStrs.length>1){
                String strMoney= String.valueOf(itemStrs[1]);
                if(!TextUtils.isEmpty(strMoney)&&strMoney.length()>=5){
                    strMoney=strMoney.substring(0,strMoney.length()-4);
                    view.findViewById(R.id.wan).setVisibility(View.VISIBLE);
                    ((TextView)view.findViewById(R.id.wan)).setText("万");
                }else if(!TextUtils.isEmpty(strMoney)&&strMoney.length()>=4){
                    strMoney=strMoney.substring(0,strMoney.length()-3);
                    view.findViewById(R.id.wan).setVisibility(View.VISIBLE);
                    ((TextView)view.findViewById(R.id.wan)).setText("千");
                }else {
                    view.findViewById(R.id.wan).setVisibility(View.GONE);
                }
                ((TextView)view.findViewById(R.id.daikuan_money)).setText(strMoney);
            }else {
                ((TextView)view.findViewById(R.id.daikuan_money)).setText("");
                view.findViewById(R.id.wan).setVisibility(View.GONE);
            }
            ViewUtils.setTextType(getActivity(),((TextView)view.findViewById(R.id.daikuan_money)));
            ((TextView)view.findViewById(R.id.daikuan_time)).setText("到账时间："+item.getDuration());
            ((TextView)view.findViewById(R.id.daikuan_type)).setText("还款方式："+item.getRepaymentMethod());
            view.findViewById(R.id.ok).setOnClickListener(v -> {
                // The analytics event is tagged with the product title so taps can be counted per
                // product.
                MobclickAgent.onEvent(mContext, "home_loan_product", item.getTitle());
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                Intent intent = new Intent(getActivity(), WebActivity.class);
                ViseLog.e("贷款");
                intent.putExtra("title", "贷款");
                // The customer number comes from the login model held by XApplication under
                // "loginModel" and is appended as a query string along with channel=app.
                intent.putExtra("url", item.getLinkUrl() + "?customerNo=" + loginModel.getCustomerNo() + "&channel=app");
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
