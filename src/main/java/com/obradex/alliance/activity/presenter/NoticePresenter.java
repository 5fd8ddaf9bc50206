/*
 * Loads paged notices, paged push messages and one notice's detail, and marks all push messages
 * read. The list request and the detail request both report through noticeSuccess and
 * noticeFailed, so the view gets a list either way and can't tell which request answered. Page
 * numbers and sizes are passed through unchanged as strings.
 */
package com.obradex.alliance.activity.presenter;

import com.obradex.alliance.activity.Iview.INoticeView;
import com.obradex.alliance.global.ServerUrls;
import com.obradex.alliance.model.InfoModelList;
import com.obradex.alliance.model.PushNotice;
import com.obradex.alliance.model.ResponseModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Notices, push messages and marking all push messages read.
 */
public class NoticePresenter extends BasePresenter {

    private final INoticeView view;

    public NoticePresenter(INoticeView view) {
        this.view = view;
    }

    public void getNotice(String page, String pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(ServerUrls.noticeList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Notices are parsed as InfoModelList.DataBean items, the same type the detail
                // request produces.
                view.noticeSuccess(list(model, InfoModelList.DataBean.class));
            }

            @Override
            public void failed(String mess) {
                view.noticeFailed(mess);
            }
        });
    }

    public void getPushNotice(String page, String pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(ServerUrls.pushList, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // Push messages have their own item type and their own view callbacks.
                view.pushSuccess(list(model, PushNotice.DataBean.class));
            }

            @Override
            public void failed(String mess) {
                view.pushFailed(mess);
            }
        });
    }

    /**
     * Success passes the number of messages marked read.
     */
    public void pushAllRead() {
        post(ServerUrls.pushReadAll, new HashMap<>(), new Back() {
            @Override
            public void success(ResponseModel model) {
                // The result is handed over as text, not parsed into a number.
                view.pushAllReadSuccess(model.getReturnResult().getAsString());
            }

            @Override
            public void failed(String mess) {
                view.pushAllReadFailed(mess);
            }
        });
    }

    /**
     * One notice by its id, passed on as a one-notice list.
     */
    public void getNoticeDetail(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        post(ServerUrls.noticeDetail, params, new Back() {
            @Override
            public void success(ResponseModel model) {
                // singletonList makes an immutable one-element list, so the view must not add to
                // it or remove from it.
                view.noticeSuccess(Collections.singletonList(bean(model, InfoModelList.DataBean.class)));
            }

            @Override
            public void failed(String mess) {
                view.noticeFailed(mess);
            }
        });
    }
}
