// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library): a full-screen pager of the images (Glide), index, caption, close and save buttons.
// Drag-to-close, zoom animation and the download-progress layout of the library are left out.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList;
    private String folderName = "Download";
    private boolean showErrorToast;
    private boolean enableClickClose = true;
    private boolean showCloseButton;
    private int closeIconResId;
    private boolean showDownButton;
    private int downIconResId;
    private boolean showIndicator = true;
    private int errorPlaceHolder;
    private OnBigImageClickListener clickListener;
    private OnBigImageLongClickListener longClickListener;
    private OnBigImagePageChangeListener pageChangeListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        imageInfoList = list;
        return this;
    }

    public ImagePreview setFolderName(String name) {
        folderName = name;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setShowErrorToast(boolean show) {
        showErrorToast = show;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public ImagePreview setCloseIconResId(int resId) {
        closeIconResId = resId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public ImagePreview setDownIconResId(int resId) {
        downIconResId = resId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        errorPlaceHolder = resId;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        return this;
    }

    /**
     * start shows a full-screen Dialog in the given context, whereas the library's start opens its
     * own preview activity; the library also throws when no context or an empty image list was
     * set, which this stub does not check.
     */
    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ViewPager pager = new ViewPager(context);
        TextView caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER);
        root.addView(pager);
        root.addView(caption, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                ImageInfo info = imageInfoList.get(position);
                Glide.with(context).load(info.getOriginUrl())
                        .thumbnail(Glide.with(context).load(info.getThumbnailUrl()))
                        .apply(new RequestOptions().error(errorPlaceHolder)).into(imageView);
                imageView.setOnClickListener(v -> {
                    // With no click listener set this call throws, whereas the library skips it
                    // when none is set.
                    clickListener.onClick(v, position);
                    if (enableClickClose) dialog.dismiss();
                });
                // As with clicks, a missing long-click listener throws here, whereas the library
                // checks for it first.
                imageView.setOnLongClickListener(v -> longClickListener.onLongClick(v, position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        ViewPager.SimpleOnPageChangeListener captionUpdater = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                String mes = imageInfoList.get(position).getTextMes();
                caption.setText((showIndicator ? (position + 1) + "/" + imageInfoList.size() + "\n" : "") + (mes == null ? "" : mes));
            }
        };
        pager.addOnPageChangeListener(captionUpdater);
        pager.addOnPageChangeListener(pageChangeListener);
        if (showCloseButton) addButton(root, closeIconResId, Gravity.TOP | Gravity.RIGHT, v -> dialog.dismiss());
        if (showDownButton) addButton(root, downIconResId, Gravity.BOTTOM | Gravity.RIGHT,
                v -> save(imageInfoList.get(pager.getCurrentItem()).getOriginUrl()));
        dialog.setContentView(root);
        pager.setCurrentItem(index);
        captionUpdater.onPageSelected(pager.getCurrentItem());
        dialog.show();
    }

    private void addButton(FrameLayout root, int iconResId, int gravity, View.OnClickListener listener) {
        ImageView button = new ImageView(context);
        button.setImageResource(iconResId);
        button.setOnClickListener(listener);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        root.addView(button, new FrameLayout.LayoutParams(size, size, gravity));
    }

    /** Copies the image from Glide's cache into folderName on external storage. */
    private void save(String url) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File source = Glide.with(app).asFile().load(url).submit().get();
                File dir = new File(Environment.getExternalStorageDirectory(), folderName);
                dir.mkdirs();
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                main.post(() -> Toast.makeText(app, "已保存到" + target.getParent(), Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                if (showErrorToast) main.post(() -> Toast.makeText(app, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
