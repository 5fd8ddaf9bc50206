/*
 * Supplies machine rows: each call inflates item_shanghumingxi and gives it, with the stored type
 * and context, to a ToolsHolder.
 */
package com.obradex.alliance.delegate;

import android.content.Context;
import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.holder.ToolsHolder;
import com.obradex.alliance.model.MachineModel;

/** Rows of machines; a non-null type makes them selectable. */
public class ToolsDelegate extends BaseDelegate<MachineModel> {

    /**
     * Passed unchanged to every row holder; the delegate itself never reads it, so any meaning
     * lives in ToolsHolder.
     */
    private final String type;
    private final Context context;

    public ToolsDelegate(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public BaseViewHolder<MachineModel> onCreateViewHolder(ViewGroup parent) {
        return new ToolsHolder(parent, inflate(parent, R.layout.item_shanghumingxi), type, context);
    }
}
