// Stand-in for Umeng share's ShareAction (com.umeng.socialize): a board to pick a platform, and a share that only logs what it
// would send and reports success to the callback; nothing leaves the machine.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    public interface ShareBoardlistener {
        void onclick(String platformName, SHARE_MEDIA platform);
    }

    private final Activity activity;
    private SHARE_MEDIA[] displayList = {};
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private String text = "";
    private BaseMediaObject media;
    private AlertDialog board;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    public void share() {
        callback.onStart(platform);
        Log.d("ShareAction", platform + ": " + text + " " + media);
        callback.onResult(platform);
    }

    /** Shows the share board; picking a platform calls the board callback. */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            SHARE_MEDIA m = displayList[i];
            names[i] = m == SHARE_MEDIA.WEIXIN ? "微信" : m == SHARE_MEDIA.WEIXIN_CIRCLE ? "朋友圈" : m.name();
        }
        board = new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, (dialog, which) -> boardListener.onclick(names[which], displayList[which]))
                .show();
    }

    public void close() {
        if (board != null) board.dismiss();
    }
}
