/*
 * Shows a searchable list of allies loaded through AllotAndRePayPresenter. Tapping an ally, then
 * confirming, either transfers devices to that ally or hands a merchant over to them. Intent
 * extras pick the path. An empty classType means a device transfer using number, snNos and type,
 * and classType "receive" means a merchant handover using pos_id and pos_name. The presenter
 * answers through the IAllotAndRePayView callbacks, each of which closes the progress dialog
 * opened before the request. isAllocateing blocks repeated confirmations until a failure callback
 * or onResume clears it.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IAllotAndRePayView;
import com.obradex.alliance.activity.presenter.AllotAndRePayPresenter;
import com.obradex.alliance.adapter.SelectTongXunLuAdapter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.delegate.SelectTongXunDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.AllotModel;
import com.obradex.alliance.model.DiaoBoModle;
import com.obradex.alliance.model.XiaJiModle;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.obradex.alliance.widget.dialog.SFTipsDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class SaleToolsSelectPersonActivity extends BaseActivity implements SearchView.OnQueryTextListener, OnItemClickTureListener<XiaJiModle>, IAllotAndRePayView {

    @BindView(R.id.searchEdit)
    SearchView mSearchView;
    @BindView(R.id.text_empty)
    TextView textEmpty;
    @BindView(R.id.recyler)
    XRecyclerView personRecycle;
    @BindView(R.id.activity_select)
    LinearLayout activitySelect;
    List<XiaJiModle> mAllyArrayList = new ArrayList<>();
    private SelectTongXunLuAdapter mAdapter;
    private String number;
    private String snNos;
    private AllotAndRePayPresenter mAllotAndRePayPresenter;
    private String classType, mPosId, mPosName;

    @Override
    protected int initContentView() {
        return R.layout.activity_select;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isAllocateing = false;
    }

    @Override
    protected void initData() {
        classType = getIntent().getStringExtra("classType");
        ViseLog.e(classType);
        mPosName = getIntent().getStringExtra("pos_name");
        mPosId = getIntent().getStringExtra("pos_id");
        isAllocateing = false;
        mAllotAndRePayPresenter = new AllotAndRePayPresenter(this);
        intiAdapter();
        LoadingUtils.showProgressDlg(this);
        // Loads the whole list first with a null query; each later search replaces it through
        // selectAllySuccess.
        mAllotAndRePayPresenter.selectAlly(null);
        number = getIntent().getStringExtra("number");
        snNos = getIntent().getStringExtra("snNos");
        mSearchView.setSubmitButtonEnabled(true);
        mSearchView.setQueryHint("请输入姓名或者邀请码");
        mSearchView.findViewById(R.id.search_plate).setBackground(null);
        mSearchView.findViewById(R.id.submit_area).setBackground(null);
    }

    @Override
    protected void initListener() {
        mSearchView.setOnQueryTextListener(this);
        // The search listener does nothing extra, and returning false from the close listener
        // keeps the SearchView's default close handling.
        mSearchView.setOnSearchClickListener(view -> {
        });
        // Tapping anywhere on the view expands it for typing.
        mSearchView.setOnClickListener(v -> mSearchView.setIconified(false));
        mSearchView.setOnCloseListener(() -> false);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        LoadingUtils.showProgressDlg(this);
        mAllotAndRePayPresenter.selectAlly(s);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    private void intiAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        personRecycle.setLayoutManager(linearLayoutManager);
        personRecycle.setRefreshProgressStyle(22);
        personRecycle.setLoadingMoreProgressStyle(17);
        personRecycle.setEmptyView(textEmpty);
        // Pull-to-refresh and load-more end at once, so their spinners stop straight away; the
        // list changes only through selectAllySuccess.
        personRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                personRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                personRecycle.loadMoreComplete();
            }
        });
        // mAllyArrayList is passed to the adapter and is later refilled in place by
        // selectAllySuccess before notifyDataSetChanged.
        mAdapter = new SelectTongXunLuAdapter(mAllyArrayList, new SelectTongXunDelegate(), this);
        personRecycle.setAdapter(mAdapter);
    }

    private boolean isAllocateing = false;

    @Override
    public boolean onLongClick(View view, XiaJiModle model) {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view, XiaJiModle model, List<XiaJiModle> t) {
        CommonDialog dialog = new CommonDialog(this);
        // With no classType the message gives the device count and says transfer or resale
        // depending on whether the type extra is empty; with "receive" it names the merchant; any
        // other classType leaves the content text unset.
        if (TextUtils.isEmpty(classType)) {
            dialog.getContent().setText("确定要将" + number + "台机具" + (TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "调拨" : "转售") + "给" + model.getCustomerName() + "吗？");
        } else if (classType.equals("receive")) {
            dialog.getContent().setText("是否确认将商户" + mPosName + "移交给盟友" + model.getCustomerName() + "吗？");
        }
        dialog.getOk().setText("确定");
        dialog.getCancel().setVisibility(View.VISIBLE);
        dialog.getCancel().setOnClickListener(view1 -> dialog.dismiss());
        dialog.getOk().setOnClickListener(view1 -> {
            // Together with the flag, this stops a second request when OK is pressed again while
            // one is still in flight, even from a new dialog.
            if (isAllocateing) {
                return;
            }
            isAllocateing = true;
            LoadingUtils.showProgressDlg(this);
            dialog.dismiss();
            // Must match the message branch above; any non-empty classType other than "receive"
            // falls through to the device transfer call.
            if (!TextUtils.isEmpty(classType) && classType.equals("receive")) {
                mAllotAndRePayPresenter.turn(mPosId, model.getCustomerNo());
            } else {
                mAllotAndRePayPresenter.allotAndRepay(model.getCustomerNo(), number, snNos, getIntent().getStringExtra("type"));
            }
        });
        dialog.show();
    }

    /**
     * The result dialog cannot be cancelled, so the user must press the button, which closes this
     * screen.
     */
    @Override
    public void allotAndRePaySuccess(AllotModel t) {
        // isAllocateing stays set here, so no new confirmation can start while the result dialog
        // is showing.
        LoadingUtils.closeProgressDialog();
        SFTipsDialog dialog = new SFTipsDialog(this);
        // Title and text use the same empty-type test as the confirmation to choose transfer or
        // resale wording.
        dialog.setTitle(TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "调拨结果" : "转售结果");
        dialog.setContent(TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "你已经成功调拨" : "你已经成功转售");
        dialog.getButton().setText("确定");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getButton().setOnClickListener(view1 -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    public void allotAndRePayFailed(String info) {
        isAllocateing = false;
        LoadingUtils.closeProgressDialog();
        showTip(info);
    }

    @Override
    public void selectAllySuccess(List<XiaJiModle> list) {
        LoadingUtils.closeProgressDialog();
        // A null list is ignored without a message; an empty list keeps the current entries and
        // only shows a not-found tip.
        if (null != list) {
            if (list.size() > 0) {
                mAllyArrayList.clear();
                mAllyArrayList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else
                showTip("抱歉没找到");
        }
    }

    @Override
    public void selectAllyFailed(String info) {
        LoadingUtils.closeProgressDialog();
        showTip(info);
    }

    @Override
    public void allotAndRePayDetailsSuccess(List<DiaoBoModle> result) {
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void allotAndRePayDetailsFailed(String info) {
        LoadingUtils.closeProgressDialog();
        showTip(info);
    }

    @Override
    public void turnSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("移交成功");
        // RESULT_OK tells the calling screen that the handover went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void turnFailed(String info) {
        // Clears the guard so that another ally can be chosen after a failed handover.
        isAllocateing = false;
        LoadingUtils.closeProgressDialog();
        showTip(info);
    }
}
