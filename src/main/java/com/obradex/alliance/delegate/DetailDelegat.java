/*
 * Supplies reward-detail rows: each call inflates item_reward_detail and hands it to a
 * DetailHolder together with the activity, description and reward type fixed when the delegate was
 * built.
 */
package com.obradex.alliance.delegate;

import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.holder.DetailHolder;
import com.obradex.alliance.model.DetailModle;

/** Rows of rewards of one type; a tap opens the reward's profit page. */
public class DetailDelegat extends BaseDelegate<DetailModle> {

    private final BaseActivity activity;
    private final String des;
    private final String rewardType;

    public DetailDelegat(BaseActivity activity, String des, String rewardType) {
        this.activity = activity;
        this.des = des;
        this.rewardType = rewardType;
    }

    @Override
    public BaseViewHolder<DetailModle> onCreateViewHolder(ViewGroup parent) {
        // All rows of one list share these three values; a different reward type needs a new
        // delegate.
        return new DetailHolder(parent, inflate(parent, R.layout.item_reward_detail), activity, des, rewardType);
    }
}
