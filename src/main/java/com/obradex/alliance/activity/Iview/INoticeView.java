/*
 * Three success/failure callback pairs: push notices as a PushNotice.DataBean list, notices as an
 * InfoModelList.DataBean list, and a mark-all-read result as a string; each failure passes a
 * message.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.InfoModelList;
import com.obradex.alliance.model.PushNotice;

import java.util.List;

public interface INoticeView {


    void pushSuccess(List<PushNotice.DataBean> list);

    void pushFailed(String failMess);

    void noticeSuccess(List<InfoModelList.DataBean> returnResult);

    void noticeFailed(String failMess);

    void pushAllReadSuccess(String returnResult);

    void pushAllReadFailed(String failMess);
}
