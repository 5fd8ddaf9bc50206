/*
 * Shows one image loaded by Glide from a URL, with a caption below it and an optional download
 * button. The URL, caption and button flag reach the fragment only through the arguments bundle
 * built by getInstance. initData reads that bundle to fill the views. Tapping the button reads the
 * same URL again and hands it to the system DownloadManager. The file goes to the app's external
 * Downloads directory, named after the last path segment of the URL.
 */
package com.obradex.alliance.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseFragment;
import com.vise.log.ViseLog;

import java.io.File;

public class ImageFragment extends BaseFragment {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.down_load)
    ImageView  down_load;

    @Override
    protected int initContentView() {
        return R.layout.activity_image;
    }

    /**
     * Values go in the arguments bundle rather than fields, so the fragment rebuilt by the system
     * still has them.
     */
    public static ImageFragment getInstance(String url, String strText, boolean isDown) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("text", strText);
        bundle.putBoolean("isDown", isDown);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // With no arguments the image and caption stay as the layout defines them.
        if (arguments != null) {
            Glide.with(this).load(arguments.getString("url")).into(img);
            text.setText(arguments.getString("text"));
            // A missing "isDown" flag counts as false, which hides the button.
            down_load.setVisibility(arguments.getBoolean("isDown", false) ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.down_load)
    public void click() {
        Bundle arguments = getArguments();
        // Nothing is downloaded and no tip is shown when the fragment has no arguments.
        if (arguments == null)
            return;
        showTip("开始下载");
        download(getActivity(), arguments.getString("url"));
    }


    /**
     * 使用系统的DownloadManager进行下载
     */
    private  void download(Context context, String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            Toast.makeText(context, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String fileName =downloadUrl.substring(downloadUrl.lastIndexOf("/")+1);
        // Only the file's own name is kept, so the download lands directly in the Downloads folder.
        fileName=new File(fileName).getName();
        //获取系统的DownloadManager服务
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("融联盟文件");
        request.allowScanningByMediaScanner();
        //设置下载文件保存的路径和文件名
        File file =new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),fileName);
        // An older file with the same name is deleted before the new request is queued; the result
        // of delete is not checked.
        if(file.exists()){
            file.delete();
        }
        request.setDestinationInExternalFilesDir( context, Environment.DIRECTORY_DOWNLOADS, fileName);
        //添加一个下载任务
        downloadManager.enqueue(request);
        // This logs the file name and path, not the id that enqueue returns.
        ViseLog.e("downloadId:" + fileName+"/"+file);
    }
}
