/*
 * Shows one device in a list row in one of two modes fixed at construction: when type is non-null
 * the row is a selectable item with a checkbox, otherwise it shows the monthly amount and opens a
 * web detail page when tapped. onBindViewHolder loads the device picture with Glide, fills the
 * serial, seller name and activation status, and installs the click listeners. In selection mode
 * every change of selection updates the model's select flag and posts a map on the RxBus tag
 * "JiJuBxbus", carrying "加" when selected or "减" when cleared, with the serial under both key and
 * message.
 */
package com.obradex.alliance.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.model.UrlConfig;
import com.obradex.alliance.utils.ForMathUtils;
import com.obradex.alliance.utils.RxBus;
import com.vise.log.ViseLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Des : ${设备Holder}
 * <p>
 */

public class ToolsHolder extends BaseViewHolder<MachineModel> {

    @BindView(R.id.sn_tv)
    TextView snTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.right)
    ImageView rightImg;
 @BindView(R.id.one)
    LinearLayout oneView;
    @BindView(R.id.two)
   LinearLayout twoView;
    @BindView(R.id.three)
   LinearLayout threeView;
    @BindView(R.id.check_tools)
    CheckBox checkToolsView;
    @BindView(R.id.main)
    View mainView;
    @BindView(R.id.type)
    TextView mTypeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.img)
    ImageView img;

 private Context mContext;

 /**
  * Set once in the constructor, so a holder never switches mode; views hidden in selection mode
  * therefore need no restoring in the other branch.
  */
 private String type;

    public ToolsHolder(ViewGroup parent, View itemView, String type, Context context) {
        super(parent, itemView,type);
        this.type = type ;
        mContext = context;
    }

    @Override
    public void findViews() {
        ButterKnife.bind(this,itemView);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void onBindViewHolder(MachineModel model) {

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.loading_01);
        // A signature built from the current time gives each bind a new cache key, so Glide
        // fetches the picture again instead of reusing a cached copy, showing the loading
        // placeholder meanwhile.
        options.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
        Glide.with(mContext)
                .load(model.getMachinePicUrl())
                .apply(options)
                .into(img);
      nameTv.setText(model.getSeller_name());
      nameTv.setSingleLine();
      nameTv.setEllipsize(TextUtils.TruncateAt.END);
        if (type!=null){
            snTv.setText(""+model.getSn_no());
            checkToolsView.setVisibility(View.VISIBLE);
            twoView.setVisibility(View.GONE);
            threeView.setVisibility(View.GONE);
            rightImg.setVisibility(View.GONE);
            // Activation depends only on whether the activation time is empty: null or "" gives
            // the not-activated label in tv_2, any other value gives the activated label in tv_1.
            mTypeTv.setText(TextUtils.isEmpty(model.getQpos_activate_time())?"未激活":"已激活");
            mTypeTv.setTextColor(XApplication.getContext().getResources().getColor(TextUtils.isEmpty(model.getQpos_activate_time())? R.color.tv_2: R.color.tv_1));
        }else {
            moneyTv.setText(ForMathUtils.formatBigDecimal(ForMathUtils.getBigDecimal(model.getMonthPayAmount())));
            snTv.setText(model.getSn_no());
            checkToolsView.setVisibility(View.GONE);
            nameTv.setVisibility(View.VISIBLE);
            mTypeTv.setText(TextUtils.isEmpty(model.getQpos_activate_time())?"未激活":"已激活");
            mTypeTv.setTextColor(XApplication.getContext().getResources().getColor(TextUtils.isEmpty(model.getQpos_activate_time())? R.color.tv_2: R.color.tv_1));
        }

// Restores the check state from the model on every bind, so a recycled row does not keep the
// previous item's checkbox state.
checkToolsView.setChecked(model.isSelect());


        mainView.setOnClickListener(view -> {

            if (type!=null){
                // Tapping the row flips the model flag first and then mirrors it into the
                // checkbox, so both agree before the event is posted.
                model.setSelect(!model.isSelect());
                checkToolsView.setChecked(model.isSelect());

                ViseLog.e("GGGG2"+checkToolsView.isChecked());
                if (model.isSelect()){
                    ViseLog.d("选中");
                    Map<Object,Object> map = new HashMap<>();
                    map.put("type","加");
                    map.put("key",model.getSn_no());
                    map.put("message",model.getSn_no());
                    RxBus.get().post("JiJuBxbus", map);
                }else {
                    ViseLog.d("取消");

                    Map<Object,Object> map = new HashMap<>();
                    map.put("type","减");
                    map.put("key",model.getSn_no());
                    map.put("message",model.getSn_no());
                    RxBus.get().post("JiJuBxbus", map);
                }

            }else {
                //工具配置
                UrlConfig urlConfig220 = XApplication.getInstance().get("UrlConfig220", UrlConfig.class);
                // The detail page address comes from the cached "UrlConfig220" configuration; when
                // that or its tools-details entry is absent, a toast is shown and nothing opens.
                if (urlConfig220==null||urlConfig220.getSysDict().getSysConfH5().getToolsDetails()==null){
                    Toast.makeText(mContext,"配置不存在！",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext,WebActivity.class);
                    // The serial is appended as the id query parameter, so a configured value V
                    // and serial 123 give V?id=123.
                    intent.putExtra("url",urlConfig220.getSysDict().getSysConfH5().getToolsDetails().getValue()+"?id="+model.getSn_no());
                    mContext.startActivity(intent);
                }

            }
        });


        checkToolsView.setOnClickListener(view -> {
            ViseLog.d("点击");
            // A checkbox has already toggled itself when its click listener runs, so its current
            // state is taken as the new selection.
            boolean checked = checkToolsView.isChecked();
            model.setSelect(checked);
            if (model.isSelect()){
                ViseLog.d("选中");
                Map<Object,Object> map = new HashMap<>();
                map.put("type","加");
                map.put("key",model.getSn_no());
                map.put("message",model.getSn_no());
                RxBus.get().post("JiJuBxbus", map);
            }else {
                ViseLog.d("取消");

                Map<Object,Object> map = new HashMap<>();
                map.put("type","减");
                map.put("key",model.getSn_no());
                map.put("message",model.getSn_no());
                RxBus.get().post("JiJuBxbus", map);
            }
        });

    }

}
