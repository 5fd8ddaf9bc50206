/*
 * Lets the user choose machines by serial number from a list loaded through ToolsPresenter and
 * forwards the chosen serials to SaleToolsSelectPersonActivity, in allocation mode when the "type"
 * intent extra is empty and resale mode otherwise. The chosen serials live in nomap. Messages on
 * the RxBus channel "JiJuBxbus" add or remove entries, while the select-all checkbox writes nomap
 * directly. Every fetch, from onResume or search, clears nomap, and toolsSuccess refills dataList
 * and resets the count label. After each change checkAll recomputes the select-all box. The two
 * edit texts are passed to getTools and can be filled by scanning a QR code into whichever one has
 * focus.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IToolsView;
import com.obradex.alliance.activity.presenter.ToolsPresenter;
import com.obradex.alliance.adapter.ToolsAdapterf;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.delegate.ToolsDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.MachineModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.RxBus;
import com.obradex.alliance.utils.view.NavigationController;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.vise.log.ViseLog;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class AllocateAndRePayActivity extends BaseActivity implements OnItemClickTureListener<MachineModel>, IToolsView {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.title_linear)
    LinearLayout titleLinear;
    @BindView(R.id.activity_jiju_diao_bo)
    RelativeLayout activityJijuDiaoBo;
    @BindView(R.id.text_empty)
    View textEmpty;
    @BindView(R.id.brank_Recycle)
    XRecyclerView personRecycle;
    @BindView(R.id.sum_jiju)
    TextView sum_jiju;
    @BindView(R.id.edit_left)
    EditText edit_left;
    @BindView(R.id.edit_right)
    EditText edit_right;
    @BindView(R.id.check)
    CheckBox checkView;

    private Observable<Object> jijuRxbus;
    private ToolsPresenter mToolsPresenter;
    /**
     * Passed as the first getTools argument only in resale mode; allocation mode passes null
     * instead.
     */
    private String index = "0";
    /**
     * Backing list for the adapter, cleared and refilled in place by toolsSuccess rather than
     * reassigned, so the adapter and checkAll always see the same instance.
     */
    private List<MachineModel> dataList = new ArrayList<>();
    private ToolsAdapterf mAdapter;
    /**
     * Read once from the "type" extra in initData; empty or null selects allocation and anything
     * else selects resale, which drives the title, the button labels and the first getTools
     * argument.
     */
    private String mType;

    @Override
    protected void initListener() {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_jiju_diao_bo;
    }

    //已选择的机具序列号
    private LinkedHashMap<String, String> nomap = new LinkedHashMap<>();

    @Override
    protected void onResume() {
        // Cleared so the confirm button works again after returning from the person-selection
        // screen, which set this flag before navigating away.
        isAllocating = false;
        super.onResume();
        LoadingUtils.showProgressDlg(this);
        // The list is reloaded on every resume, so the old selection is dropped and the checkbox
        // is recomputed before the request rather than surviving a return from another screen.
        nomap.clear();
        checkAll();
        mToolsPresenter.getTools(TextUtils.isEmpty(mType) ? null : index, getIntent().getStringExtra("type"), edit_left.getText().toString(), edit_right.getText().toString());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        isAllocating = false;
        mToolsPresenter = new ToolsPresenter(this);

        // These flags record which field last held focus; open() uses them to decide which field
        // gets the scan result.
        edit_left.setOnFocusChangeListener((view, hasFocus) -> isLeft = hasFocus);
        edit_right.setOnFocusChangeListener((view, hasFocus) -> isRight = hasFocus);


        mType = getIntent().getStringExtra("type");
        //转卖
        if (!TextUtils.isEmpty(mType)) {
            ((TextView) findViewById(R.id.tishi)).setText(("转卖后返现及各种奖励归新用户所有"));
            sum_jiju.setText(("确认转卖"));
        }
        textTitle.setText(TextUtils.isEmpty(mType) ? "机具调拨" : "机具转卖");
        textRight.setText(TextUtils.isEmpty(mType) ? "调拨详情" : "转卖详情");
        textRight.setVisibility(View.VISIBLE);
        intiAdapter();

        // 列表项勾选/取消时同步已选机具
        jijuRxbus = RxBus.get().register("JiJuBxbus", Object.class);
        // Each payload is a map with "type", "key" and "message": type "加" stores key to message
        // and any other type removes key. For example, two adds and then one remove leave size 1,
        // and the label shows "选择了1台机具".
        jijuRxbus.subscribe(o -> {
            Map<String, String> map = (Map<String, String>) o;
            String type = map.get("type");
            String key = map.get("key");
            String message = map.get("message");
            if("加".equals(type)){
                nomap.put(key, message);
            }else {
                nomap.remove(key);
            }

            sum_jiju.setText(("选择了" + nomap.size() + "台机具，确认" + (TextUtils.isEmpty(mType) ? "调拨" : "转卖")));
            checkAll();

        });


    }


    public void checkAll() {
        // Checked only when rows exist and every row is selected: with 5 rows and 5 entries it is
        // checked, and with 0 rows it stays unchecked even though both counts are 0.
        if (dataList != null && dataList.size() > 0 && nomap.size() == dataList.size()) {
            checkView.setChecked(true);
        } else {
            checkView.setChecked(false);
        }
    }

    /**
     * 扫一扫
     */
    @OnClick(R.id.shao)
    public void scanningImg(View view) {
        open();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.search)
    public void search() {
        LoadingUtils.showProgressDlg(this);
        nomap.clear();
        // Same request as onResume; toolsSuccess later resets the label and recomputes the
        // select-all box.
        mToolsPresenter.getTools(TextUtils.isEmpty(mType) ? null : index, getIntent().getStringExtra("type"), edit_left.getText().toString(), edit_right.getText().toString());
    }

    /**
     * 点击全选框
     */
    @SuppressLint("SetTextI18n")
    @OnClick(R.id.check)
    public void check() {
        // A CheckBox toggles itself before its click handler runs, so isChecked already reports
        // the state the user just chose.
        if (checkView.isChecked()) {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(true);
                    // Select-all stores the serial as both key and value, so the confirm string
                    // holds serials for these rows.
                    nomap.put(dataList.get(i).getSn_no(), dataList.get(i).getSn_no());
                }
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelect(false);
                }
            }
            // The whole map is cleared, including entries added through the bus for keys outside
            // dataList.
            nomap.clear();
        }

        sum_jiju.setText(("选择了" + nomap.size() + "台机具，确认" + (TextUtils.isEmpty(mType) ? "调拨" : "转卖")));
        mAdapter.notifyDataSetChanged();
    }

    private boolean isLeft = false, isRight = false;
    /**
     * Request codes that tell onActivityResult which field receives the scanned text.
     */
    private static final int LEFT_IMG = 0, RIGHT_IMG = 1;


    private void open() {
        Intent openCameraIntent = new Intent(this, CaptureActivity.class);
        ViseLog.e("GGG==" + isLeft + "/" + isRight);
        // Left wins if both flags are set; if neither field has focus, no scanner is opened.
        if (isLeft) {
            startActivityForResult(openCameraIntent, LEFT_IMG);
        } else if (isRight) {
            startActivityForResult(openCameraIntent, RIGHT_IMG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ViseLog.e("GGG" + requestCode + "/" + resultCode + "/" + data);
        // A cancelled scan or one without data leaves both fields unchanged; otherwise the scanner
        // screen is closed before the text is applied.
        if (resultCode == RESULT_OK && data != null) {
            NavigationController.getInstance().closeQRcodeActivity();
            //处理扫描结果（在界面上显示）
            if (requestCode == LEFT_IMG) {
                String result = data.getStringExtra("result");
                ViseLog.e("GGG" + result);
                edit_left.setText(result);
            } else if (requestCode == RIGHT_IMG) {
                String result = data.getStringExtra("result");
                ViseLog.e("GGG" + result);
                edit_right.setText(result);
            }
        }
    }


    private void intiAdapter() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        personRecycle.setLayoutManager(layoutmanager);
        personRecycle.setRefreshProgressStyle(22);
        personRecycle.setLoadingMoreProgressStyle(17);
        personRecycle.setEmptyView(textEmpty);
        // Refresh and load-more only stop their animations here; data is reloaded only through
        // onResume or search.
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
        // The delegate gets the label "调拨" in both modes.
        mAdapter = new ToolsAdapterf(dataList, new ToolsDelegate("调拨", this), this);
        personRecycle.setAdapter(mAdapter);
    }

    @OnClick({R.id.sum_jiju, R.id.text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sum_jiju:
                // An empty selection stops here with a tip.
                if (sum_jiju.getText().equals("请选择机具") || nomap.size() == 0) {
                    showTip("请选择机具");
                } else {
                    StringBuilder sb = new StringBuilder();
                    for(String key:nomap.keySet()){
                        sb.append(nomap.get(key));
                        sb.append(",");
                    }
                    // Drops the trailing comma; nomap is non-empty on this branch. For example, A
                    // and B give "A,B," and then "A,B".
                    String result = sb.substring(0, sb.length() - 1);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("number", "" + nomap.size());
                    map.put("snNos", result);
                    // After the first jump, further taps are ignored until onResume resets the
                    // flag, so quick repeat taps cannot open the next screen twice.
                    if (isAllocating) {
                        return;
                    }
                    isAllocating = true;
                    // The mode is passed on so the next screen knows whether this is allocation or
                    // resale.
                    map.put("type", getIntent().getStringExtra("type"));
                    NavigationController.getInstance().jumpTo(SaleToolsSelectPersonActivity.class, map);
                }
                break;
            case R.id.text_right:
                Intent intent = new Intent(this, AllotAndRePayDetailsActivity.class);
                // The details screen opens in the same mode as this one.
                intent.putExtra("type", mType);
                startActivity(intent);
                break;
        }
    }

    private boolean isAllocating = false;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription registered in initData under the same tag.
        RxBus.get().unregister("JiJuBxbus", jijuRxbus);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void toolsSuccess(List<MachineModel> dataList) {
        LoadingUtils.closeProgressDialog();
        // A non-empty result copies rows into dataList, installs a new adapter and clears the
        // selection. An empty result only clears the rows and notifies the existing adapter, so
        // the empty view shows.
        if (dataList != null && dataList.size() > 0) {
            if (this.dataList != null) {
                this.dataList.clear();
                this.dataList.addAll(dataList);
            }

            mAdapter = new ToolsAdapterf(this.dataList, new ToolsDelegate("调拨", this), this);
            personRecycle.setAdapter(mAdapter);

            nomap.clear();
            ViseLog.e(nomap.size() + "/");
            personRecycle.refreshComplete();
            mAdapter.notifyDataSetChanged();
        } else {
            if (this.dataList != null) {
                this.dataList.clear();
            }
            mAdapter.notifyDataSetChanged();
        }
        // The label count comes from nomap, which every fetch empties first, so after a load it
        // normally reads "选择了0台机具".
        sum_jiju.setText(("选择了" + nomap.size() + "台机具，确认" + (TextUtils.isEmpty(mType) ? "调拨" : "转卖")));
        checkAll();
    }

    @Override
    public void toolsFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
    }

    /**
     * Row clicks do nothing here; selection changes arrive through the bus subscription instead.
     */
    @Override
    public void onClick(View view, MachineModel data, List<MachineModel> mlist) {

    }

    @Override
    public boolean onLongClick(View view, MachineModel data) {
        return false;
    }
}
