/*
 * Shows an authorization letter screen filled from the logged-in user's LoginModel, which is read
 * from XApplication under the key "loginModel". initContentView names the layout. initData sets
 * the title, the authorization number, the letter text, the start date and the company line, then
 * widens the letter image to fit the screen height. initListener adds nothing.
 */
package com.obradex.alliance.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obradex.alliance.R;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.AppUtils;
import com.vise.log.ViseLog;

public class ShouQuanActivity extends BaseActivity {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.image_right)
    ImageView imageRight;
    @BindView(R.id.imag_ma)
    ImageView imag_ma;
    @BindView(R.id.title_linear)
    LinearLayout titleLinear;
    @BindView(R.id.shouqian_No)
    TextView shouqianNo;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.tv_company)
    TextView tvCompany;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        textTitle.setText("授权书");


        // The model is used without a null check, so it must be stored under "loginModel" before
        // this screen opens, or initData throws a NullPointerException.
        LoginModel loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);
        shouqianNo.setText(Html.fromHtml("授权编号：<big>" + loginModel.getCustomerNo() + "</big>"));
        String readName = loginModel.getReadName();
        // A null or empty readName falls back to the customer name, so the letter always has some
        // name in it.
        if (TextUtils.isEmpty(readName)){
            readName = loginModel.getCustomerName();
        }
        // Html.fromHtml turns the big and font tags into styling, so the name and the customer
        // number show larger and in black, and the nbsp entities indent the first line.
        tv1.setText(Html.fromHtml("&nbsp;&nbsp; &nbsp;&nbsp;&nbsp;&nbsp;经认证审核，<big><font color='black'>"+readName+"</big></font>符合我公司融联盟平台准入要求，现授权使用融联盟APP进行合规展业，授权推荐码：<big><font color='black'>"+loginModel.getCustomerNo()+"</big></font>"));
        tv2.setText("      需遵守国家及银行相关法律法规及《融联盟盟友营销规范》、《融联盟盟友会议规范》，本授权有效期与使用账户使用期相同，特此授权! ");
        tv3.setText("      特别声明:本授权书必须与被授权人融联盟账户绑定使用，转载无效。");

        // getCreateTime is added as it stands, with no date formatting here.
        dateTv.setText("授权起始日期："+loginModel.getCreateTime());
        tvCompany.setText("示例公司");

        // Scale the image width to the screen height, keeping the drawable's aspect ratio
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shouquan);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

       int  screenHeight = AppUtils.getScreenHeight(this);
        ViseLog.e("====",width+" "+height+" 16843097");
        // The multiplication comes first so the integer division keeps precision. For example, a
        // 1000x2000 bitmap on a 1920-pixel-high screen gives 1000*1920/2000 = 960.
        int scaledWidth = width*screenHeight/height;
        // Only the width is changed here, and the height stays as the layout sets it.
        ViewGroup.LayoutParams layoutParams = imag_ma.getLayoutParams();
        layoutParams.width = scaledWidth;
        imag_ma.setLayoutParams(layoutParams);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shou_quan;
    }

    @Override
    protected void initListener() {

    }
}
