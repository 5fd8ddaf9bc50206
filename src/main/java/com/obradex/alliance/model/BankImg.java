/*
 * Pairs an image URL with a background value; the constructor sets both, and setters allow later
 * changes.
 */
package com.obradex.alliance.model;

public class BankImg {

    private String imgUrl;
    private String background;
    /**
     * This is the only constructor, so instances always start with both values supplied, though
     * either may be null.
     */
    public BankImg(String imgUrl, String background) {
        this.imgUrl = imgUrl;
        this.background = background;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
