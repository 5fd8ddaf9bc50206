// Stand-in for BigImageViewPager's OnOriginProgressListener (cc.shinichi.library): original-image download progress.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View view, int progress);

    void finish(View view);
}
