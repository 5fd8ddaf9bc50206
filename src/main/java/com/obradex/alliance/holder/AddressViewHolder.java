/*
 * Shows one saved address in a list row: the recipient name, the phone with spaces removed, the
 * address text, and a marker that is visible only when the model's flag is "1". Tapping the edit
 * view turns the whole bound model into JSON and opens ResetAddressActivity with that string, so
 * the next screen receives a copy of the data rather than the object itself.
 */
package com.obradex.alliance.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.ResetAddressActivity;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.utils.view.NavigationController;
import com.google.gson.Gson;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

public class AddressViewHolder extends BaseViewHolder<AddressModel> {

    @BindView(R.id.name_address)
    TextView nameAddress;
    @BindView(R.id.phone_address)
    TextView phoneAddress;
    @BindView(R.id.address_address)
    TextView addressAddress;
    @BindView(R.id.moren)
    TextView defaultView;
    @BindView(R.id.edit_tv)
    TextView editTv;


    public AddressViewHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindViewHolder(AddressModel item) {
       nameAddress.setText(item.getTakeOperator());
       // Removes every run of space characters, so "12 34 56" is shown as "123456"; tabs are kept,
       // and the phone must be non-null.
       phoneAddress.setText(item.getTakePhone().replaceAll(" +", ""));
       addressAddress.setText(item.getTakeAddress());
       // Only the exact string "1" shows the marker; a null flag, "0" or any other value hides it
       // with GONE, which also frees its layout space. Both branches are needed because a recycled
       // row keeps the previous item's visibility.
       if(item.getFlag()  != null && item.getFlag().equals("1")){
            defaultView.setVisibility(View.VISIBLE);
       }else{
           defaultView.setVisibility(View.GONE);
       }

       editTv.setOnClickListener(view -> {
           Map<String, Object> map = new HashMap<>();
           Gson gson = new Gson();
           // The listener captures this bind's item, so rebinding a recycled row replaces it; the
           // JSON is passed under the key "addressmodel", and the receiving screen must read it
           // back under that same name.
           map.put("addressmodel",gson.toJson(item));
           NavigationController.getInstance().jumpTo(ResetAddressActivity.class, map);
       });
        defaultView.setOnClickListener(view -> {
                ViseLog.d("moren");
        });

    }
}
