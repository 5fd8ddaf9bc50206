/*
 * Lets the user add a new delivery address, or edit one passed in as JSON under the "addressmodel"
 * intent extra, and sends the result through ResetAddressPresenter, which answers through the
 * IResetAddressView callbacks below. initData picks the mode. In edit mode it fills the fields
 * from the parsed AddressModel and wires the default switch and the delete button to immediate
 * server calls. In add mode the switch is only a local toggle kept in isDefault. onViewClicked
 * validates the form with checkedInfo, then calls addAddress or updateAddress; each request opens
 * a progress dialog that the matching callback closes, and the flags isAdding, isUpdate, isOk and
 * isDefault link the clicks to those callbacks.
 */
package com.obradex.alliance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IResetAddressView;
import com.obradex.alliance.activity.presenter.ResetAddressPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.edittext.CancelEditText;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelector;
import com.smarttop.library.widget.BottomDialog;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.vise.log.ViseLog;

public class ResetAddressActivity extends BaseActivity implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener, IResetAddressView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_settle_name)
    CancelEditText tvSettleName;
    @BindView(R.id.tv_phone_no)
    CancelEditText tvPhoneNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_no)
    CancelEditText tvAddressNo;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.activity_address)
    LinearLayout activityAddress;
    private ImageView switch_img;

    private BottomDialog dialog;
    private String status = null;
    private String addressModel;
    private AddressModel model;
    @BindView(R.id.delete)
    TextView deleteView;
    private ResetAddressPresenter mResetAddressPresenter;
    private String name, phoneNo, address, mAddressDetails;
    private boolean isUpdate;
    private boolean isOk;
    private boolean isDefault;

    /**
     * Makes the edited address the default by sending only flag "1" and its id. When isOk is
     * already true the address is already the default, so the user gets a tip that one default
     * address is required and no request is sent.
     */
    private void update(String id) {
        if (isOk) {
            showTip("必须有一个默认收货地址");
        } else {
            LoadingUtils.showProgressDlg(this);
            mResetAddressPresenter.updateAddress(null, null, null, "1", id, null);
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_address;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so a submit blocked by an earlier add attempt can be retried
        // after coming back to the screen.
        isAdding = false;
    }

    @Override
    protected void initData() {
        isAdding = false;
        mResetAddressPresenter = new ResetAddressPresenter(this);
        // Null means add mode and a non-null JSON string means edit mode; onViewClicked and
        // updateAddressSuccess test this same field later.
        addressModel = getIntent().getStringExtra("addressmodel");
        titleView.getmTitleView().setText("添加收货地址");
        switch_img = findViewById(R.id.switch_img);
        if (addressModel != null) {
            titleView.getmTitleView().setText("修改收货地址");
            model = GsonUtil.GsonToBean(addressModel, AddressModel.class);
            ViseLog.d(model.getId());
            tvSettleName.setText(model.getTakeOperator());
            tvPhoneNo.setText(model.getTakePhone());
            tvAddress.setText(model.getTemp1());
            // The detail field shows the stored full address with the region text from getTemp1
            // removed. For example, region "CityX" and take address "CityX Road 1" leave " Road
            // 1". This undoes the join that submission makes with address + mAddressDetails.
            tvAddressNo.setText(model.getTakeAddress().replace(model.getTemp1(), ""));
            ViseLog.e(model.getTakeAddress());
            // Only flag "0" counts as not default; a null flag or any other value marks the
            // address as default, sets isOk and shows the on image.
            if (null != model.getFlag() && model.getFlag().equals("0")) {
                isOk = false;
                switch_img.setImageResource(R.mipmap.switch_guan);
            } else {
                isOk = true;
                switch_img.setImageResource(R.mipmap.switch_kai);
            }
            switch_img.setOnClickListener(view -> {
                update(model.getId());
            });
            // Deleting asks for confirmation first; only the OK button starts deleteAddress, and
            // deleteAddressSuccess then closes the screen.
            deleteView.setOnClickListener(view -> {
                CommonDialog dialog = new CommonDialog(this);
                dialog.getContent().setText("是否删除该信用卡");
                dialog.getOk().setText("确认");
                dialog.getCancel().setVisibility(View.VISIBLE);
                dialog.getCancel().setOnClickListener(view1 -> dialog.dismiss());
                dialog.getOk().setOnClickListener(view1 -> {
                    dialog.dismiss();
                    LoadingUtils.showProgressDlg(this);
                    mResetAddressPresenter.deleteAddress(model.getId());
                });
                dialog.show();
            });
        } else {
            deleteView.setVisibility(View.GONE);
            // In add mode the tag holds 0 or 1 for the switch state and isDefault follows it;
            // nothing is sent until the address has been added, and then addAddressSuccess reads
            // isDefault.
            switch_img.setTag(0);
            switch_img.setImageResource(R.mipmap.switch_guan);
            switch_img.setOnClickListener(view -> {
                if (Integer.parseInt(switch_img.getTag().toString()) == 0) {
                    isDefault = true;
                    switch_img.setImageResource(R.mipmap.switch_kai);
                    switch_img.setTag(1);
                } else {
                    isDefault = false;
                    switch_img.setImageResource(R.mipmap.switch_guan);
                    switch_img.setTag(0);
                }
            });
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_address, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // checkedInfo also copies the four field values into name, phoneNo, address and
                // mAddressDetails, so it must run before the presenter calls below read them.
                if (!checkedInfo())
                    return;
                if (addressModel != null) {
                    // Marks a full edit, so that updateAddressSuccess closes the screen; a
                    // switch-only update from update() leaves this false.
                    isUpdate = true;
                    LoadingUtils.showProgressDlg(this);
                    // The full address sent is the region text followed directly by the details
                    // with no separator, and the region alone goes as the last argument.
                    mResetAddressPresenter.updateAddress(name, phoneNo, address + mAddressDetails, status, model.getId(), address);
                } else {
                    // Blocks a second add while one is in flight; addAddressFailed and onResume
                    // clear the flag.
                    if (isAdding) {
                        showTip("正在添加中...");
                        return;
                    }
                    isAdding = true;
                    LoadingUtils.showProgressDlg(this);
                    mResetAddressPresenter.addAddress(name, phoneNo, address + mAddressDetails, address);
                }
                break;
            case R.id.tv_address:
                // The BottomDialog is built and styled on the first tap only and shown again on
                // later taps.
                if (dialog != null) {
                    dialog.show();
                } else {
                    dialog = new BottomDialog(this);
                    dialog.setOnAddressSelectedListener(this);
                    dialog.setDialogDismisListener(this);
                    dialog.setTextSize(16);
                    dialog.setIndicatorBackgroundColor(android.R.color.holo_orange_light);
                    dialog.setTextSelectedColor(android.R.color.holo_orange_light);
                    dialog.setTextUnSelectedColor(android.R.color.holo_blue_light);
                    dialog.show();
                }
                break;
        }
    }

    /**
     * Checks name, phone, region and details in that order, showing a tip for the first empty one
     * and returning false; only emptiness is tested, not format.
     */
    private Boolean checkedInfo() {
        name = tvSettleName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showTip("请输入姓名");
            return false;
        }
        phoneNo = tvPhoneNo.getText().toString();
        if (TextUtils.isEmpty(phoneNo)) {
            showTip("请输入收货人手机号");
            return false;
        }
        address = tvAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showTip("请选择所在地区");
            return false;
        }
        mAddressDetails = tvAddressNo.getText().toString();
        if (TextUtils.isEmpty(mAddressDetails)) {
            showTip("请输入详细地址");
            return false;
        }
        return true;
    }


    @Override
    public void dialogclose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Joins the non-null levels with no separator; province "P", city "C", a null county and
        // street "S" give "PCS".
        String rpovinceName = province == null ? "" : province.name;
        rpovinceName += (city == null ? "" : city.name);
        rpovinceName += (county == null ? "" : county.name);
        rpovinceName += (street == null ? "" : street.name);
        tvAddress.setText(rpovinceName);
        // Switches the region text to the tv_1 color once a value has been chosen.
        tvAddress.setTextColor(getResources().getColor(R.color.tv_1));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    boolean isAdding = false;

    @Override
    public void addAddressSuccess(String id) {
        // When the new address should be the default, a second request sets flag "1" on the
        // returned id. The progress dialog stays open, and updateAddressSuccess then finishes the
        // screen because addressModel is null.
        if (isDefault) {
            mResetAddressPresenter.updateAddress(null, null, null, "1", id, null);
        } else {
            LoadingUtils.closeProgressDialog();
            showTip("添加地址成功");
            finish();
        }
    }

    @Override
    public void addAddressFailed(String info) {
        LoadingUtils.closeProgressDialog();
        showTip(info);
        // Reopens submission so the user can retry after the error.
        isAdding = false;
    }

    @Override
    public void updateAddressSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("修改成功");
        // Every successful update shows the switch as on and sets isOk, so a later tap on the
        // switch in edit mode only shows the default-required tip.
        switch_img.setImageResource(R.mipmap.switch_kai);
        switch_img.setTag(1);
        isOk = true;
        // In add mode an update is sent only from addAddressSuccess, so this success closes the
        // screen.
        if (addressModel == null)
            finish();
        if (isUpdate) {
            finish();
            isUpdate = false;
        } else {
            // After a switch-only update in edit mode, copies the address, operator and phone into
            // the cached loginModel with addressflag "1" and stores it back as JSON.
            if (model != null) {
                LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                if (loginModel != null) {
                    loginModel.setAddressflag("1");
                    loginModel.setTakeAddress(model.getTakeAddress());
                    loginModel.setTakeOperator(model.getTakeOperator());
                    loginModel.setTakePhone(model.getTakePhone());
                    XApplication.getInstance().put("loginModel", GsonUtil.GsonString(loginModel));
                }
            }
        }
    }

    @Override
    public void updateAddressFailed(String info) {
        LoadingUtils.closeProgressDialog();
        showTip(info);
        // Resetting isUpdate stops a later switch-only success from being treated as a full edit,
        // which would close the screen.
        isUpdate = false;
    }

    @Override
    public void deleteAddressSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("删除地址成功");
        finish();
    }

    @Override
    public void deleteAddressFailed(String s) {
        LoadingUtils.closeProgressDialog();
        showTip(s);
    }
}
