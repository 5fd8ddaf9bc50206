/*
 * Shows the user's addresses in a pull-to-refresh list, loaded through AddressPresenter each time
 * the screen resumes or is pulled down. Results arrive through addressSuccess or addressFailed,
 * which replace the list contents in place and stop the refresh. When the screen is started with a
 * "select" extra, tapping an address hands it to whichever of XianDanActivity,
 * XiaDanDuiHuanActivity and PayCouponActivity has its static instance reference set, calls that
 * screen's doAddress, and closes. The top-right button opens ResetAddressActivity.
 */
package com.obradex.alliance.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAddressView;
import com.obradex.alliance.activity.presenter.AddressPresenter;
import com.obradex.alliance.adapter.AddressAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.delegate.AddressDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.AddressModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressMangerActivity extends BaseActivity implements OnItemClickTureListener<AddressModel>,IAddressView{


    @BindView(R.id.brank_Recycle)
    RecyclerView mRecyclerview;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.image_back)
    ImageView imageBack;

    @BindView(R.id.activity_address_manger)
    LinearLayout activityAddressManger;

    private AddressPresenter mAddressPresenter;


    private AddressAdapter mAdapter;
    /**
     * The adapter holds this same list object, so addressSuccess changes it in place instead of
     * replacing the reference.
     */
    private List<AddressModel> list=new ArrayList<>();

    /**
     * Non-null only when the screen was started with a "select" extra; any value, even an empty
     * string, turns on selection mode.
     */
    private String select;


    @Override
    protected int initContentView() {
        return R.layout.activity_address_manger;
    }

    @Override
    protected void initData() {
        mAddressPresenter = new AddressPresenter(this);

        textTitle.setText("收货地址");
        select=getIntent().getStringExtra("select");
        intiAdapter();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added in ResetAddressActivity shows up when
        // the user comes back.
        LoadingUtils.showProgressDlg(this);
        getData();


    }


    private void getData() {
        mAddressPresenter.queryAddress();
    }


    private void intiAdapter() {

        LinearLayoutManager mLayoutManager=new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mSmartRefreshLayout.setOnRefreshListener((refreshLayout) ->getData());
        // Load-more is turned off because one query returns the whole list.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter=new AddressAdapter(list, new AddressDelegate(), this);
        mRecyclerview.setAdapter(mAdapter);

    }

    @OnClick(R.id.image_right)
    public void onViewClicked() {

        NavigationController.getInstance().jumpTo(ResetAddressActivity.class,null);

    }

    @Override
    public void onClick(View v, AddressModel bean,List<AddressModel> parents) {
        // Without the extra, a tap on an address does nothing.
        if (select!=null){
            // The three checks are independent, so every screen whose static reference is non-null
            // receives the same address.
            if (XianDanActivity.mBaseActivity!=null) {
                XianDanActivity.addressModel=bean;
                ((XianDanActivity)XianDanActivity.mBaseActivity).doAddress();
            }
            if (XiaDanDuiHuanActivity.xiaDanDuiHuanActivity!=null) {
                XiaDanDuiHuanActivity.addressModel=bean;
                XiaDanDuiHuanActivity.xiaDanDuiHuanActivity.doAddress();
            }
            if (PayCouponActivity.mPayCouponActivity!=null) {
                PayCouponActivity.addressModel=bean;
                PayCouponActivity.mPayCouponActivity.doAddress();
            }
            finish();
        }
    }

    @Override
    public boolean onLongClick(View v, AddressModel bean) {

        return false;
    }

    @Override
    public void addressSuccess(List<AddressModel> list) {
        LoadingUtils.closeProgressDialog();
        // Clearing before addAll makes each reload replace the old entries instead of adding to
        // them.
        this.list.clear();
        this.list.addAll(list);
        mAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishRefresh();

    }

    @Override
    public void addressFailed(String msg) {
        // On failure the list keeps its previous entries and only the refresh indicator is
        // stopped.
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        mSmartRefreshLayout.finishRefresh();
    }
}
