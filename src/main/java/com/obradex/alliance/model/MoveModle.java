/*
 * Carries one video entry as eight plain fields with getters and setters and no logic. All values
 * are text except Picture, which is typed Object, so callers must check for null and for the
 * actual type before using it.
 */
package com.obradex.alliance.model;

public class MoveModle {


    /**
     * CreateDate : 创建时间
     * VideoType : 简介
     * VideoPerson : 负责人
     * VideoName : 视频名称
     * Picture : null
     * VideoSynopsis : 视频简介
     * Share : 0
     * VideoUrl : 视频地址
     */

    private String CreateDate;
    private String VideoType;
    private String VideoPerson;
    private String VideoName;
    private Object Picture;
    private String VideoSynopsis;
    private String Share;
    private String VideoUrl;

    public String getCreateDate() {
        return CreateDate;
    }

    /**
     * The parameter has the same name as the field, so this is required. Without it, the
     * assignment would write the parameter to itself and leave the field null.
     */
    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getVideoType() {
        return VideoType;
    }

    public void setVideoType(String VideoType) {
        this.VideoType = VideoType;
    }

    public String getVideoPerson() {
        return VideoPerson;
    }

    public void setVideoPerson(String VideoPerson) {
        this.VideoPerson = VideoPerson;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String VideoName) {
        this.VideoName = VideoName;
    }

    public Object getPicture() {
        return Picture;
    }

    public void setPicture(Object Picture) {
        this.Picture = Picture;
    }

    public String getVideoSynopsis() {
        return VideoSynopsis;
    }

    public void setVideoSynopsis(String VideoSynopsis) {
        this.VideoSynopsis = VideoSynopsis;
    }

    public String getShare() {
        return Share;
    }

    /**
     * Share is text, so a value such as 0 must be parsed or compared as a string. It is never
     * turned into a number here.
     */
    public void setShare(String Share) {
        this.Share = Share;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String VideoUrl) {
        this.VideoUrl = VideoUrl;
    }
}
