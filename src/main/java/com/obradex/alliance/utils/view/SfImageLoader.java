/*
 * Opens a full-screen image viewer as soon as an instance is constructed. The constructor turns
 * each image entry of the web message data into an ImageInfo. The entry's URL serves as both
 * original and thumbnail, and its description becomes the caption text. It then configures the
 * ImagePreview instance and calls start. The viewer begins at the first image and shows close and
 * download buttons plus an index indicator. Among the listeners, only the progress listener does
 * anything.
 */
package com.obradex.alliance.utils.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.obradex.alliance.R;
import com.obradex.alliance.model.WebPostMessage;

import java.util.ArrayList;
import java.util.List;

public class SfImageLoader {
    private Context mContext;
    /**
     * data and its image list must be non-null, since both are dereferenced here. An empty list
     * still reaches ImagePreview.start.
     */
    public SfImageLoader(Context context, WebPostMessage.DataBeanX data){
        this.mContext=context;
        List<ImageInfo> imageInfos=new ArrayList<>();
        for(WebPostMessage.Been been:data.getImages()){
            ImageInfo imageInfo=new ImageInfo();
            imageInfo.setOriginUrl(been.getUrl());
            // No separate thumbnail is given; the original URL fills both roles.
            imageInfo.setThumbnailUrl(been.getUrl());
            imageInfo.setTextMes(been.getDesc());
            imageInfos.add(imageInfo);
        }
        // Every setting is applied to the instance returned by getInstance before start launches
        // the viewer. Nothing is kept in mContext beyond this call.
        ImagePreview.getInstance()
                // 上下文
                .setContext(mContext)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                //=================================== 设置图片地址源 ===================================
                .setImageInfoList(imageInfos)
                //=================================== 全局配置部分 ===================================
                // 保存的文件夹名称
                .setFolderName("BigImageView/Download")
                // 缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 是否显示错误toast
                .setShowErrorToast(true)
                //=================================== 功能配置部分 ===================================
                // 是否启用点击图片关闭
                .setEnableClickClose(true)
                // 是否启用拖动关闭
                .setEnableDragClose(true)
                // 是否启用上拉关闭
                .setEnableUpDragClose(true)
                //=================================== 自定义布局部分 ===================================
                // 自定义关闭按钮
                .setShowCloseButton(true)
                .setCloseIconResId(R.drawable.ic_action_close)
                // 自定义下载按钮
                .setShowDownButton(true)
                .setDownIconResId(R.drawable.icon_download_new)
                // 显示图片索引
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                //=================================== 开放监听器（可选） ===================================
                // 点击事件监听
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int pos) {

                    }
                })
                // 长按事件监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    // The click, long-click and page-change callbacks do nothing. Returning false
                    // here reports the long press as unhandled.
                    @Override
                    public boolean onLongClick(View view, int pos) {
                        return false;
                    }
                })
                // 图片切换事件
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                })
                // 自定义进度布局资源ID
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        // view为进度布局，更新其中的进度条和百分比文字
                        ProgressBar progressBar = view.findViewById(R.id.sh_progress_view);
                        TextView progressText = view.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");
                    }

                    // Nothing is changed in the progress layout when loading ends.
                    @Override
                    public void finish(View view) {
                    }
                })
                // 启动！
                .start();
    }
}
