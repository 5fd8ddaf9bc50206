/*
 * Profile tab that shows the avatar, a two-character header text, grade, name and referral code,
 * and routes taps on its rows to other screens. initData creates both presenters and requests the
 * user. Both login callbacks close the progress dialog and call doView, which rereads the cached
 * login and fills the views. The customer-service row needs the cached URL config: if it is
 * absent, the row fetches it and configSuccess opens the page once it arrives. onResume reloads
 * the avatar from the network each time.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AddressMangerActivity;
import com.obradex.alliance.activity.BankCardManagerActivity;
import com.obradex.alliance.activity.Iview.IConfigView;
import com.obradex.alliance.activity.Iview.IUkLoginView;
import com.obradex.alliance.activity.MyActivity;
import com.obradex.alliance.activity.OrderActivity;
import com.obradex.alliance.activity.SheZhiActivity;
import com.obradex.alliance.activity.ShouQuanActivity;
import com.obradex.alliance.activity.TiXianRecordActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.ConfigPresenter;
import com.obradex.alliance.activity.presenter.UkLoginPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.DataUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class MineFragment extends BaseFragment implements  OnItemClickTureListener, IConfigView, IUkLoginView {


	/**
	 * Gets a placeholder in initData and the remote picture in onResume.
	 */
	@BindView(R.id.zhanweitu)
	ImageView mHeader;
	@BindView(R.id.header_text)
	TextView header_text;
	private UkLoginPresenter mUkLoginPresenter;
	private LoginModel loginModel;
	private  ConfigPresenter mConfigPresenter;
	/**
	 * Loaded by doView or configSuccess; the customer-service row checks it for null to decide
	 * whether to fetch the config.
	 */
	private  UrlConfig urlModle;
	@BindView(R.id.tv_yaoqingma_show)
	TextView tvYaoqingmaShow;
	@BindView(R.id.tv_name_show)
	TextView tvNameShow;
	@BindView(R.id.tv_zhiwu_show)
	TextView tvZhiwuShow;
  @Override
  protected int initContentView() {
    return R.layout.fragment_mine;
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // Both caches are skipped so a picture changed at the same URL is fetched again on every
    // resume.
    RequestOptions requestOptions = new RequestOptions();
    //不使用内存缓存和磁盘缓存
    requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    // The URL is built from the user's id and customer number. It needs loginModel, which initData
    // sets.
    Glide.with(this).load("http://avatars.example/static/avatar/"+loginModel.getId()+"/"+loginModel.getCustomerNo()+".jpg").apply(requestOptions).into(mHeader);
  }
  
  @Override
  protected void initData() {
    loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
    mUkLoginPresenter = new UkLoginPresenter(this);
      mConfigPresenter  = new ConfigPresenter(this);
      // Shows the my_header placeholder, passing an empty URL and a size of 70 dp converted to
      // pixels.
      circleGlide(getActivity(), mHeader, "", dip2px(Objects.requireNonNull(getActivity()), 70), R.mipmap.my_header);
      // The dialog is closed by whichever login callback arrives.
      LoadingUtils.showProgressDlg(getActivity());
      mUkLoginPresenter.getUser();
  }


	@SuppressLint("SetTextI18n")
	private void  doView(){
		// Rereads from the cache instead of trusting the field, so the data shown is whatever the
		// cache holds when the callback fires.
		loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
		String customerName = loginModel.getReadName();
		if (TextUtils.isEmpty(customerName)) {
			customerName = loginModel.getCustomerName();
		}
		String headText = "";
		// Example: "ABCD" has length 4 and gives "CD". A name of one or two characters is shown
		// whole, and an empty or null name passes through unchanged.
		if(!TextUtils.isEmpty(customerName)&&customerName.length()>2){
			headText = customerName.substring(customerName.length()-2,customerName.length());
		}else{
			headText = customerName;
		}
		header_text.setText(headText);
		urlModle = XApplication.getInstance().get("UrlConfig220",UrlConfig.class);
      if(loginModel.getGrade()!=null) {
        // Example: grade 3 is shown as "LV.3"; a null grade leaves the view unchanged.
        tvZhiwuShow.setText("LV."+loginModel.getGrade());
      }
		String realName = loginModel.getReadName();
		if(TextUtils.isEmpty(realName)){
			realName = loginModel.getCustomerName();
		}
		tvNameShow.setText(realName);
	  if(loginModel.getCustomerNo()!=null) {
        tvYaoqingmaShow.setText("邀请码："+loginModel.getCustomerNo());
      }
	}
  /**
   * 获取用户信息
   */
	public void getUser(){//获取平台用户信息
		// A public refresh entry point; the result arrives through the same ukLoginSuccess or
		// ukLoginFailed callbacks.
		LoadingUtils.showProgressDlg(getActivity());
    mUkLoginPresenter.getUser();
  }
	@OnClick({R.id.header, R.id.tv_settle_order, R.id.tv_fee_info, R.id.tv_settle_manager, R.id.tv_agreement, R.id.settings, R.id.zhibo_tv, R.id.kefu})
	public void onViewClicked(View view) {
    // Only the authorization row puts anything into this map; the other rows pass null.
    Map<String, Object> option = new HashMap<>();//参数对象
      switch (view.getId()) {
		  case R.id.header:
			  MobclickAgent.onEvent(mContext, "my_info");
			  NavigationController.getInstance().jumpTo(MyActivity.class, null);
			  break;
        case R.id.tv_settle_order://我的订单
		   MobclickAgent.onEvent(mContext, "my_order");
          NavigationController.getInstance().jumpTo(OrderActivity.class, null);

          break;
        case R.id.tv_fee_info://授权书
          MobclickAgent.onEvent(mContext, "my_authorization");
        	option.put("title", "授权书");
          NavigationController.getInstance().jumpTo(ShouQuanActivity.class, option);
          break;
        case R.id.tv_settle_manager://银行卡
          // Without authentication, a dialog is shown and break skips the navigation.
          if (!DataUtils.checkAuthentication()) {
              DialogUtils.authenticationDialog(getActivity());
              break;
          }
          MobclickAgent.onEvent(mContext, "my_card");
          NavigationController.getInstance().jumpTo(BankCardManagerActivity.class, null);
          break;
        case R.id.tv_agreement://我的地址
          MobclickAgent.onEvent(mContext, "my_address");
          NavigationController.getInstance().jumpTo(AddressMangerActivity.class, null);
          break;
        case R.id.settings://设置
          MobclickAgent.onEvent(mContext, "my_set");
          Intent intent = new Intent(getActivity(), SheZhiActivity.class);
          startActivity(intent);
          break;
        case R.id.zhibo_tv://提现记录
            MobclickAgent.onEvent(mContext, "my_allydetails");
            NavigationController.getInstance().jumpTo(TiXianRecordActivity.class, null);
            break;
        case R.id.kefu:
            // The first tap without a cached config only starts the fetch; configSuccess then
            // opens the page, so the user need not tap again.
            if (urlModle == null) {
                LoadingUtils.showProgressDlg(getActivity());
                mConfigPresenter.getConfig();
            } else {
                if (loginModel == null) {
                    showTip("用户信息不存在");
                    return;
                }
                MobclickAgent.onEvent(mContext, "my_service");
                Intent intentWeb = new Intent(getActivity(), WebActivity.class);
                intentWeb.putExtra("title", "客服");
                intentWeb.putExtra("webType", "service");
                String customerName = loginModel.getReadName();
                if (TextUtils.isEmpty(customerName)) {
                    customerName = loginModel.getCustomerName();
                }
                // Example: with service value S, name Li and number 123, the URL is
                // "S&realname=Li&remark=123".
                intentWeb.putExtra("url", urlModle.getSysDict().getSysConfThirdList().getOn_line_service().getValue() + "&realname=" + customerName + "&remark=" + loginModel.getCustomerNo());
                startActivity(intentWeb);
            }
            break;
      }

    }

    @Override
    public void ukLoginSuccess() {
	  LoadingUtils.closeProgressDialog();
	  doView();
    }

    @Override
    public void ukLoginFailed(String msg) {
	  // On failure the tip is shown, and doView still fills the views from whatever login is
	  // cached.
	  LoadingUtils.closeProgressDialog();
	  showTip(msg);
      doView();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view, Object item, List list) {

    }

    @Override
    public boolean onLongClick(View view, Object item) {
        return false;
    }

    @Override
    public void configSuccess() {
        LoadingUtils.closeProgressDialog();
        // Rereads the config from the cache. If it is still null, only the dialog is closed and
        // nothing opens.
        urlModle = XApplication.getInstance().get("UrlConfig220",UrlConfig.class);
        if (urlModle != null) {
            if (loginModel == null) {
                showTip("用户信息不存在");
                return;
            }
            MobclickAgent.onEvent(mContext, "my_service");
            // Opens the same page as the customer-service row, but without the webType extra.
            Intent intentWeb = new Intent(getActivity(), WebActivity.class);
            intentWeb.putExtra("title", "客服");
            String customerName = loginModel.getReadName();
            if (TextUtils.isEmpty(customerName)) {
                customerName = loginModel.getCustomerName();
            }
            intentWeb.putExtra("url", urlModle.getSysDict().getSysConfThirdList().getOn_line_service().getValue() + "&realname=" + customerName + "&remark=" + loginModel.getCustomerNo());
            startActivity(intentWeb);
        }
    }

    @Override
    public void configFailed(String msg) {
	  // On failure the user sees the message and can tap the row again to retry the fetch.
	  LoadingUtils.closeProgressDialog();
	  showTip(msg);
    }



}
