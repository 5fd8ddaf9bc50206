// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize): shares here finish at once, so no result from another app is awaited.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("UMShareAPI", "result " + requestCode + "/" + resultCode + ": no share is waiting");
    }
}
