/*
 * Shows the cart as a list where rows can be selected for checkout or marked for deletion, and
 * where quantities can be changed. Every server change goes through ShopCartPresenter and comes
 * back through the IShopCartView callbacks. The title's right button switches between checkout
 * mode and delete mode, and the bottom check box and submit button act on whichever mode is
 * current. shopGoodsList is the one model shared by the activity and its Adapter; each callback
 * updates it, redraws the list, then reconciles the check-all box and the total. Three busy flags
 * hold back a new select, update or delete request until the previous one reports back.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IShopCartView;
import com.obradex.alliance.activity.presenter.ShopCartPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.ShopGoods;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Each ShopGoods row carries two separate marks: selectFlag, which is changed only through the
 * server and drives the total and checkout, and a local delete flag used only in delete mode.
 */
public class ShopCartActivity extends BaseActivity implements IShopCartView {
    @BindView(R.id.title_view)
    TitleView title_view;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.check)
    CheckBox checkView;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.count_money)
    TextView count_money;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.text_empty)
    View text_empty;
    private ShopCartPresenter mShopCartPresenter;
    private Adapter mAdapter;
    private List<ShopGoods> shopGoodsList;
    /**
     * Reused scratch list of ids: it is cleared and refilled before each select request, then
     * turned into JSON, so its contents only matter to the call that fills it.
     */
    private List<Integer> listID = new ArrayList<>();
    /**
     * Holds the most recent instance, assigned in initData, so it can be reached without passing a
     * reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static ShopCartActivity mShopCartActivity;
    /**
     * True while in delete mode; the adapter, doCheckAll, the check-all box and the submit label
     * all depend on it.
     */
    private boolean isDelete;
    /**
     * Busy flags: each is set before its request and cleared only in that request's success or
     * failure callback, so a second tap in between shows a wait tip instead of sending.
     */
    private boolean isDeleteing;
    private boolean isCheckedAll;
    private boolean isSelecting;
    private boolean isUpDateing;

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        ((XApplication)(getApplication())).addGoodsActivity(this);

        mShopCartActivity=this;

        isSelecting=false;
        isDelete = false;
        isCheckedAll = false;
        isUpDateing=false;
        // Tag 0 = normal mode, 1 = delete mode
        title_view.getmRightView().setTag(0);
        title_view.getmRightView().setOnClickListener(v -> {
            // Check-all is cleared first, then doCheckAll recomputes it against the flags of the
            // mode being entered.
            checkView.setChecked(false);
            isCheckedAll=false;
            if (Integer.parseInt(v.getTag().toString()) == 0) {
                title_view.getmRightView().setText("完成");
                isDelete = true;
                heji.setVisibility(View.GONE);
                count_money.setVisibility(View.GONE);
                submit.setText("删除");
                title_view.getmRightView().setTag(1);
            } else {
                title_view.getmRightView().setText("编辑");
                isDelete = false;
                heji.setVisibility(View.VISIBLE);
                count_money.setVisibility(View.VISIBLE);
                submit.setText("去结算");
                title_view.getmRightView().setTag(0);
            }
            // The redraw is needed because every row's check box, controls and colours depend on
            // isDelete.
            doCheckAll();
            mAdapter.notifyDataSetChanged();
        });

        // The presenter and adapter must exist before getData runs, because the result callbacks
        // redraw through mAdapter.
        mShopCartPresenter = new ShopCartPresenter(this);
        mAdapter = new Adapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        refreshView.setEnableLoadMore(false);
        // Pull-to-refresh reloads the whole list; load-more is off because the cart comes back in
        // one piece.
        refreshView.setOnRefreshListener(context -> {
            getData();
        });
        LoadingUtils.showProgressDlg(this);
        getData();

        checkView.setOnClickListener(v -> {
            // The click has already toggled the box, so c is the new state, and the empty-list
            // branches put it back.
            boolean c = checkView.isChecked();
            if (shopGoodsList == null) {
                showTip("购物车是空的！");
                checkView.setChecked(!c);
                return;
            }
            if (shopGoodsList.size() <= 0) {
                checkView.setChecked(!c);
                showTip("购物车是空的！");
                return;
            }
            isCheckedAll=c;
            // In delete mode check-all only changes local marks, and nothing goes to the server.
            if (isDelete) {
                for (int i = 0; i < shopGoodsList.size(); i++) {
                    shopGoodsList.get(i).setDelete(c);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // Only status "1" rows are sent, and position -1 tells selectGoodsSuccess to apply
                // the result to every row.
                listID.clear();
                for (int i = 0; i < shopGoodsList.size(); i++) {
                    ShopGoods be=shopGoodsList.get(i);
                    if(be.getGoodsStatus()!=null && be.getGoodsStatus().equals("1")){
                        listID.add(be.getId());
                    }
                }
                selectGoods(GsonUtil.GsonString(listID),c,-1);
            }
            ViseLog.e("gg");
        });
    }

    public void getData() {
        // Loading is asynchronous: the results arrive in getGoodsSuccess or getGoodsFailed, which
        // also end the refresh.
        mShopCartPresenter.getGoods();
    }

    @SuppressLint("SetTextI18n")
    public void setAllTv(){
        // Sums count times unit price over rows that are both selected and status "1", using
        // BigDecimal so cents stay exact. For example, rows of 3 × 12.50 and 2 × 4.00 give ¥45.50,
        // and a null list leaves ¥0.
        BigDecimal all=new BigDecimal("0");
        for (int i = 0; shopGoodsList != null && i < shopGoodsList.size(); i++) {
            ShopGoods be=shopGoodsList.get(i);
            if(be.isSelectFlag() && be.getGoodsStatus()!=null && be.getGoodsStatus().equals("1")){
                all=all.add(new BigDecimal(be.getCount()).multiply(be.getUnitPrice()));
            }
        }
        count_money.setText("¥"+all.toString());
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.submit)
    public void onClieck() {
        // The label written by the title toggle decides whether this button deletes or checks out.
        if (submit.getText().toString().equals("删除")) {
            if (shopGoodsList == null) {
                showTip("购物车是空的！");
                return;
            }
            if(isDeleteing){
                showTip("正在操作中，请稍等...");
                return;
            }
            // The delete request goes out only from the dialog's OK button, and cancel just
            // dismisses it.
            final CommonDialog d=new CommonDialog(this);
            d.getContent().setText("确认是否删除");
            d.getOk().setText("确认");
            d.getCancel().setVisibility(View.VISIBLE);
            d.getCancel().setOnClickListener(v1 -> {
                d.dismiss();
            });
            d.getOk().setOnClickListener(v1 -> {
                d.dismiss();
                isDeleteing=true;
                // Ids are gathered only after the user confirms, from the delete marks the rows
                // hold at that moment.
                List<Integer> ids=new ArrayList<>();
                for (int j = 0; j < shopGoodsList.size(); j++) {
                    ShopGoods be=shopGoodsList.get(j);
                    if(be.isDelete()){
                        ids.add(be.getId());
                    }
                }
                LoadingUtils.showProgressDlg(this);
                mShopCartPresenter.deleteDateGoods(GsonUtil.GsonString(ids));
            });
            d.show();
        } else {
            if (shopGoodsList == null) {
                showTip("购物车是空的！");
                return;
            }
           // Uses the same filter as setAllTv, so the goods sent match the total on screen.
           BigDecimal all =new BigDecimal("0");
            List<ShopGoods> selectedGoods = new ArrayList<>();
            for (int i = 0; i < shopGoodsList.size(); i++) {
                ShopGoods be=shopGoodsList.get(i);
                if(be.isSelectFlag() && be.getGoodsStatus()!=null && be.getGoodsStatus().equals("1")){
                    selectedGoods.add(be);
                    all=all.add(be.getUnitPrice().multiply(new BigDecimal(be.getCount())));
                }
            }
            if (selectedGoods.size() <= 0) {
                showTip("请选择商品！");
                return;
            }
            // Below 100 the user chooses between going on to XianDanActivity with the same
            // selection and opening GoodsActivity; at 100 or more checkout starts straight away. A
            // total of 99.99 shows the dialog and 100.00 does not.
            if(all.compareTo(new BigDecimal("100"))<0){
                final CommonDialog d=new CommonDialog(this);
                d.getContent().setText("订单满100元就可以免运费啦，快来凑单吧~");
                d.getOk().setText("去结算");
                d.getCancel().setText("前往凑单");
                d.getCancel().setOnClickListener(v12 -> {
                    startActivity(new Intent(ShopCartActivity.this,GoodsActivity.class));
                    d.dismiss();
                    ((XApplication)(getApplication())).clearGoodsActivity();
                });
                d.getOk().setOnClickListener(v1 -> {
                    d.dismiss();
                    Intent intent = new Intent(this, XianDanActivity.class);
                    // The selected rows travel as a JSON string under "goods", and request code 1
                    // is the one onActivityResult watches for.
                    intent.putExtra("goods", GsonUtil.GsonString(selectedGoods));
                    intent.putExtra("from", "true");
                    startActivityForResult(intent,1);
                });
                d.show();
            }else{
                Intent intent = new Intent(this, XianDanActivity.class);
                intent.putExtra("goods", GsonUtil.GsonString(selectedGoods));
                intent.putExtra("from", "true");
                startActivityForResult(intent,1);
            }
        }
    }

    /**
     * Ticks the check-all box only if no row fails the current mode's test. In checkout mode a
     * status "1" row that is not selected fails and other statuses are skipped; in delete mode any
     * unmarked row fails. Rows that are 1-selected, 0-unselected and 1-selected leave it ticked in
     * checkout mode.
     */
    private void doCheckAll() {
        if (shopGoodsList == null || shopGoodsList.size() <= 0) {
            checkView.setChecked(false);
            return;
        }
        for (int i = 0; i < shopGoodsList.size(); i++) {
            ShopGoods be = shopGoodsList.get(i);
            if (!isDelete) {
                if (!be.isSelectFlag() && be.getGoodsStatus()!=null && be.getGoodsStatus().equals("1")) {
                    checkView.setChecked(false);
                    return;
                }
            } else {
                if (!be.isDelete()) {
                    checkView.setChecked(false);
                    return;
                }
            }
        }
        checkView.setChecked(true);
    }

    /**
     * position is a row index for a single toggle or -1 for check-all, and it is passed through so
     * selectGoodsSuccess changes the right rows.
     */
    private void selectGoods(String ids,boolean select,int position) {
        ViseLog.e(isSelecting+"?ssss");
        if(isSelecting){
            showTip("正在操作中，请稍等...");
            return;
        }
        isSelecting=true;
        LoadingUtils.showProgressDlg(this);
        mShopCartPresenter.selectDateGoods(ids,select,position);
    }

    /**
     * The row's current unit price is sent as text, and position comes back in upDateGoodsSuccess
     * to locate the row to change.
     */
    private void upDate(int id, int count, int codeId, String price,int position,String machineType) {
        if(isUpDateing){
            showTip("正在操作中，请稍等...");
            return;
        }
        isUpDateing=true;
        LoadingUtils.showProgressDlg(this);
        mShopCartPresenter.upDateGoods(id, count, codeId, price, position,machineType);
    }

    @Override
    public void getGoodsSuccess(List<ShopGoods> goodsList) {
        shopGoodsList = goodsList;
        if(goodsList!=null&& goodsList.size()>0){
            text_empty.setVisibility(View.GONE);
        }else{
            text_empty.setVisibility(View.VISIBLE);
        }
        LoadingUtils.closeProgressDialog();
        mAdapter.notifyDataSetChanged();
        doCheckAll();
        setAllTv();
        refreshView.finishRefresh();
    }

    @Override
    public void getGoodsFailed(String msg) {
        showTip(msg);
        LoadingUtils.closeProgressDialog();
        mAdapter.notifyDataSetChanged();
        refreshView.finishRefresh();
    }

    @Override
    public void upDateGoodsSuccess(String ms, int num, BigDecimal price, int position) {
        ShopGoods be=shopGoodsList.get(position);
        be.setCount(num);
        be.setUnitPrice(price);
        mAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        isUpDateing=false;
        setAllTv();
    }

    @Override
    public void upDateGoodsFailed(String msg) {
        LoadingUtils.closeProgressDialog();
        showTip(msg);
        isUpDateing=false;
    }

    @Override
    public void selectGoodsSuccess(String ms,boolean select,int position) {
        if(position!=-1){
            shopGoodsList.get(position).setSelectFlag(select);
            doCheckAll();
        }else{
            for (int j = 0; j < shopGoodsList.size(); j++) {
                shopGoodsList.get(j).setSelectFlag(select);
            }
            checkView.setChecked(select);
        }

        mAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        isSelecting=false;
        setAllTv();
    }

    @Override
    public void selectFailed(String msg) {
        showTip(msg);
        doCheckAll();
        mAdapter.notifyDataSetChanged();
        LoadingUtils.closeProgressDialog();
        isSelecting=false;
    }

    @Override
    public void removeGoodsSuccess(String msg) {
        isDeleteing=false;
        getData();
        LoadingUtils.closeProgressDialog();
    }

    @Override
    public void removeFailed(String msg) {
        isDeleteing=false;
        showTip(msg);
        LoadingUtils.closeProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==1){
            finish();
        }
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_shop_cart, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ShopGoods be = shopGoodsList.get(position);
            if (isDelete) {
                holder.ago.setVisibility(View.INVISIBLE);
                holder.updateLL.setVisibility(View.INVISIBLE);
                holder.check.setVisibility(View.VISIBLE);
                holder.pos_name.setTextColor(getResources().getColor(R.color.tv_1));
                holder.pos_price.setTextColor(getResources().getColor(R.color.a_red));
            } else {
                if (be.getGoodsStatus()!=null && be.getGoodsStatus().equals("0")) {
                    holder.ago.setVisibility(View.VISIBLE);
                    holder.updateLL.setVisibility(View.INVISIBLE);
                    holder.check.setVisibility(View.INVISIBLE);
                    holder.pos_name.setTextColor(getResources().getColor(R.color.tv_2));
                    holder.pos_price.setTextColor(getResources().getColor(R.color.tv_2));
                } else {
                    holder.ago.setVisibility(View.INVISIBLE);
                    holder.updateLL.setVisibility(View.VISIBLE);
                    holder.check.setVisibility(View.VISIBLE);
                    holder.pos_name.setTextColor(getResources().getColor(R.color.tv_1));
                    holder.pos_price.setTextColor(getResources().getColor(R.color.a_red));
                }
            }

            // The same box shows the delete mark or the selection, depending on the mode.
            if (isDelete) {
                holder.check.setChecked(be.isDelete());
            } else {
                holder.check.setChecked(be.isSelectFlag());
            }
            // In checkout mode the tap is not stored locally: the request asks for the opposite of
            // the stored flag, and the box is corrected when a callback redraws the list.
            holder.check.setOnClickListener(v -> {
                boolean c = holder.check.isChecked();
                if (isDelete) {
                    be.setDelete(c);
                    notifyDataSetChanged();
                    doCheckAll();
                } else {
                    listID.clear();
                    listID.add(be.getId());
                    selectGoods(GsonUtil.GsonString(listID),!be.isSelectFlag(),position);
                }
            });
            holder.pos_name.setText(be.getInfo());
            Glide.with(ShopCartActivity.this).load(be.getImgurl()).into(holder.pos_img);
            holder.pos_price.setText("¥"+be.getUnitPrice());
            holder.cont_tv.setText(String.valueOf(be.getCount()));
            // Adds one step to the count. With count 10 and step 5, a maximum of 12 refuses the
            // new 15, while a maximum of 20 sends 15 to the server.
            holder.add_tv.setOnClickListener(view -> {
                int cont = be.getCount();
                int maxstock =be.getMaxNo();
                ViseLog.e(maxstock);
                // temp5 holds the purchase step
                int n=cont + Integer.parseInt(be.getTemp5());
                    if (n > maxstock) {
                        showTip("不能大于最大购买数量");
                        return;
                    }
                upDate(be.getId(), n, be.getGoodsId(),be.getUnitPrice()+"",position,be.getMachineType());
            });
            // Subtracts one step and refuses any result under the minimum; with count 10, step 5
            // and minimum 10, 5 is refused.
            holder.jianshao_img.setOnClickListener(view -> {
                int cont = be.getCount();
                int minstock = be.getMinNo();
                int n = cont - Integer.parseInt(be.getTemp5());
                if (n < minstock) {
                    showTip("不能小于最小购买数量");
                    return;
                }
                upDate(be.getId(), n, be.getGoodsId(), be.getUnitPrice()+"",position,be.getMachineType());
            });
            // Tapping the count opens an editing dialog whose buttons change only the text field
            // until OK sends the value.
            holder.cont_tv.setOnClickListener(v -> {
                Dialog dialog=new Dialog(ShopCartActivity.this);
                dialog.setContentView(R.layout.dialog_update_num_shop);
                dialog.show();
                dialog.findViewById(R.id.cancel).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                final EditText et=dialog.findViewById(R.id.cont_tv);
                et.setText(String.valueOf(be.getCount()));
                InputMethodManager inputMethodManager= (InputMethodManager) ShopCartActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et,InputMethodManager.SHOW_FORCED);
                // Subtracts one step and rounds down to a multiple of the step, with an empty
                // field counted as 0. With step 5 and minimum 5, 12 becomes 7 and then 5, while 8
                // becomes 3, which is under the minimum, so the field shows 5.
                dialog.findViewById(R.id.jian_img).setOnClickListener(v1 -> {
                    int cont = 0;
                    String s =et.getText().toString();
                    if(!TextUtils.isEmpty(s)){
                        try {
                            cont=Integer.parseInt(s);
                        } catch (NumberFormatException e) {
                            showTipShort("请输入正确数量");
                            return;
                        }
                    }
                    int minstock = be.getMinNo();
                    int temp5=Integer.parseInt(be.getTemp5());
                    int n = cont - temp5;
                    if (n < minstock) {
                        showTipShort("不能小于最小购买数量");
                        n = minstock;
                    }else{
                        int remainder=n%temp5;
                        if(remainder!=0){
                            n=n-remainder;
                            et.setText(String.valueOf(n));
                        }
                    }
                    et.setText(String.valueOf(n));
                });
                // Adds one step, then either clamps to the maximum or rounds down to a multiple of
                // the step. With step 5 the field 7 gives 12, remainder 2, so 10; with a maximum
                // of 11 the 12 is clamped to 11 instead.
                dialog.findViewById(R.id.add_tv).setOnClickListener(v1 -> {
                    int cont = 0;
                    String s =et.getText().toString();
                    if(!TextUtils.isEmpty(s)){
                        try {
                            cont=Integer.parseInt(s);
                        } catch (NumberFormatException e) {
                            showTipShort("请输入正确数量");
                            return;
                        }
                    }
                    int maxstock = be.getMaxNo();
                    ViseLog.e(maxstock);
                    int temp5=Integer.parseInt(be.getTemp5());
                    int n = cont + temp5;
                    int remainder=n%temp5;
                    ViseLog.e(n+"?"+remainder+"/"+temp5);
                        if (n > maxstock) {
                            ViseLog.e("GGGG");
                            showTipShort("不能大于最大购买数量");
                            n = maxstock;
                        }else{
                            if(remainder!=0){
                                n=n-remainder;
                                ViseLog.e("GGGG222/"+n);
                                et.setText(String.valueOf(n));
                            }
                        }
                    et.setText(String.valueOf(n));
                });
                // The count must lie between the minimum and maximum and be a multiple of the
                // step. Each failure rewrites the field with a nearby value and waits for another
                // OK; with step 5, 13 becomes 10 and nothing is sent.
                dialog.findViewById(R.id.ok).setOnClickListener(v1 -> {
                    int cont = 0;
                    String s =et.getText().toString();
                    // An empty field is refused here, though the +/- buttons treat it as 0.
                    // Non-numeric or overlong text is refused in the same way.
                    if(TextUtils.isEmpty(s)){
                        showTipShort("请输入正确数量");
                        return;
                    }
                    try {
                        cont=Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        showTipShort("请输入正确数量");
                        return;
                    }
                    int maxstock = be.getMaxNo();
                    int minstock = be.getMinNo();
                    int temp5=Integer.parseInt(be.getTemp5());
                if (cont < minstock) {
                        showTipShort("不能小于最小购买数量");
                    et.setText(String.valueOf(minstock));
                    return;
                }
                    if (cont > maxstock) {
                        showTipShort("不能大于最大购买数量");
                        et.setText(String.valueOf(maxstock));
                        return;
                    }
                int remainder=cont%temp5;
                    if(remainder!=0){
                        showTipShort("数量应是"+temp5+"的整数倍！");
                        et.setText(String.valueOf(cont-remainder));
                        return;
                    }
                    // Only a count that passed every check closes the dialog, hides the keyboard
                    // and goes on to upDate.
                    dialog.dismiss();
                    InputMethodManager inputManager = (InputMethodManager) ShopCartActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    upDate(be.getId(), cont, be.getGoodsId(), be.getUnitPrice()+"",position,be.getMachineType());
                });
            });

        }

        @Override
        public int getItemCount() {
            // A list not yet loaded shows as zero rows rather than failing.
            return shopGoodsList == null ? 0 : shopGoodsList.size();
        }
    }

    /**
     * Looks up each row view once when the holder is created, so onBindViewHolder can reuse the
     * views on every rebind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox check;
        private ImageView pos_img;
        private TextView pos_name;
        private TextView pos_price;
        private ImageView jianshao_img;
        private ImageView add_tv;
        private TextView cont_tv;
        private TextView ago;
        private LinearLayout updateLL;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            pos_img = itemView.findViewById(R.id.pos_img);
            pos_name = itemView.findViewById(R.id.pos_name);
            pos_price = itemView.findViewById(R.id.pos_price);
            jianshao_img = itemView.findViewById(R.id.jianshao_img);
            add_tv = itemView.findViewById(R.id.add_tv);
            cont_tv = itemView.findViewById(R.id.cont_tv);
            ago = itemView.findViewById(R.id.ago);
            updateLL = itemView.findViewById(R.id.updateLL);
        }
    }
}
