// Stand-in for BigImageViewPager's ImageInfo (cc.shinichi.library): one image to preview, with its caption.
package cc.shinichi.library.bean;

public class ImageInfo {
    private String originUrl;
    private String thumbnailUrl;
    private String textMes;

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTextMes() {
        return textMes;
    }

    public void setTextMes(String textMes) {
        this.textMes = textMes;
    }
}
