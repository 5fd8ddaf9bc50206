package com.obradex.alliance.model;

/** One entry of a function grid: label and image name. */
public class FunctionModel {
    private String name;
    /**
     * Held as given; nothing here checks that it names an existing image.
     */
    private String imageURL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }
}
