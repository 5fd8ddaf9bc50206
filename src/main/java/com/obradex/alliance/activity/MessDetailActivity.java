/*
 * Shows one notice. initData sets the title, shows the progress dialog and asks a new
 * NoticePresenter for the detail of the id passed as the "id" extra. The reply arrives in
 * noticeSuccess or noticeFailed, and both close the dialog before anything else. The push
 * callbacks required by INoticeView have empty bodies here.
 */
package com.obradex.alliance.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.INoticeView;
import com.obradex.alliance.activity.presenter.NoticePresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.model.InfoModelList;
import com.obradex.alliance.model.PushNotice;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.widget.TitleView;

import java.util.List;

/**
 * One notice, loaded by the "id" extra through NoticePresenter.getNoticeDetail, which answers in
 * noticeSuccess with that single notice.
 */
public class MessDetailActivity extends BaseActivity implements INoticeView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.mess_title)
    TextView messTitle;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.mess_content)
    TextView messContent;

    @Override
    protected int initContentView() {
        return R.layout.activity_mess_detail;
    }

    @Override
    protected void initData() {
        titleView.getmTitleView().setText("公告详情");
        LoadingUtils.showProgressDlg(this);
        // The presenter is not kept in a field, so only the callbacks on this activity see its
        // result. If the extra is absent, getStringExtra returns null and that null is sent as the
        // id.
        new NoticePresenter(this).getNoticeDetail(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void noticeSuccess(List<InfoModelList.DataBean> returnResult) {
        LoadingUtils.closeProgressDialog();
        // A null or empty result is treated as a notice that does not exist: a tip is shown and
        // the text views keep whatever the layout gave them.
        if (returnResult == null || returnResult.isEmpty()) {
            showTip("公告不存在");
            return;
        }
        // Only the first element is displayed. Any further elements are ignored.
        InfoModelList.DataBean bean = returnResult.get(0);
        messTitle.setText(bean.getTitle());
        date.setText(bean.getCreateTime());
        messContent.setText(bean.getCentent());
    }

    @Override
    public void noticeFailed(String failMess) {
        LoadingUtils.closeProgressDialog();
        showTip(failMess);
    }

    @Override
    public void pushSuccess(List<PushNotice.DataBean> list) {

    }

    @Override
    public void pushFailed(String failMess) {

    }

    @Override
    public void pushAllReadSuccess(String returnResult) {

    }

    @Override
    public void pushAllReadFailed(String failMess) {

    }
}
