package com.obradex.alliance.delegate;

import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.holder.AllorViewHolder;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.model.DiaoBoModle;

/** Rows of machine transfers; an empty type labels them as allocations, any other as resales. */
public class AllotDelegate extends BaseDelegate<DiaoBoModle> {

    private final String type;

    public AllotDelegate(String type) {
        // The same type goes unchanged to every row holder this delegate makes, so all its rows
        // share one label.
        this.type = type;
    }

    @Override
    public BaseViewHolder<DiaoBoModle> onCreateViewHolder(ViewGroup parent) {
        return new AllorViewHolder(parent, inflate(parent, R.layout.item_allot_record), type);
    }
}
