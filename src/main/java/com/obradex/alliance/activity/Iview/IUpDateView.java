/*
 * Receives the update check result and the APK download outcome. Three onDownloadProgress
 * overloads report progress as text, as text with a total, or as current, max and fraction.
 */
package com.obradex.alliance.activity.Iview;

import com.obradex.alliance.model.AutoUpdataModel;

import java.io.File;

/**
 * Callback for the update check and the APK download.
 */
public interface IUpDateView {

    void upDateSuccess(AutoUpdataModel model);

    void upDateFailed(String msg);

    void onDownloadSuccess(File file);

    void onDownloadProgress(String message);

    void onDownloadProgress(String message, long max);

    void onDownloadProgress(long current, long max, float progress);

    void onDownloadFail();
}
