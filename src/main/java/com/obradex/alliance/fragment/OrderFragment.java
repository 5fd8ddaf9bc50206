/*
 * Shows the paged order list for one order status, given to the constructor, in a
 * SmartRefreshLayout with an empty-state view. Setup, every resume and every pull-to-refresh reset
 * paging to page 1. Each of them sends an order query through OrderPresenter and a bank request
 * through UserBankPresenter, whose callbacks here do nothing. Load-more waits one second,
 * increments currentPage and queries the next page. orderListSuccess then replaces or appends rows
 * and uses hasMore to stop further paging, while orderListFailed undoes the page step. The Adapter
 * draws each order with its product rows, folding them after the second row behind a toggle whose
 * state is stored on the OrderModel.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IOrderView;
import com.obradex.alliance.activity.Iview.IUserBankView;
import com.obradex.alliance.activity.OrderDetailActivity;
import com.obradex.alliance.activity.presenter.OrderPresenter;
import com.obradex.alliance.activity.presenter.UserBankPresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.model.OrderModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.SwitCoverUtils;
import com.obradex.alliance.utils.view.NavigationController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单   Fragment
 */

@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment implements IOrderView, IUserBankView {

    @BindView(R.id.kong_l)
    View kong_l;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.brank_Recycle)
    RecyclerView personRecycle;
    private Adapter mAdapter;
    /**
     * Page number of the last request sent. Load-more increments it before asking, and a failure
     * decrements it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private OrderPresenter mOrderPresenter;
    private UserBankPresenter mUserBankPresenter;
    private boolean isOrder;
    private boolean isUserBank;
    /**
     * Becomes false once a load-more page comes back empty. After that, load-more only stops the
     * spinner, until a fresh first page sets it back to true.
     */
    private Boolean hasMore = true;
    private List<OrderModel> list = new ArrayList<>();
    private String status;


    /**
     * The fragment keeps status from this constructor rather than from arguments, so it is lost if
     * the system recreates the fragment. That is why ValidFragment is suppressed.
     */
    public OrderFragment(String status) {
        this.status = status;
    }

    @Override
    protected int initContentView() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        mOrderPresenter = new OrderPresenter(this);
        mUserBankPresenter = new UserBankPresenter(this);
        //布局管理
        intiAdapter(status);
    }

    /**
     * Sets up the list, sends the first queries and installs the refresh and load-more listeners.
     * The adapter is attached last, after list has been replaced with a fresh empty list.
     */
    private void intiAdapter(String status) {
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        personRecycle.setLayoutManager(manager);
        currentPage = 1;
        isUserBank = false;
        isOrder = false;
        // The progress dialog shown here is closed by orderListSuccess or orderListFailed. The
        // bank request does not close it.
        LoadingUtils.showProgressDlg(getActivity());
        mOrderPresenter.queryOrder(SwitCoverUtils.toString(currentPage), SwitCoverUtils.toString(pageSize), status);
        mUserBankPresenter.getUserBank();

        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = 1;
            isUserBank = false;
            isOrder = false;
            mOrderPresenter.queryOrder(SwitCoverUtils.toString(currentPage), SwitCoverUtils.toString(pageSize), status);
            mUserBankPresenter.getUserBank();
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Load-more only sends a query while hasMore is true, and then only after a one second
            // delay. The page is incremented inside the delayed task, so the number changes just
            // before the request goes out. For example, with page 2 shown, load-more asks for page
            // 3, and if that fails currentPage drops back to 2.
            if (hasMore) {
                new Handler().postDelayed(() -> {
                    currentPage++;
                    mOrderPresenter.queryOrder(SwitCoverUtils.toString(currentPage), SwitCoverUtils.toString(pageSize), status);
                }, 1000);
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        });

        //Adapter
        mAdapter = new Adapter();
        personRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible stops any refresh animation that is still running.
        if (isVisible) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so orders that changed on the detail screen show up
        // again.
        currentPage = 1;
        isUserBank = false;
        isOrder = false;
        LoadingUtils.showProgressDlg(getActivity());
        mOrderPresenter.queryOrder(SwitCoverUtils.toString(currentPage), SwitCoverUtils.toString(pageSize), status);
        mUserBankPresenter.getUserBank();
    }

    @Override
    protected void initListener() {

    }
    //--------------------------------------IUserBankView---------------------------------------------------------

    @Override
    public void userBankMessFailed(String message) {

    }

    @Override
    public void userBankMessSuccess() {

    }


    //---------------------------------IOrderView----------------------------------------------------------------
    @Override
    public void orderListSuccess(List<OrderModel> orderModelList) {
        LoadingUtils.closeProgressDialog(); // 关闭网络提示
        // A first-page result re-enables paging, so a refresh after the end of the list allows
        // load-more again.
        if (currentPage == 1) {
            hasMore = true;
        }
        if (null != orderModelList && orderModelList.size() > 0) {
            // Page 1 replaces the rows, and later pages append. An empty later page only sets
            // hasMore, which stops further load-more.
            if (currentPage == 1) {
                list.clear();
            }
            list.addAll(orderModelList);
        } else {
            // An empty first page clears the list, so the empty-state view appears.
            if (currentPage == 1) {
                list.clear();
            } else {
                hasMore = false;
            }
        }
        // Both spinners are stopped whichever one started the request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mAdapter.notifyDataSetChanged();
        // kong_l is the empty-state view. It is shown only when no order rows remain after this
        // page.
        if (null != list && list.size() > 0) {
            kong_l.setVisibility(View.GONE);
        } else {
            kong_l.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void orderListFailed(String errMsg) {
        LoadingUtils.closeProgressDialog(); // 关闭网络提示
        // A failed later page is asked for again by the next load-more.
        if (currentPage > 1) {
            // Page 1 is never decremented, so currentPage does not go below 1.
            currentPage--;
        }
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * Adapter
     */
    public class Adapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(getLayoutInflater().inflate(R.layout.item_order, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Holders are reused, so everything in a row, including the product rows and the
            // toggle listener, is rebuilt on each bind.
            OrderModel orderModel = list.get(position);

            //点击跳转到订单详情
            holder.itemView.setOnClickListener(v -> {
                Map<String, Object> param = new HashMap<>();
                param.put("orderno", orderModel.getOrderNo());
                NavigationController.getInstance().jumpTo(OrderDetailActivity.class, param);
            });

            holder.order_no.setText("订单号：" + orderModel.getOrderNo());
            holder.date.setText(orderModel.getCreateTime());

            // The container is cleared first because a reused holder still holds the product rows
            // of the order it showed before.
            holder.container.removeAllViews(); //清空子容器，重新添加
            final List<OrderModel.Been> orderDetailList = orderModel.getOrderDetailList();

            // Rows at index 2 and above, that is the third product onward, are hidden unless the
            // order is expanded. For example, an order with 4 products that is not expanded shows
            // rows 0 and 1 and hides rows 2 and 3.
            for (int i = 0; i < orderDetailList.size(); i++) {
                final OrderModel.Been been = orderDetailList.get(i);
                // 每次都是创建子布局view
                View view = getLayoutInflater().inflate(R.layout.item__item_order, null);
                holder.container.addView(view);
                // 实例化子布局中所有控件
                ImageView image = view.findViewById(R.id.image);
                RequestOptions requestOptions = new RequestOptions();
                // Glide shows the loading drawable until the product image has loaded.
                requestOptions.placeholder(R.drawable.loading_01);
                Glide.with(getActivity())
                        .load(been.getUrl())
                        .apply(requestOptions)
                        .into(image);
                // 绑定控件
                ((TextView) view.findViewById(R.id.pos_name)).setText(been.getInfo());
                ((TextView) view.findViewById(R.id.price)).setText("¥" + been.getUnitPrice());
                ((TextView) view.findViewById(R.id.num)).setText("X" + been.getCount());

                // 子布局默认全部展示  大于两个商品 设置前两个商品可见
                if (i > 1) view.setVisibility(orderModel.isShow() ? View.VISIBLE : View.GONE);
            }

            // The toggle appears only when more than two products exist, and its arrow and text
            // follow the expanded flag on the model.
            if (orderDetailList.size() > 2) { // 大于两个商品
                if (orderModel.isShow()) { // 显示更多的逻辑
                    holder.showMore.setVisibility(View.VISIBLE);
                    holder.more_img.setImageResource(R.mipmap.d_up);
                    holder.more_tv.setText("取消查看全部商品");
                } else {
                    holder.showMore.setVisibility(View.VISIBLE);
                    holder.more_img.setImageResource(R.mipmap.d_down);
                    holder.more_tv.setText("查看全部商品");
                }
            } else {
                holder.showMore.setVisibility(View.GONE);
            }

            // 更多商品的监听事件
            holder.showMore.setOnClickListener(v -> {
                // The click flips the flag on the OrderModel rather than in the holder, so the
                // expanded state survives scrolling and rebinding. It then shows or hides the
                // container children from index 2 on.
                if (holder.container.getChildCount() > 2) {
                    if (!orderModel.isShow()) {
                        orderModel.setShow(true);
                        for (int i = 2; i < holder.container.getChildCount(); i++) {
                            holder.container.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                        holder.more_img.setImageResource(R.mipmap.d_up);
                        holder.more_tv.setText("取消查看全部商品");
                    } else {
                        orderModel.setShow(false);
                        for (int i = 2; i < holder.container.getChildCount(); i++) {
                            holder.container.getChildAt(i).setVisibility(View.GONE);
                        }
                        holder.more_img.setImageResource(R.mipmap.d_down);
                        holder.more_tv.setText("查看全部商品");
                    }
                }
            });

            // The product count shown is getMachineNo from the order.
            holder.tools_num.setText("共 " + orderModel.getMachineNo() + " 件商品   合计：");
            holder.total_money.setText("¥" + orderModel.getAmount());

            // Status codes "1" to "5" are mapped to text, and any other code leaves sendType
            // unchanged.
            switch (orderModel.getOrderStatus()) {
                case "1":
                    holder.sendType.setText("待付款");
                    break;
                case "2":
                    holder.sendType.setText("待发货");
                    break;
                case "3":
                    holder.sendType.setText("已发货");
                    break;
                case "4":
                    holder.sendType.setText("部分发货");
                    break;
                case "5":
                    holder.sendType.setText("已撤销");
                    break;
                default:
                    break;
            }


        }


        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }


    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private TextView order_no; // 订单号
        private TextView sendType; // 订单状态
        private LinearLayout container;
        private TextView tools_num; // 商品数量
        private TextView total_money; // 合计
        private TextView date; // 时间
        private LinearLayout showMore;
        private TextView more_tv;  // 查看全部商品
        private ImageView more_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            order_no = itemView.findViewById(R.id.order_no);
            sendType = itemView.findViewById(R.id.sendType);
            container = itemView.findViewById(R.id.container);

            tools_num = itemView.findViewById(R.id.tools_num);
            total_money = itemView.findViewById(R.id.total_money);
            date = itemView.findViewById(R.id.date);

            showMore = itemView.findViewById(R.id.showMore);
            more_tv = itemView.findViewById(R.id.more_tv);
            more_img = itemView.findViewById(R.id.more_img);
        }
    }

}
