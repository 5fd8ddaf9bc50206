// Stand-in for the Banner library's ImageLoader (com.youth.banner): the app says how a path becomes a picture in an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
