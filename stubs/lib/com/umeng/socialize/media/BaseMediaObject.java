// Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize): title, description and thumbnail of shared media.
package com.umeng.socialize.media;

public class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return title + " " + description + (thumb == null ? "" : " thumb:" + thumb.toString());
    }
}
