/*
 * Shows one bank card, passed in as the "model" extra. The user can make it the default card,
 * unbind it, or open UpBankCardPhone to change its phone number. Views are looked up with
 * findViewById. isDefault mirrors the card's flag and controls update: only a card that is not the
 * default is sent to BankPresenter.updateBank. Of the IBankView callbacks, only the update and
 * delete pairs act, and each closes the progress dialog opened for its request. The logo and
 * background come from BankImgs.map, keyed by bank name.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IBankView;
import com.obradex.alliance.activity.presenter.BankPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankImgs;
import com.obradex.alliance.model.BankList;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.glide.GlideRoundTransform;
import com.obradex.alliance.widget.dialog.CommonDialog;

import java.util.List;

public class UpdateBankActivity extends BaseActivity implements IBankView {

    private TextView tvBankName;
    private TextView defaultName;
    private TextView name;
    private TextView bankNo;
    private ImageView switch_img;

    private BankPresenter mBankPresenter;

    private BankCardModel mBankCardModel;

    private ImageView iv_icon;
    private RelativeLayout swipe_content;

    /**
     * True when the card is the default. It is set from the flag in initData and set to true after
     * updateBankSuccess. Nothing here sets it back to false.
     */
    private boolean isDefault;

    @Override
    protected int initContentView() {
        return R.layout.activity_update_bank;
    }

    @Override
    protected void initData() {
        mBankPresenter=new BankPresenter(this);

        mBankCardModel= (BankCardModel) getIntent().getSerializableExtra("model");

        iv_icon=findViewById(R.id.iv_icon);
        swipe_content=findViewById(R.id.swipe_content);
        switch_img=findViewById(R.id.switch_img);
        tvBankName=findViewById(R.id.tv_bank_name);
        defaultName=findViewById(R.id.tv_default_name);
        name=findViewById(R.id.tv_legalPerson);
        bankNo=findViewById(R.id.tv_bank_no);

        // Only a flag of exactly "0" means the card is not the default. A null flag or any other
        // value, for example "1", shows the switch on.
        if (mBankCardModel.getFlag()!=null&&mBankCardModel.getFlag().equals("0")){
            isDefault=false;
            switch_img.setImageResource(R.mipmap.switch_guan);
        }else{
            isDefault=true;
            switch_img.setImageResource(R.mipmap.switch_kai);
        }
        // Every tap calls update. A default card cannot be switched off; update refuses it.
        switch_img.setOnClickListener(view -> {
            update(mBankCardModel.getId());
        });
        // The card number goes through StringUtils.disposeCardNumber for display, not shown as
        // stored.
        bankNo.setText(StringUtils.disposeCardNumber(mBankCardModel.getBankCardno()));
        name.setText(mBankCardModel.getReadName());
        tvBankName.setText(mBankCardModel.getBankName());
        //删除卡
        findViewById(R.id.delete).setOnClickListener(view -> {
            // Unbinding asks for confirmation first. Cancel only dismisses the dialog. OK
            // dismisses it, shows progress and calls deleteBank with the card id, and the result
            // arrives in deleteBankSuccess or deleteBankFailed.
            CommonDialog commonDialog = new CommonDialog(UpdateBankActivity.this);
            commonDialog.getContent().setText("是否解绑改银行卡");
            commonDialog.getOk().setText("确认");
            commonDialog.getCancel().setVisibility(View.VISIBLE);

            commonDialog.getCancel().setOnClickListener(view1 -> {commonDialog.dismiss();});
            commonDialog.getOk().setOnClickListener(view2 -> {
                commonDialog.dismiss();
                LoadingUtils.showProgressDlg(UpdateBankActivity.this);
                mBankPresenter.deleteBank(mBankCardModel.getId());
            });
            commonDialog.show();

        });
        //更改手机号
        findViewById(R.id.phone).setOnClickListener(view -> {
            // Passes the same card on under "model", the key UpBankCardPhone reads it from.
            Intent intent=new Intent(this,UpBankCardPhone.class);
            intent.putExtra("model",mBankCardModel);
            startActivity(intent);
        });

        // A bank name missing from the map leaves the icon and the background as the layout set
        // them.
        if (BankImgs.map.get(mBankCardModel.getBankName())!=null){
            String url= BankImgs.map.get(mBankCardModel.getBankName()).getImgUrl();
            String background=BankImgs.map.get(mBankCardModel.getBankName()).getBackground();
            if (!TextUtils.isEmpty(url)) {
                // skipMemoryCache(true) keeps the logo out of Glide's memory cache. bank_putong is
                // shown if the load fails. GlideRoundTransform gets 20 as its argument.
                RequestOptions myOptions = new RequestOptions();
                myOptions.skipMemoryCache(true)
                        .error(R.mipmap.bank_putong)
                        .transform(new GlideRoundTransform(
                                this, 20));
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .apply(myOptions)
                        .into(iv_icon);
            }
            if (!TextUtils.isEmpty(background)){
                // Only "yellow", "blue", "red" and "green" are recognised. Any other value leaves
                // the background unchanged.
                switch (background){
                    case "yellow":
                        swipe_content.setBackgroundResource(R.mipmap.yellow);
                        break;
                    case "blue":
                        swipe_content.setBackgroundResource(R.mipmap.blue);
                        break;
                    case "red":
                        swipe_content.setBackgroundResource(R.mipmap.red);
                        break;
                    case "green":
                        swipe_content.setBackgroundResource(R.mipmap.green);
                        break;
                }

            }
        }

    }

    @Override
    protected void initListener() {

    }
    //修改默认卡
    private void update(String id){
        if (isDefault){
            showTip("必须有一张默认银行卡");
        }else{
            LoadingUtils.showProgressDlg(this);
            mBankPresenter.updateBank(id);
        }
    }



    /**
     * These IBankView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void addBankSuccess(int num, String msg) {

    }

    @Override
    public void addBankFailed(String msg) {

    }

    @Override
    public void queryBankSuccess(List<BankCardModel> list) {

    }

    @Override
    public void queryBankFailed(String msg) {

    }

    @Override
    public void updateBankSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("设为默认成功");
        // Setting isDefault means a second tap is refused in update without sending another
        // request.
        isDefault=true;
        switch_img.setImageResource(R.mipmap.switch_kai);
    }

    @Override
    public void updateBankFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @Override
    public void deleteBankSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("删除成功");
        // The screen closes after the card is deleted. On failure it stays open and only shows the
        // message.
        finish();
    }

    @Override
    public void deleteBankFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    @Override
    public void queryBankNameList(List<BankList.ListBean> listBeans) {

    }

    @Override
    public void queryBankNameListHand(List<BankList.ListBean> listBeans) {

    }

    @Override
    public void queryBankNameFailed(String msg) {

    }
}
