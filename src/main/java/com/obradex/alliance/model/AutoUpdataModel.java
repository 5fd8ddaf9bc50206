/*
 * Describes an update offer: version, download link, checksum key, title, text, and flags for
 * alerting and forcing. isAlert and forceUpdate are ints while isMandatory is a String, so two
 * separate fields can express whether an update is required, and callers must pick which one to
 * read.
 */
package com.obradex.alliance.model;

@SuppressWarnings("ALL")
public class AutoUpdataModel {

    /**
     * Value offered beside downloadURL for checking the download; this class only stores it.
     */
    private String md5Key;
    private String downloadURL;
    private String newVersion;
    /**
     * As a primitive int, isAlert defaults to 0 when never set.
     */
    private int isAlert;
    private String title;
    private String spreadNo;
    /**
     * Being a String, this flag is null when unset, unlike the int flags, which read 0.
     */
    private String isMandatory;
    private String updateInfo;
    private int forceUpdate;

    /**
     * 是否弹窗昭示
     * @return
     */
    public int getIsAlert() {
        return isAlert;
    }


    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }

    /**
     * 是否必要更新
     * @return
     */
    public int isForceUpdate() {
        // Returns the raw int. The is-prefix does not make it a boolean, and a JavaBeans
        // introspector only accepts is-getters for boolean, so it sees forceUpdate as write-only.
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 下载链接
     * @return
     */
    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    /**
     * 是否必须升级
     * @return
     */
    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }

    /**
     * 校验Key
     * @return
     */
    public String getMd5Key() {
        return md5Key;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    /**
     * 自动更新的版本号
     * @return
     */
    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getSpreadNo() {
        return spreadNo;
    }

    public void setSpreadNo(String spreadNo) {
        this.spreadNo = spreadNo;
    }

    /**
     * 更新信息
     * @return
     */
    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
