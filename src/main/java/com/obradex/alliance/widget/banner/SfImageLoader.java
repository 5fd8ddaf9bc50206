/*
 * Supplies banner pages: SfBannerView calls createImageView with a real data index for every page,
 * the copies included.
 */
package com.obradex.alliance.widget.banner;

import android.content.Context;
import android.widget.ImageView;

public interface  SfImageLoader {

     void getImageView(Context context, ImageView imageView, int position);

     ImageView createImageView(Context context, int position);
}
