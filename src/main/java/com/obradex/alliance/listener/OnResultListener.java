/*
 * Callback delivering either a result value or a FaceException to its implementer.
 */
package com.obradex.alliance.listener;

import com.obradex.alliance.exception.FaceException;

/**
 * 返回数据的监听事件
 */

public interface OnResultListener<T> {
    public void onResult(T result); //数据返回时触发

    public void onError(FaceException e); //数据错误时触发
}
