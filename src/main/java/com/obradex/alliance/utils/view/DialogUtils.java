/*
 * Builds share boards and small modal dialogs for activities. The two share methods first copy
 * optional text to the clipboard. They wrap a web link or an image with title, thumbnail and
 * description for the UMeng share SDK, then open a board limited to the two WEIXIN targets only
 * after RxPermissions grants storage access. Picking a target starts a fresh ShareAction carrying
 * that media and a CustomShareListener built from tag. The dialog methods build a SFTipsDialog or
 * MyDialog, wire its button to dismiss or to navigate through NavigationController, and show it at
 * once.
 */
package com.obradex.alliance.utils.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.AuthenticationORCIdCardActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.listener.CustomShareListener;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.obradex.alliance.widget.dialog.SFTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.social.tool.UMImageMark;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vise.log.ViseLog;

public class DialogUtils {


    /**
     * Returns the action immediately. The board opens later, when the asynchronous permission
     * result arrives, so the caller may get it before anything is shown.
     */
    @SuppressLint("RtlHardcoded")
    public static ShareAction openShare(Activity mActivity, String url, String title, String desc, String copyText, String imgPath, String tag) {
        UMWeb web = new UMWeb(url);
        // Copying happens first and does not depend on the later permission result, so even a
        // denial leaves the text on the clipboard.
        if (!TextUtils.isEmpty(copyText)) {
            //自动复制
            copy(mActivity, copyText);
        }
        //网页标题
        web.setTitle(title);
        //网页缩略图
        if (TextUtils.isEmpty(imgPath)) {
            // Without an image path, the app logo resource becomes the thumbnail.
            web.setThumb(new UMImage(mActivity, R.drawable.logo));
        } else {
            web.setThumb(new UMImage(mActivity, imgPath));
        }
        //网页描述
        web.setDescription(desc);

        // The board action only lists targets. Its click callback builds a second action for the
        // chosen platform, so each pick shares the same media with its own callback.
        ShareAction action = new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) ->
                        new ShareAction(mActivity).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(new CustomShareListener(tag))
                                .share());
        UMImageMark mark = new UMImageMark();
        mark.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        mark.setMarkBitmap(BitmapFactory.decodeResource(mActivity.getResources(),
                R.drawable.umsocial_defaultwatermark));
        // Requests go through the application context rather than the passed activity.
        RxPermissions rxPermissions = RxPermissions.getInstance(XApplication.getContext());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // A denial and any exception thrown by open() both show the same toast asking
                    // the user to enable read and write permission.
                    if (!granted) {
                        Toast.makeText(XApplication.getContext(), "请在手机设置中，开启此应用的读写权限", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            action.open();
                        } catch (Exception e) {
                            Toast.makeText(XApplication.getContext(), "请在手机设置中，开启此应用的读写权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        return action;

    }


    /**
     * Same flow as openShare, but it shares the file at filePath as an image, with imgPath used
     * only for its thumbnail.
     */
    @SuppressLint("RtlHardcoded")
    public static ShareAction openShareImg(Activity mActivity, String filePath, String title, String desc, String copyText, String imgPath,
                                           String tag) {
        UMImage image = new UMImage(mActivity, filePath);
        //网页标题
        image.setTitle(title);
        if (!TextUtils.isEmpty(copyText)) {
            //自动复制
            copy(mActivity, copyText);
        }

        // An empty imgPath falls back to the app logo as the thumbnail, as in openShare.
        if (TextUtils.isEmpty(imgPath)) {
            image.setThumb(new UMImage(mActivity, R.drawable.logo));
        } else {
            image.setThumb(new UMImage(mActivity, imgPath));
        }//缩略图
        //网页描述
        image.setDescription(desc);
        ShareAction action = new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback((snsPlatform, share_media) ->
                        new ShareAction(mActivity).withMedia(image)
                                .setPlatform(share_media)
                                .setCallback(new CustomShareListener(tag))
                                .share());
        UMImageMark mark = new UMImageMark();
        mark.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        mark.setMarkBitmap(
                BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.umsocial_defaultwatermark));
        RxPermissions rxPermissions = RxPermissions.getInstance(XApplication.getContext());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        Toast.makeText(XApplication.getContext(), "请在手机设置中，开启此应用的读写权限", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            ViseLog.e("GGGG2");
                            action.open();
                        } catch (Exception e) {
                            Toast.makeText(XApplication.getContext(), "请在手机设置中，开启此应用的读写权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        return action;

    }

    /**
     * The close button only dismisses. The ok button first navigates to the ID card authentication
     * screen, then dismisses.
     */
    public static void authenticationDialog(Context mContext) {
        MyDialog dialog = new MyDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.shiming_tishi);
        View closeView = dialog.findViewById(R.id.close);
        closeView.setOnClickListener(view -> {
            dialog.dismiss();
        });
        View okView = dialog.findViewById(R.id.ok);
        okView.setOnClickListener(view -> {
            NavigationController.getInstance().jumpTo(AuthenticationORCIdCardActivity.class, null);
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * The button only calls goToLogin. It never dismisses this dialog itself.
     */
    public static void loginTimeOut(Context context, String content) {
        SFTipsDialog sfTipsDialog = new SFTipsDialog(context);
        sfTipsDialog.setUnCanBack();
        sfTipsDialog.setTitle("提示");
        sfTipsDialog.setContent(content);
        sfTipsDialog.getButton().setText("重新登录");
        sfTipsDialog.getButton().setOnClickListener(v -> {
            NavigationController.getInstance().goToLogin();
        });
        sfTipsDialog.show();
    }


    /**
     * The button labelled 重试 only dismisses the dialog; no other action runs here.
     */
    public static void checkOneButtonCancel(Context context, String content) {
        SFTipsDialog sfTipsDialog = new SFTipsDialog(context);
        sfTipsDialog.setUnCanBack();
        sfTipsDialog.setTitle("提示");
        sfTipsDialog.setContent(content);
        sfTipsDialog.getButton().setText("重试");
        sfTipsDialog.getButton().setOnClickListener(v -> {
            sfTipsDialog.dismiss();
        });
        sfTipsDialog.show();
    }


    /**
     * Returns the shown dialog so the caller can dismiss or change it later.
     */
    public static SFTipsDialog oneButtonCancel(Context context, String content) {
        SFTipsDialog sfTipsDialog = new SFTipsDialog(context);
        sfTipsDialog.setUnCanBack();
        sfTipsDialog.setTitle("提示");
        sfTipsDialog.setContent(content);
        sfTipsDialog.getButton().setText("确认");
        sfTipsDialog.getButton().setOnClickListener(v ->
                sfTipsDialog.dismiss());
        sfTipsDialog.show();
        return sfTipsDialog;
    }

    /**
     * Any exception from the clipboard service, including a null manager, becomes false with a
     * failure toast. Both toasts use the application context, and the share methods ignore the
     * returned value.
     */
    private static boolean copy(Context mContext, String content) {
        // 得到剪贴板管理器
        try {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
            Toast.makeText(XApplication.getContext(), "内容已复制到粘贴板", Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            Toast.makeText(XApplication.getContext(), "内容复制到粘贴板失败", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

}
