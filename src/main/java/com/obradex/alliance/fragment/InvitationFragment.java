/*
 * Shows the signed-in user's referral code, name and phone beside a QR code of a personal share
 * link, and lets the user share it to two chat targets. initData reads the cached login and URL
 * config, builds the link and draws the QR code. After layout, a posted task snapshots the QR
 * panel into a bitmap and only then builds the share board and media, so initShare and initMedia
 * depend on that snapshot. onViewClicked asks for storage permissions before opening the board,
 * and mShareAction stays null until the posted task has run.
 */
package com.obradex.alliance.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.listener.CustomShareListener;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.StyleUtil;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.ImageUtils;
import com.obradex.alliance.utils.view.CodeUtils;
import com.obradex.alliance.utils.view.DialogUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.social.tool.UMImageMark;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vise.log.ViseLog;

import java.util.ArrayList;

public class InvitationFragment extends BaseFragment {
	@BindView(R.id.ll_share_qrcode)
	LinearLayout llShareQrcode;
	@BindView(R.id.tv_fixed_qrcode)
	ImageView tvFixedQrcode;


	/**
	 * Cleared and refilled by initStyles on every share-board click, so it holds only the keys for
	 * the most recently chosen platform.
	 */
	public ArrayList<String> styles = new ArrayList<>();
	@BindView(R.id.tuijian_tv)
	TextView tuijianTv;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.shouji_tv)
	TextView shoujiTv;


	private String title;
	/**
	 * Its text picks the share branch in initShare: the "XXX" marker sits at index 2, so indexOf
	 * returns 2, which is > 0, and the web link is shared.
	 */
	private String tipInfo;
	// shareAction 是分享对象抽象工厂
	private ShareAction mShareAction;
	private InvitationFragment activity_share;
	// 分享扩展图标处理逻辑的监听器
	private CustomShareListener mShareListener;
	/**
	 * Both media objects are built by initMedia and stay null if the panel snapshot was not taken.
	 */
	private UMImage imagelocal;
	private UMWeb web;
	/**
	 * Encoded into the QR image and also used as the target of the shared web link.
	 */
	private String qrcodeUrl;
	private LoginModel loginModel;
	private UrlConfig urlModle;
	private Bitmap mBitmap;
	/**
	 * Snapshot of the whole QR panel, including the text views, not only the QR image in mBitmap.
	 */
	private Bitmap shareBitmap = null;

	@SuppressLint("SetTextI18n")
	@Override
	protected void initData() {
		// Precondition: the login and the URL config must already be cached under these keys,
		// since both are used without checks.
		loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
		String customerName = loginModel.getReadName();
		// An empty real name falls back to the customer name; initMedia and MineFragment repeat
		// this fallback.
		if (TextUtils.isEmpty(customerName)) {
			customerName = loginModel.getCustomerName();
		}
		urlModle = XApplication.getInstance().get("UrlConfig220",UrlConfig.class);
		// Example: with share URL value B, customer number 123 and name Li, this gives
		// "B?CustomerNo=123&Name=Li".
		qrcodeUrl = urlModle.getSysDict().getSysConfH5().getShare_url().getValue() + "?CustomerNo=" + loginModel.getCustomerNo() + "&"+"Name="+customerName;
		ViseLog.e(qrcodeUrl);
		tuijianTv.setText(loginModel.getCustomerNo());
		tvName.setText("推荐人    " + customerName);
		shoujiTv.setText("手机号    " + loginModel.getPhone());
		title = "我的推广码";
		tipInfo = "来自XXX的分享,扫码支付，微信扫一扫立马体验零秒到账!";
		activity_share = this;
		// Must come after qrcodeUrl is set, because generateQRCode returns early on an empty URL.
		generateQRCode();
		// Posting delays the work until after layout, so getWidth and getHeight are real sizes and
		// not 0. initShare runs inside the task, so shareBitmap exists before initMedia checks it.
		llShareQrcode.post(() -> {
			shareBitmap = ImageUtils.convertViewToBitmap(llShareQrcode, llShareQrcode.getWidth(), llShareQrcode.getHeight());
			initShare();
		});


	}
	@Override
	protected  void  initListener(){
		tuijianTv.setOnClickListener(v->{

			// Tapping the referral code copies it to the clipboard and confirms with a one-button
			// dialog.
			ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); // 得到剪贴板管理器
			cmb.setText(loginModel.getCustomerNo()); // 设置内容到剪贴板
			DialogUtils.oneButtonCancel(getActivity(),"邀请码复制成功");
		});
	}

	//生成二维码
	private void generateQRCode() {
		//生成二维码
		if (TextUtils.isEmpty(qrcodeUrl)) {
			// On an empty URL the image view is left unset and only a tip is shown.
			showTip("数据异常请重试!");
			return;
		}

		// 400 is passed as the QR size, and the app logo is decoded fresh from resources on each
		// call.
		mBitmap = CodeUtils.createQRCodeWithLogo(qrcodeUrl, 400, BitmapFactory.decodeResource(getResources(), R.drawable.logo));

		tvFixedQrcode.setImageBitmap(mBitmap);
	}


	private void initShare() {
		mShareListener = new CustomShareListener(null);
		// The board lists only these two targets. The click callback reads web and imagelocal only
		// when a target is tapped, so they just need to exist by then.
		mShareAction = new ShareAction(getActivity()) //分享面板内部图标排序与SHARE_MEDIA的加入顺序一致
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
				.setShareboardclickCallback((snsPlatform, share_media) -> {
					initStyles(share_media);
					// Because of the marker in tipInfo, this takes the web-link branch. The else
					// branch would share the panel snapshot with empty text.
					if (tipInfo.indexOf("XXX") > 0) {
						new ShareAction(getActivity()).withMedia(web)
								.setPlatform(share_media).setCallback(mShareListener).share();
					} else {
						new ShareAction(getActivity())
								.withText("")
								.withMedia(imagelocal)
								.setPlatform(share_media)
								.setCallback(mShareListener).share();
					}

				});
		// Runs after the board is built, so a null snapshot aborts media setup but the board still
		// exists.
		initMedia();
	}

	//配置不同渠道样式
	private void initStyles(SHARE_MEDIA media) {
		// Clearing first stops entries from piling up across repeated board clicks.
		styles.clear();
		if (media == SHARE_MEDIA.QQ) {
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		} else if (media == SHARE_MEDIA.QZONE) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		} else if (media == SHARE_MEDIA.SINA) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.TEXTANDIMAGE);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		} else if (media == SHARE_MEDIA.WEIXIN) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
			styles.add(StyleUtil.EMOJI);
		} else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		} else if (media == SHARE_MEDIA.WEIXIN_FAVORITE) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		} else if (media == SHARE_MEDIA.TENCENT) {
			styles.add(StyleUtil.TEXT);
			styles.add(StyleUtil.IMAGELOCAL);
			styles.add(StyleUtil.IMAGEURL);
			styles.add(StyleUtil.WEB11);
			styles.add(StyleUtil.MUSIC11);
			styles.add(StyleUtil.VIDEO11);
		}
	}


	private void initMedia() {

		UMImageMark mImagemark = new UMImageMark();
		mImagemark.setGravity(85);
		Bitmap markBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.umsocial_defaultwatermark);
		mImagemark.setMarkBitmap(markBitmap);
		// If the snapshot is missing, this returns before imagelocal and web are created, leaving
		// both null.
		if (shareBitmap == null) {
			showTip("数据异常");
			return;
		}
		// The shared image is the panel snapshot, with the logo as its thumbnail.
		imagelocal = new UMImage(getContext(), shareBitmap);
		imagelocal.setThumb(new UMImage(getContext(), R.drawable.logo));
		String customerName = loginModel.getReadName();
		if (TextUtils.isEmpty(customerName)) {
			customerName = loginModel.getCustomerName();
		}
		// Example: with name Li the link title becomes "Li邀您加入" followed by the app name string.
		customerName = customerName + "邀您加入" + getResources().getString(R.string.app_name);
		web = new UMWeb(qrcodeUrl);
		web.setTitle(customerName);
		web.setThumb(new UMImage(getContext(), R.drawable.logo));
		web.setDescription("加入星河汇，人人都是一级代理，享受永久收益，快速实现财富自由！");

	}

	//点击事件处理
	public void onViewClicked() {
		// With several permissions, the subscriber gets a single boolean that is true only when
		// all of them were granted.
		RxPermissions.getInstance(XApplication.getContext())
				//获取SDCard读写权限
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
						, Manifest.permission.READ_EXTERNAL_STORAGE)
				.subscribe(aBoolean -> {

					if (!aBoolean) {
						showTip("请在手机设置中，开启此应用的读写权限");
					} else {
						// Any exception from opening the board is reported with the same
						// permission tip as a refusal.
						try {
							//开启分享面板
							mShareAction.open();
						} catch (Exception e) {
							showTip("请在手机设置中，开启此应用的读写权限");
						}
					}
				});
	}


	@Override
	public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	//配置变化时关闭分享面板
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Closes the share board when the configuration changes; this needs initShare to have run.
		mShareAction.close();
	}


	@Override
	protected int initContentView() {
		return R.layout.fragment_share;
	}


}
