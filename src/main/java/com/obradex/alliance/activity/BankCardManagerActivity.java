/*
 * Lists the user's bank cards in a RecyclerView whose adapter reads the mCards field directly.
 * Each onResume shows a progress dialog and asks BankPresenter for the cards. queryBankSuccess
 * swaps in the new list and refreshes the adapter, while queryBankFailed only shows the message.
 * Tapping a row calls pick, which either hands the card to TiXianActivity through its static field
 * and closes, or opens UpdateBankActivity with the card as an extra. Only the two query callbacks
 * do anything; the rest of IBankView is left empty.
 */
package com.obradex.alliance.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IBankView;
import com.obradex.alliance.activity.presenter.BankPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.holder.CardListViewHolder;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankImg;
import com.obradex.alliance.model.BankImgs;
import com.obradex.alliance.model.BankList;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bank cards. Opened with "tixian" "1" a tap picks the withdrawal card for
 * TiXianActivity; otherwise it opens the card's page. "添加" adds a card.
 */
public class BankCardManagerActivity extends BaseActivity implements IBankView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BankPresenter mBankPresenter;
    /**
     * Starts empty so the adapter can count items before the first query answers. Each result
     * replaces the list instead of appending to it.
     */
    private List<BankCardModel> mCards = new ArrayList<>();

    @Override
    protected int initContentView() {
        return R.layout.activity_bank_card_manager;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("银行卡");
        titleView.getmRightView().setText("添加");
        titleView.getmRightView().setVisibility(View.VISIBLE);
        mBankPresenter = new BankPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CardAdapter());
    }

    @Override
    protected void initListener() {
        // The add button opens AddBankCardActivity; the onResume reload shows the new card on
        // return.
        titleView.getmRightView().setOnClickListener(v -> startActivity(new Intent(this, AddBankCardActivity.class)));
    }

    /**
     * Reloads on every return, so added, deleted or re-defaulted cards show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LoadingUtils.showProgressDlg(this);
        mBankPresenter.queryBank();
    }

    private void pick(BankCardModel model) {
        // Only the exact string "1" selects withdrawal mode, so a missing extra opens the card's
        // page.
        if ("1".equals(getIntent().getStringExtra("tixian"))) {
            // The chosen card is passed back through a static field on TiXianActivity, not as an
            // activity result.
            TiXianActivity.mBankCardModel = model;
            finish();
        } else {
            Intent intent = new Intent(this, UpdateBankActivity.class);
            intent.putExtra("model", model);
            startActivity(intent);
        }
    }

    @Override
    public void queryBankSuccess(List<BankCardModel> list) {
        LoadingUtils.closeProgressDialog();
        // A null list is treated as empty, so getItemCount never sees null and the empty tip is
        // shown.
        mCards = list == null ? new ArrayList<>() : list;
        recyclerView.getAdapter().notifyDataSetChanged();
        if (mCards.isEmpty()) {
            showTip("暂无银行卡，请添加");
        }
    }

    @Override
    public void queryBankFailed(String mess) {
        LoadingUtils.closeProgressDialog();
        showTip(mess);
    }

    @Override
    public void addBankSuccess(int code, String bankName) {

    }

    @Override
    public void addBankFailed(String mess) {

    }

    @Override
    public void updateBankSuccess() {

    }

    @Override
    public void updateBankFailed(String mess) {

    }

    @Override
    public void deleteBankSuccess() {

    }

    @Override
    public void deleteBankFailed(String mess) {

    }

    @Override
    public void queryBankNameList(List<BankList.ListBean> dataBeanList) {

    }

    @Override
    public void queryBankNameListHand(List<BankList.ListBean> dataBeanList) {

    }

    @Override
    public void queryBankNameFailed(String mess) {

    }

    class CardAdapter extends RecyclerView.Adapter<CardListViewHolder> {
        @NonNull
        @Override
        public CardListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false, which leaves adding it to the
            // RecyclerView itself. The holder is given the parent as well.
            return new CardListViewHolder(parent, getLayoutInflater().inflate(R.layout.item_bank_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardListViewHolder holder, int position) {
            BankCardModel model = mCards.get(position);
            holder.onBindViewHolder(model);
            // As on the withdrawal screen, only flag "0" is not the default card.
            holder.itemView.findViewById(R.id.tv_default_name).setVisibility("0".equals(model.getFlag()) ? View.GONE : View.VISIBLE);
            // The icon is looked up by bank name in BankImgs.map. A bank with no entry gets no
            // Glide load.
            BankImg img = BankImgs.map.get(model.getBankName());
            if (img != null) {
                Glide.with(BankCardManagerActivity.this).load(img.getImgUrl()).into((ImageView) holder.itemView.findViewById(R.id.iv_icon));
            }
            // The lambda captures this row's model, so a tap picks the card bound at that moment.
            holder.itemView.setOnClickListener(v -> pick(model));
        }

        @Override
        public int getItemCount() {
            return mCards.size();
        }
    }
}
