/*
 * Configures the title bar of a WebActivity from a barType value. "collegeHelpCenter" shows the
 * right-hand image and makes it open the help search page in a new WebActivity with barType
 * "collegeProblemSearch". That page in turn hides its title. context must be a WebActivity,
 * because both branches cast it.
 */
package com.obradex.alliance.utils.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.UrlConfig;

public class WebBar {

    private Context context;

    public WebBar(Context context) {
        this.context = context;
    }

    public void doWebBar(String barType) {
        // Null, empty or unknown types leave the bar untouched.
        if (TextUtils.isEmpty(barType)) {
            return;
        }
        switch (barType) {
            case "collegeHelpCenter":
                ((WebActivity) context).getRightImg().setVisibility(View.VISIBLE);
                ((WebActivity) context).getRightImg().setOnClickListener(v -> {
                    // The config is read at click time. If any link down to help_searchurl is
                    // null, the click does nothing.
                    UrlConfig config = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                    if (config != null && config.getSysDict() != null && config.getSysDict().getSysConfH5() != null && config.getSysDict().getSysConfH5().getHelp_searchurl() != null) {
                        Intent intent = new Intent(this.context, WebActivity.class);
                        intent.putExtra("url", config.getSysDict().getSysConfH5().getHelp_searchurl().getValue());
                        intent.putExtra("barType", "collegeProblemSearch");
                        this.context.startActivity(intent);
                    }
                });
                break;
            case "collegeProblemSearch":
                ((WebActivity) context).getWebTitle().setVisibility(View.GONE);
                break;
        }
    }
}
