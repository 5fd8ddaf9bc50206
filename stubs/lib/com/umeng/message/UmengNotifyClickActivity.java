// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message): a notification click opens it, and its intent
// (the message in extra "body") is handed to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) {
        Log.d("UmengNotifyClick", String.valueOf(intent.getStringExtra("body")));
    }
}
