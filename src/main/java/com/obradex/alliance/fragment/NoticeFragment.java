/*
 * Shows one paged list in a pull-to-refresh RecyclerView: either notices or push messages, chosen
 * by the type passed to getInstance and read back in initData. initData must run before onResume,
 * because onResume uses the presenter and type that initData sets. Every load goes through
 * NoticePresenter with the page number and size as strings. Its callbacks fill infoModelList or
 * pushNoticeList, advance currentPage, and end in close(), which refreshes the adapter and stops
 * the refresh and load-more spinners. MessAdapter draws whichever list mType selects and opens a
 * detail screen on tap, while pushAllRead marks messages read and, for the message type, reloads
 * from the first page.
 */
package com.obradex.alliance.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.INoticeView;
import com.obradex.alliance.activity.MessDetailActivity;
import com.obradex.alliance.activity.WebActivity;
import com.obradex.alliance.activity.presenter.NoticePresenter;
import com.obradex.alliance.base.BaseFragment;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.InfoModelList;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.model.PushNotice;
import com.obradex.alliance.utils.AppUtils;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.view.PushUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements INoticeView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessAdapter mMessAdapter;
    private List<InfoModelList.DataBean> infoModelList = new ArrayList<>();   // 通知数据
    private List<PushNotice.DataBean> pushNoticeList = new ArrayList<>(); // 消息数据
    /**
     * Number of the first page. Resume and pull-to-refresh reset currentPage to it, and a success
     * while currentPage equals it clears the list before adding rows, so the new page replaces the
     * old content.
     */
    private int start = 1;
    private static final int pageSize = 10;
    /**
     * Next page to request, not the last one loaded. For example, a refresh asks for page 1, a
     * non-empty result moves this to 2, and the next load-more asks for page 2.
     */
    private int currentPage = start;
    private NoticePresenter mNoticePresenter;
    /**
     * Stays 0 unless the arguments hold another value, so a fragment made without getInstance
     * shows notices.
     */
    private int mType; // 0通知 1消息


    @Override
    protected int initContentView() {
        return R.layout.activity_notice_list;
    }


    // 0通知消息，其他为推送消息
    public static NoticeFragment getInstance(int type) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle bundle = new Bundle();
        // The type goes into the arguments Bundle rather than a field, so it is still there when
        // the system recreates the fragment, and initData reads it back with 0 as the default.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        currentPage = start;
        // Each resume reloads the first page of the list for mType, with a progress dialog that
        // the matching success or failure callback closes.
        if (mType == 0) {
            LoadingUtils.showProgressDlg(getActivity());
            mNoticePresenter.getNotice(String.valueOf(currentPage), String.valueOf(pageSize));
        } else {
            LoadingUtils.showProgressDlg(getActivity());
            mNoticePresenter.getPushNotice(String.valueOf(currentPage), String.valueOf(pageSize));
        }
    }

    @Override
    protected void initData() {
        mNoticePresenter = new NoticePresenter(this);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type", 0);
        }

        mMessAdapter = new MessAdapter();
        intiAdapter();

        // Pull-to-refresh starts again from the first page without the progress dialog, because
        // the refresh header already shows progress; close() ends it when the callback arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            currentPage = start;
            if (mType == 0) {
                mNoticePresenter.getNotice(String.valueOf(currentPage), String.valueOf(pageSize));
            } else {
                mNoticePresenter.getPushNotice(String.valueOf(currentPage), String.valueOf(pageSize));
            }
        });

        // Load-more asks for currentPage as it stands, because the last success already moved it
        // past the page that was shown. The value is not changed here.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            ViseLog.e(mType);
            if (mType == 0) {
                mNoticePresenter.getNotice(String.valueOf(currentPage), String.valueOf(pageSize));
            } else {
                mNoticePresenter.getPushNotice(String.valueOf(currentPage), String.valueOf(pageSize));
            }
        });


    }


    private void intiAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mMessAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void noticeSuccess(List<InfoModelList.DataBean> list) {
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        // On the first page the old rows are dropped before the new ones are added, so a refresh
        // replaces the list instead of appending a copy.
        if (currentPage == start) {
            infoModelList.clear();
        }
        if (null != list && list.size() > 0) {
            infoModelList.addAll(list);
            // The page number advances only on a non-empty page. An empty or null result keeps the
            // page number and turns load-more off until the next refresh. refreshLayout is null
            // once the views are unbound.
            ++currentPage;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        // Both the success path and the failure path end in close(), so the spinner stops even
        // when the page brought no rows.
        close();
    }

    @Override
    public void noticeFailed(String errMsg) {
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        // A failed request leaves currentPage and the list unchanged, so the next load-more asks
        // for the same page again.
        showTip(errMsg);
        close();
    }

    @Override
    public void pushSuccess(List<PushNotice.DataBean> list) {
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        // Same paging rules as noticeSuccess, applied to the push message list.
        if (currentPage == start) {
            pushNoticeList.clear();
        }
        if (null != list && list.size() > 0) {
            pushNoticeList.addAll(list);
            ++currentPage;
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        } else if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(false);
        }
        close();
    }

    @Override
    public void pushFailed(String errMsg) {
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        showTip(errMsg);
        close();
    }

    @Override
    public void pushAllReadSuccess(String num) {
        ViseLog.e("GGGG==" + mType);
        // For the message list the read marks are reloaded from page 1, and the progress dialog
        // opened by pushAllRead is then closed by pushSuccess through close(). The notice list
        // shows no read marks, so it only closes the dialog.
        if (mType != 0) {
            currentPage = start;
            mNoticePresenter.getPushNotice(String.valueOf(currentPage), String.valueOf(pageSize));
        } else {
            LoadingUtils.closeProgressDialog();// 关闭网络提示

        }
    }

    @Override
    public void pushAllReadFailed(String message) {
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        showTip(message);
    }

    /**
     * Can be called from outside the fragment. The result arrives in pushAllReadSuccess or
     * pushAllReadFailed.
     */
    public void pushAllRead() {
        LoadingUtils.showProgressDlg(getActivity());
        mNoticePresenter.pushAllRead();
    }

    /**
     * refreshLayout is null once the views are unbound, and the method then returns after closing
     * the dialog, so it does not touch the adapter or layout of a view that has been destroyed.
     */
    private void close() {
        ViseLog.e("GGGG" + pushNoticeList.size());
        LoadingUtils.closeProgressDialog();// 关闭网络提示
        if (refreshLayout == null) {
            return;
        }
        mMessAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * Both list types use the same row layout. circle is the unread dot, and the notice rows keep
     * it hidden.
     */
    static class MessViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView mess_title;
        TextView mes;
        TextView circle;
        TextView date;

        MessViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            mess_title = (TextView) view.findViewById(R.id.mess_title);
            mes = (TextView) view.findViewById(R.id.mes);
            circle = (TextView) view.findViewById(R.id.circle);
            date = (TextView) view.findViewById(R.id.date);
        }
    }

    /**
     * Reads mType on every call, so a single fragment only ever draws one of the two lists.
     */
    class MessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.naote_item, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The notice branch draws a single ellipsized line of content and hides the unread
            // dot.
            if (mType == 0) {

                MessViewHolder messViewHolder = (MessViewHolder) holder;
                final InfoModelList.DataBean bean = infoModelList.get(position);
                messViewHolder.img.setImageResource(R.mipmap.gonggao);
                messViewHolder.mess_title.setText(bean.getTitle());
                messViewHolder.mes.setText(bean.getCentent());
                messViewHolder.mes.setSingleLine();
                messViewHolder.mes.setEllipsize(TextUtils.TruncateAt.END);
                messViewHolder.mes.setTag(bean);
                messViewHolder.circle.setVisibility(View.INVISIBLE);
                // Only the text before the first space of createTime is shown, which drops the
                // time part of a "date time" value.
                messViewHolder.date.setText(bean.getCreateTime().split(" ")[0]);
                holder.itemView.setOnClickListener(v -> {
                    // A notice marked as a jump page opens WebActivity. Its url gets the stored
                    // customer number, user key, user id and app version added as query
                    // parameters. Any other notice opens MessDetailActivity with the id as a
                    // string.
                    if (bean.isIsJumpPage()) {
                        // 如果jumpPage 为 ture，则跳转指定页面
                        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
                        Intent intent = new Intent(getFragment().getActivity(), WebActivity.class);
                        // 链接地址+用户标识（customerNo， ukey，uid）+版本号
                        intent.putExtra("url", bean.getUrl() + "?customerNo=" + loginModel.getCustomerNo() + "&ukey=" + XApplication.getInstance().getString("u_key") + "&uid=" + loginModel.getId()
                                + "&version=" + AppUtils.getAppVersion());
                        intent.putExtra("title", "消息");
                        getFragment().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getFragment().getActivity(), MessDetailActivity.class);
                        intent.putExtra("id", bean.getId() + "");
                        getFragment().startActivity(intent);
                    }

                });

            } else {
                MessViewHolder messViewHolder = (MessViewHolder) holder;
                final PushNotice.DataBean bean = pushNoticeList.get(position);
                messViewHolder.img.setImageResource(R.mipmap.tongzhi);
                messViewHolder.mess_title.setText(bean.getTitle());
                messViewHolder.mes.setText(bean.getText());
                messViewHolder.mes.setTag(bean);
                messViewHolder.date.setText(bean.getCreateTime().split(" ")[0]);
                // A push message whose read status equals "notRead" shows the unread dot, and any
                // other status hides it. The status must not be null, since equals is called on
                // it.
                if (bean.getReadStatus().equals("notRead")) {
                    messViewHolder.circle.setVisibility(View.VISIBLE);
                } else {
                    messViewHolder.circle.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(v -> {
                    // PushUtils picks the target screen from the message bean.
                    PushUtils.messListToActivity(getFragment().getActivity(), bean);
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count follows mType, so it matches the list that onBindViewHolder reads from.
            if (mType == 0) {
                if (infoModelList != null) {
                    return infoModelList.size();
                } else {
                    return 0;
                }
            } else {
                if (pushNoticeList != null) {
                    return pushNoticeList.size();
                } else {
                    return 0;
                }
            }
        }

        /**
         * Gives the lambdas the outer fragment, which they use for its Activity and for
         * startActivity.
         */
        private NoticeFragment getFragment() {
            return NoticeFragment.this;
        }
    }
}
