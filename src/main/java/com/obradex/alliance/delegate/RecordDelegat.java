/*
 * Supplies withdrawal-record rows: each call inflates item_withdraw_record and passes it with the
 * stored context to a RecordHolder.
 */
package com.obradex.alliance.delegate;

import android.content.Context;
import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.holder.RecordHolder;
import com.obradex.alliance.model.RecordModle;

/** Rows of withdrawals; a tap opens the withdrawal's detail. */
public class RecordDelegat extends BaseDelegate<RecordModle> {

    /**
     * One context for every row this delegate creates, handed on unchanged.
     */
    private final Context context;

    public RecordDelegat(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder<RecordModle> onCreateViewHolder(ViewGroup parent) {
        return new RecordHolder(parent, inflate(parent, R.layout.item_withdraw_record), context);
    }
}
