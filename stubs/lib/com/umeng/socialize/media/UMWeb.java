// Stand-in for Umeng share's UMWeb (com.umeng.socialize): a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url + " " + super.toString();
    }
}
