/*
 * Shows the reward records for a period passed in through the intent, page by page, and filters
 * them on the device by a reward type picked from a popup. initData reads the intent extras and
 * asks the presenter for the first page of records and for the reward-type dictionary, and the
 * presenter answers through success/failed and successSelect/failedSelect. Records gather in
 * listALL, and select() builds from them the list the adapter reads, detailModelList. The flags
 * isList and isOpen record whether each reply has come back since the last request, and refresh()
 * touches the views only once both are set.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IProfitItemDetailView;
import com.obradex.alliance.activity.presenter.ProfitItemDetailPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.DetailModle;
import com.obradex.alliance.model.DicActivity;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.ViewUtils;
import com.obradex.alliance.widget.TitleView;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitActivityActivity extends BaseActivity implements IProfitItemDetailView {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.brank_Recycle)
    RecyclerView bank_Recycle;
    @BindView(R.id.text_empty)
    View text_empty;
    /**
     * isList marks the records reply and isOpen the dictionary reply; each request that is sent
     * again clears the matching flag.
     */
    private boolean isList, isOpen;
    private String endTime;
    private String startTime;
    private ProfitAdapter mProfitAdapter;
    private ProfitItemDetailPresenter mProfitItemDetailPresenter;
    private List<DetailModle> detailModelList = new ArrayList<>();
    private List<DetailModle> listALL = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and success() raises it only when a page comes back
     * non-empty, so a load-more after an empty page asks for the same page again.
     */
    private int page = 1;
    private String rewardType = "";
    private CustomPopWindow mCustomPopWindow;
    /**
     * The selected reward type; "all" turns filtering off and matches the dictId of the first
     * popup entry built in setView().
     */
    private String mType = "all";
    /**
     * Maps each dictionary dictId to its remark, which the adapter shows as the row title; keys
     * from later dictionary replies overwrite earlier ones.
     */
    private Map<String, String> stringStringMap = new HashMap<>();
    private List<DicActivity> dicArrayList = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_profit_activity;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        isOpen = false;
        isList = false;
        mType = "all";
        // The "info" extra is the reward type sent with every records request.
        rewardType = getIntent().getStringExtra("info");

        ViseLog.e(rewardType);
        endTime = getIntent().getStringExtra("endtime");
        startTime = getIntent().getStringExtra("starttime");
        titleView.getmTitleView().setText(getIntent().getStringExtra("des"));
        titleView.getmRightImg().setOnClickListener(v -> setView());
        //下拉刷新
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            isOpen = false;
            isList = false;
            page = 1;
            // Both requests are sent again, so both flags were cleared above and the spinner stops
            // only after both replies arrive.
            mProfitItemDetailPresenter.getData(rewardType, startTime, endTime, String.valueOf(page));
            mProfitItemDetailPresenter.getDataSelect();
        });
        //上拉加载
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            // Only the records are fetched here, so isOpen keeps its value from the earlier
            // dictionary reply.
            isList = false;
            mProfitItemDetailPresenter.getData(rewardType, startTime, endTime, String.valueOf(page));
        });
        // The listeners above read this field only when they fire, which is after this assignment.
        mProfitItemDetailPresenter = new ProfitItemDetailPresenter(this);
        mProfitAdapter = new ProfitAdapter();
        bank_Recycle.setLayoutManager(new LinearLayoutManager(this));
        bank_Recycle.setAdapter(mProfitAdapter);
        // The dialog is closed in refresh() once both first replies are in.
        LoadingUtils.showProgressDlg(this);
        mProfitItemDetailPresenter.getData(rewardType, startTime, endTime, String.valueOf(page));
        mProfitItemDetailPresenter.getDataSelect();
    }

    @Override
    public void success(List<DetailModle> detailModels) {
        // select() then rebuilds the shown list and calls refresh().
        isList = true;
        // A page of 1 means a first-page load, so the accumulated list is replaced. Later pages
        // are appended.
        if (page != 1) {
            if (detailModels != null && detailModels.size() > 0) {
                // Example: page is 2 and ten records arrive, so page becomes 3 and the records are
                // appended; an empty reply leaves page at 2.
                page++;
                listALL.addAll(detailModels);
            }
        } else {
            // The list is cleared even when the first page is empty, so a pull-to-refresh never
            // leaves stale rows behind.
            listALL.clear();
            if (detailModels != null && detailModels.size() > 0) {
                page++;
                listALL.addAll(detailModels);
            }
        }
        select();
    }

    @Override
    public void failed(String info) {
        // Set despite the failure so the dialog and animations can still end; the records already
        // loaded stay as they were.
        isList = true;
        showTip(info);
        refresh();
    }

    @Override
    public void successSelect(List<DicActivity> dicArrayList) {
        // The flag is set before the null check, so a null dictionary still lets refresh() run,
        // here or on a later records reply.
        isOpen = true;
        this.dicArrayList = dicArrayList;
        if (dicArrayList == null) {
            showTip("说明null");
            refresh();
            return;
        }
        for (DicActivity mDicActivity : dicArrayList) {
            // If two entries share a dictId, the later remark wins.
            stringStringMap.put(mDicActivity.getDictId(), mDicActivity.getRemark());
        }
        refresh();
    }

    @Override
    public void failedSelect(String info) {
        isOpen = true;
        refresh();
        showTip(info);
    }

    /**
     * Called from every reply. It is a no-op until both flags are true, so the last reply to
     * arrive closes the dialog and ends the refresh and load-more animations. Once the screen has
     * closed and its views are unbound it does nothing.
     */
    public void refresh() {
        if (isList && isOpen && smartrefreshlayout != null) {
            LoadingUtils.closeProgressDialog();
            mProfitAdapter.notifyDataSetChanged();
            smartrefreshlayout.finishRefresh();
            smartrefreshlayout.finishLoadMore();
        }
    }

    /**
     * Builds and shows the type picker each time the title's right image is tapped: a fixed first
     * entry for "all", then the dictionary entries.
     */
    private void setView() {
        List<DicActivity> list = new ArrayList<>();
        DicActivity mDicActivity = new DicActivity();
        mDicActivity.setRemark("全部");
        mDicActivity.setDictId("all");
        list.add(mDicActivity);
        if (dicArrayList != null) {
            list.addAll(dicArrayList);
        }
        View contentView = getLayoutInflater().inflate(R.layout.pop_main, null);
        // Shown below the right image, 0 across and 20 down, with the background dimmed to alpha
        // 0.7.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create().showAsDropDown(titleView.getmRightImg(), 0, 20);
        LinearLayout linearLayout = contentView.findViewById(R.id.main);
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_item, null);
            linearLayout.addView(view);
            TextView textView = view.findViewById(R.id.tv);
            textView.setText(list.get(i).getRemark());
            // The tag holds the entry's index, so the shared click handler can find the chosen
            // entry in the list.
            view.setTag(i);
            view.setOnClickListener(v -> {
                // Choosing a type filters the records already loaded; no new request is sent.
                mType = list.get(Integer.parseInt(v.getTag().toString())).getDictId();
                select();
                mCustomPopWindow.dissmiss();
            });
        }
    }

    /**
     * Rebuilds detailModelList from listALL for mType, updates the empty-state view and asks
     * refresh() to redraw.
     */
    private void select() {
        detailModelList = new ArrayList<>();
        if (mType.equals("all")) {
            // With "all" the adapter reads listALL itself, not a copy.
            detailModelList = listALL;
        } else {
            if (listALL != null) {
                for (int i = 0; i < listALL.size(); i++) {
                    DetailModle mDetail = listALL.get(i);
                    // A record is kept only when its reward type equals the chosen dictId.
                    if (mDetail.getRewardType().equals(mType)) {
                        detailModelList.add(mDetail);
                    }
                }
            }
        }
        // The views are null after unbinding, so nothing is drawn once the screen has closed.
        if (text_empty == null) {
            return;
        }
        // Example: picking a type that no loaded record has leaves the list empty and shows
        // text_empty.
        text_empty.setVisibility(detailModelList.size() > 0 ? View.GONE : View.VISIBLE);
        refresh();
    }

    /**
     * An inner class, so it reads the activity's detailModelList and stringStringMap each time it
     * binds; refresh() tells it when the data has changed.
     */
    class ProfitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        static final int BIG = 0;
        static final int XIAO = 1;


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The type comes from getItemViewType: records with an SN get the full layout, the
            // rest get the short one.
            if (viewType == BIG) {
                return new ProfitViewHolder(getLayoutInflater().inflate(R.layout.item_profit_item_detail, parent, false));
            } else {
                return new ProfitViewHolder2(getLayoutInflater().inflate(R.layout.item_profit_item_detail2, parent, false));
            }

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final DetailModle mDetailModle = detailModelList.get(position);
            if (holder instanceof ProfitViewHolder) {
                ProfitViewHolder mProfitViewHolder = (ProfitViewHolder) holder;
                // The title is looked up by reward type in the dictionary map; a missing or empty
                // remark falls back to a fixed label.
                String title = stringStringMap.get(String.valueOf(mDetailModle.getRewardType()));
                title = TextUtils.isEmpty(title) ? "活动奖励" : title;
                mProfitViewHolder.title.setText(title);
                mProfitViewHolder.money.setText(String.valueOf(mDetailModle.getRewardAmt()));
                ViewUtils.setTextType(ProfitActivityActivity.this, mProfitViewHolder.money);
                mProfitViewHolder.sn.setText("SN：" + mDetailModle.getSnNo());
                mProfitViewHolder.name.setText("商户名：" + mDetailModle.getSellerName());
                mProfitViewHolder.date.setText(String.valueOf(mDetailModle.getPayTime()));
            } else {
                // The short layout has no SN or merchant-name rows, so only the title, amount and
                // date are set.
                ProfitViewHolder2 mProfitViewHolder2 = (ProfitViewHolder2) holder;
                String title = stringStringMap.get(String.valueOf(mDetailModle.getRewardType()));
                title = TextUtils.isEmpty(title) ? "活动奖励" : title;
                mProfitViewHolder2.title.setText(title);
                mProfitViewHolder2.money.setText(String.valueOf(mDetailModle.getRewardAmt()));
                ViewUtils.setTextType(ProfitActivityActivity.this, mProfitViewHolder2.money);
                mProfitViewHolder2.date.setText(String.valueOf(mDetailModle.getPayTime()));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // BIG needs a non-null SN whose string form is not empty; for example, a null SN gives
            // XIAO and the short layout.
            if (detailModelList.get(position).getSnNo() != null && !TextUtils.isEmpty(String.valueOf(detailModelList.get(position).getSnNo()))) {
                return BIG;
            } else {
                return XIAO;
            }
        }

        @Override
        public int getItemCount() {
            // The null check keeps the count at 0 if the list is null.
            return detailModelList == null ? 0 : detailModelList.size();
        }
    }

    /**
     * Holder for the full row, which includes the SN and merchant-name fields.
     */
    static class ProfitViewHolder extends RecyclerView.ViewHolder {
        TextView title, money, sn, date, name;

        ProfitViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            money = itemView.findViewById(R.id.money);
            sn = itemView.findViewById(R.id.sn_no);
            date = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name);
        }
    }

    /**
     * Holder for the short row, used for records without an SN.
     */
    static class ProfitViewHolder2 extends RecyclerView.ViewHolder {
        TextView title, money, date;

        ProfitViewHolder2(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            money = itemView.findViewById(R.id.money);
            date = itemView.findViewById(R.id.date);
        }
    }

}
