/*
 * Shows the signed-in user's profile from the LoginModel cached in XApplication under
 * "loginModel", and lets the user change the avatar and nickname through a MyPresenter. Tapping
 * the avatar opens the system picker; onActivityResult copies the chosen picture into the cache
 * directory and passes that path to upHeader, and upSuccess reloads the image. Saving sends the
 * trimmed nickname to updateName; success then writes the name back into the cached model as JSON.
 * Each request shows the progress dialog, and each callback closes it.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IMyView;
import com.obradex.alliance.activity.presenter.MyPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.StringUtils;
import com.obradex.alliance.utils.json.GsonUtil;
import com.obradex.alliance.widget.TitleView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * My page: the cached profile, a new avatar picked from the gallery (upload) and the nickname
 * (the general save).
 */
public class MyActivity extends BaseActivity implements IMyView {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.my_header)
    ImageView myHeader;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.my_code)
    TextView myCode;
    @BindView(R.id.my_grade)
    TextView myGrade;
    @BindView(R.id.my_refree)
    TextView myRefree;
    @BindView(R.id.my_nick)
    EditText myNick;

    /**
     * Request code that ties the picker's answer back to onActivityResult.
     */
    private static final int PICK_HEADER = 1;
    private MyPresenter mMyPresenter;
    private LoginModel loginModel;

    @Override
    protected int initContentView() {
        return R.layout.activity_my;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        titleView.getmTitleView().setText("个人信息");
        mMyPresenter = new MyPresenter(this);
        // Assumes a LoginModel is cached, since every line below dereferences it.
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // An empty real name shows the "not verified" text instead of a blank value.
        myName.setText("姓名：" + (TextUtils.isEmpty(loginModel.getReadName()) ? "未实名" : loginModel.getReadName()));
        myPhone.setText("手机号：" + loginModel.getPhone());
        myCode.setText("邀请码：" + loginModel.getCustomerNo());
        myGrade.setText("等级：LV." + loginModel.getGrade());
        myRefree.setText("推荐人：" + StringUtils.defaultNull(loginModel.getRefreeName(), "") + " " + StringUtils.defaultNull(loginModel.getRefreePhone(), ""));
        myNick.setText(loginModel.getCustomerName());
        loadHeader();
    }

    /**
     * Same address as the mine tab, caches skipped so a new upload shows at once.
     */
    private void loadHeader() {
        // Skipping both the memory and disk caches makes Glide fetch the picture each time.
        // Because the address stays the same after an upload, this is what lets a new avatar
        // appear after upSuccess.
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The address is built only from the user id and customer number, so it does not change
        // when the avatar changes.
        Glide.with(this).load("http://avatars.example/static/avatar/" + loginModel.getId() + "/" + loginModel.getCustomerNo() + ".jpg").apply(options).into(myHeader);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.my_header, R.id.my_save})
    public void onViewClicked(View view) {
        // Any other id must be the save button, the only other view bound to this handler.
        if (view.getId() == R.id.my_header) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_HEADER);
        } else {
            String nick = myNick.getText().toString().trim();
            // The text is trimmed first, so whitespace-only input is rejected here and no request
            // is sent.
            if (TextUtils.isEmpty(nick)) {
                showTip("请输入昵称");
                return;
            }
            LoadingUtils.showProgressDlg(this);
            mMyPresenter.updateName(nick);
        }
    }

    /**
     * Copies the picked picture into the cache and uploads that file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results for other request codes, a cancelled picker and a result without a URI,
        // so in those cases nothing is copied or uploaded.
        if (requestCode != PICK_HEADER || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Uses a fixed name in the cache directory, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "header.jpg");
        // try-with-resources closes both streams even when the copy fails partway through.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes until read returns no more. For example, a
            // 20,000-byte picture could arrive as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write failure, the upload is skipped and no progress dialog has been
            // opened yet.
            showTip("图片读取失败，请重试");
            return;
        }
        LoadingUtils.showProgressDlg(this);
        mMyPresenter.upHeader(file.getPath());
    }

    @Override
    public void upSuccess() {
        LoadingUtils.closeProgressDialog();
        showTip("头像已更新");
        loadHeader();
    }

    @Override
    public void upFailed(String failMess) {
        LoadingUtils.closeProgressDialog();
        showTip(failMess);
    }

    @Override
    public void success() {
        LoadingUtils.closeProgressDialog();
        // Reads the cached model again instead of reusing the field, changes it, and stores it
        // back as a JSON string.
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        // The name comes from the input field at callback time, so the saved value is whatever the
        // field holds when the reply arrives.
        loginModel.setCustomerName(myNick.getText().toString().trim());
        XApplication.getInstance().put("loginModel", GsonUtil.GsonString(loginModel));
        showTip("保存成功");
    }

    @Override
    public void failed(String failMess) {
        LoadingUtils.closeProgressDialog();
        showTip(failMess);
    }
}
