/*
 * Receives a tapped push notification through the Umeng UmengNotifyClickActivity base and routes
 * its "body" extra. If MainActivity is already running, the body goes to PushUtils from the
 * current activity. Otherwise the app is started at WelcomeActivity with the body attached. Either
 * way this activity finishes itself.
 */
package com.obradex.alliance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obradex.alliance.utils.view.NavigationController;
import com.obradex.alliance.utils.view.PushUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.vise.log.ViseLog;

public class UmActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        // The base class must handle the message first. This override then reads the "body" extra
        // from the same intent.
        super.onMessage(intent);
        String body =intent.getStringExtra("body");
        boolean isMainRunning=NavigationController.isExsitMianActivity(this, MainActivity.class);
        ViseLog.e("isOK==="+isMainRunning);
        if (isMainRunning){
            Activity current=NavigationController.getInstance().getCurrentActivity();

            ViseLog.e("isOK11=="+current);
            // Uses this activity as the context when the navigation controller reports no current
            // activity. finish() follows straight after, so this screen does not stay on the
            // stack.
            PushUtils.getToActivity(current==null?this:current,body);
            finish();
        }else {
            // Passes the body on under the same "body" key, so WelcomeActivity can handle it after
            // the app starts.
            Intent intent1 = new Intent(this, WelcomeActivity.class);
            intent1.putExtra("body", body);
            startActivity(intent1);
            finish();
        }
    }
}
