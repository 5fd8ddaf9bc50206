/*
 * Defines the share-style names as plain string constants, so callers pass or compare these exact
 * lowercase values instead of retyping the literals.
 */
package com.obradex.alliance.model;

/** Names of the share styles a platform offers. */
public class StyleUtil {
    public static final String TEXT = "text";
    public static final String TEXTANDIMAGE = "text_image";
    public static final String IMAGELOCAL = "image_local";
    public static final String IMAGEURL = "image_url";
    public static final String WEB11 = "web";
    public static final String MUSIC11 = "music";
    public static final String VIDEO11 = "video";
    public static final String EMOJI = "emoji";
}
