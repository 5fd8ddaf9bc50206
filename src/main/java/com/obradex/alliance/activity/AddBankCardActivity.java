/*
 * Collects a cardholder's name, ID number, card number, reserved phone number and bank, then asks
 * BankPresenter to add the card. Name and ID come from the LoginModel held by XApplication and are
 * locked against editing. The card number and bank can instead be filled by photographing the
 * card: RecognizeService reads the saved image, and the recognized bank name is matched against a
 * bank list that is fetched once and cached in bankList. The presenter answers through the
 * IBankView callbacks. When the default switch is on, a successful add is followed by updateBank
 * before the screen closes, and isAdding blocks repeated submits until a failure or onResume
 * clears it.
 */
package com.obradex.alliance.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.Iview.IBankView;
import com.obradex.alliance.activity.presenter.BankPresenter;
import com.obradex.alliance.base.BaseActivity;
import com.obradex.alliance.global.XApplication;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.model.BankList;
import com.obradex.alliance.model.LoginModel;
import com.obradex.alliance.utils.LoadingUtils;
import com.obradex.alliance.utils.RecognizeService;
import com.obradex.alliance.utils.view.DialogUtils;
import com.obradex.alliance.widget.dialog.MyDialog;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */


public class AddBankCardActivity extends BaseActivity implements View.OnClickListener, IBankView {


    @BindView(R.id.bank_name)
    TextView bank_name;

    @BindView(R.id.bank_name_line)
    View bank_name_line;


    @BindView(R.id.tv_settle_name)
    TextView tvSettleName;

    @BindView(R.id.tv_id_no)
    TextView tvIdNo;

    @BindView(R.id.tv_settle_bank_no)
    EditText tvSettleBankNo;

    @BindView(R.id.tv_reserve_phone_no)
    EditText tvReservePhoneNo;

    @BindView(R.id.btn_next)
    TextView btnNext;


    /**
     * The switch's state lives in its tag, "0" for off and "1" for on, and isSelect mirrors it for
     * the code that runs after a successful add.
     */
    @BindView(R.id.switch_img)
    ImageView switch_img;


    private LoginModel loginModel;

    /**
     * Read by addBankSuccess to decide whether to call updateBank on the new card or to finish at
     * once.
     */
    private boolean isSelect;


    /**
     * onActivityResult handles a camera result only when it carries this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_BANKCARD = 111;

    /**
     * Set only in the camera branch of onClick, just before the capture starts, and read back in
     * onActivityResult.
     */
    private File path;

    private String name;  //用户名字

    private String settleCardNo; //银行卡号

    private String reservePhoneNo;  //银行预留手机号


    /**
     * Like the fields above it, this is filled by checkValues from the on-screen text just before
     * addBank sends it.
     */
    private String idNo;

    /**
     * Set either by a tap in the bank dialog or by setBankName when a recognized name matches;
     * checkValues refuses to submit while it is empty.
     */
    private String bankCode;  //银行代码

    private BankPresenter mBankPresenter;


    @Override
    protected int initContentView() {

        return R.layout.activity_update_settle_card;

    }

    @Override
    protected void initData() {

        this.isAdding = false;

        mBankPresenter = new BankPresenter(AddBankCardActivity.this);


        // If no LoginModel is stored, the name and ID fields stay empty and editable, and
        // checkValues will then ask the user to fill them.
        loginModel = XApplication.getInstance().get("loginModel", LoginModel.class);

        if (loginModel != null) {
            tvSettleName.setText(loginModel.getReadName());
            tvSettleName.setEnabled(false);
            tvIdNo.setText(loginModel.getIdcardno());

            ViseLog.e(loginModel.getIdcardno());

            tvIdNo.setEnabled(false);

        }


        // The listener flips the tag, the icon and isSelect together, so all three always agree.
        switch_img.setTag("0");

        switch_img.setOnClickListener((view) -> {

            String check = switch_img.getTag().toString();


            if (check.equals("0")) {

                switch_img.setTag("1");

                switch_img.setImageResource(R.mipmap.switch_kai);

                isSelect = true;

            } else {

                switch_img.setTag("0");

                switch_img.setImageResource(R.mipmap.switch_guan);

                isSelect = false;

            }

        });

    }

    @Override
    protected void initListener() {

    }


    /**
     * One handler serves the bank row, the camera image and the next button, and the binding class
     * routes all three clicks here.
     */
    @OnClick({R.id.camera_Img, R.id.btn_next, R.id.bank_name_ll})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.bank_name_ll:

                // The bank list loads lazily. The first tap shows progress and calls
                // queryBankNameHand, whose callback queryBankNameListHand caches the list and
                // opens the dialog; later taps open the dialog straight away.
                if (bankList != null && bankList != null && bankList.size() > 0) {

                    showSelectBankName();

                } else {

                    LoadingUtils.showProgressDlg(AddBankCardActivity.this);

                    mBankPresenter.queryBankNameHand();//查询银行列表

                }

                break;


            case R.id.btn_next:  //下一步

                // checkValues also copies the field text into name, idNo, settleCardNo and
                // reservePhoneNo, so it must run before addBank reads them.
                if (!checkValues()) {

                    return;
                }

                // A second tap while a submit is pending only shows a tip, so the card is not sent
                // twice.
                if (isAdding) {

                    showTip("正在添加中...");

                    return;
                }

                isAdding = true;

                addBank();//添加银行卡


                break;

            case R.id.camera_Img:
                // Above API 21, the write-storage permission is requested first and the tap ends
                // there, so after granting it the user has to tap again to open the camera.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        return;
                    }
                }
                // The camera starts only after XApplication reports that the recognition token has
                // been obtained; otherwise a toast explains why.
                if (XApplication.getHasGotToken()) {
                    // The file name is fixed, so each capture overwrites the previous image.
                    path = new File(Environment.getExternalStorageDirectory(), "yinhangka.jpg");
                    Intent intent = new Intent(AddBankCardActivity.this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            path.toString());
                    intent.putExtra("contentType",
                            "bankCard");

                    startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                } else {
                    Toast.makeText(this, "token还未成功获取", Toast.LENGTH_LONG).show();
                }

                break;
        }

    }


    private void addBank() {


        LoadingUtils.showProgressDlg(AddBankCardActivity.this, "检测中...");

        // Spaces are stripped before sending; for example "1234 5678 9012 3456" goes out as the 16
        // characters "1234567890123456".
        mBankPresenter.addBank(null, name, settleCardNo.replace(" ", ""), bankCode, reservePhoneNo, idNo, null);
    }


    /**
     * 获取银行卡数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any other result, including a cancelled capture, just closes the progress dialog.
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {


            LoadingUtils.showProgressDlg(AddBankCardActivity.this, "");//开启转圈.

            // A map result goes to showOperation, which leaves the progress dialog open until the
            // bank lookup is resolved. A string result is treated as a failed recognition.
            RecognizeService.recBankCard(path.toString(), new RecognizeService.ServiceListener() {
                @Override
                public void onResult(Map<String, String> result) {

                    if (result != null) {

                        showOperation(result);

                    } else {

                        LoadingUtils.closeProgressDialog();

                        // A null map shows the one-button dialog with the literal text "null".
                        showActivationDialog("null");

                    }
                }

                @Override
                public void onResult(String info) {

                    LoadingUtils.closeProgressDialog();

                    showActivationDialog("图片模糊，请重试");

                }

            });


        } else {
            LoadingUtils.closeProgressDialog();//关闭转圈
        }
    }


    /**
     * Fields are checked in screen order, and the first empty or invalid one shows its tip and
     * returns false. Each value is stored in its field as it is read.
     */
    private boolean checkValues() {

        name = tvSettleName.getText().toString();

        if (TextUtils.isEmpty(name)) {
            showTip("请输入姓名");
            return false;
        }

        idNo = tvIdNo.getText().toString();

        if (TextUtils.isEmpty(idNo)) {
            showTip("请输入身份证号");
            return false;
        }

        settleCardNo = tvSettleBankNo.getText().toString();


        if (TextUtils.isEmpty(settleCardNo)) {
            showTip("请输入结算卡号");
            return false;
        }

        // Accepts 15 through 19 digits only, counted without the spaces that addBank strips.
        if (settleCardNo.replace(" ", "").length() <= 14 || settleCardNo.replace(" ", "").length() >= 20) {
            showTip("输入银行卡号最短15位,最长19位");
            return false;
        }

        // Card length example: "1234 5678 9012 345" has 15 digits and passes the check above,
        // while 14 digits or 20 digits would fail it.
        reservePhoneNo = tvReservePhoneNo.getText().toString();

        if (TextUtils.isEmpty(reservePhoneNo)) {
            showTip("请输入预留手机号");
            return false;
        }

        // A bank must already have been chosen, either from the dialog or through recognition
        // matching.
        if (TextUtils.isEmpty(bankCode)) {

            showTip("请选择银行");
            return false;

        }


        return true;
    }


    private String bankCardNumber;

    private String bankName;

    /**
     * 将图片解析信息设置给用户
     *
     * @param result
     */
    private void showOperation(Map<String, String> result) {


        // The recognized number is written to the editable field without spaces, so the user can
        // still correct it before submitting.
        bankCardNumber = result.get("BankCardNumber");

        tvSettleBankNo.setText(bankCardNumber.replace(" ", ""));

        bankName = result.get("BankName");


        // With a cached list the name is matched now. Otherwise queryBankName fetches the list,
        // and its callback queryBankNameList closes the progress dialog and runs setBankName.
        if (bankList != null && bankList != null && bankList.size() > 0) {

            LoadingUtils.closeProgressDialog();

            setBankName();

        } else {

            mBankPresenter.queryBankName();//查询银行列表

        }

    }


    /**
     * 设置银行code
     */
    private void setBankName() {  //设置银行code

        // Matching uses exact string equality with the recognized name. With no match, bank_name
        // and bankCode keep their earlier values; if several entries share the name, the last one
        // wins.
        if (bankList != null && bankList != null && bankList.size() > 0) {

            for (int i = 0; i < bankList.size(); i++) {

                if (bankList.get(i).getBankName().equals(bankName)) {

                    bank_name.setText(bankName);

                    this.bankCode = bankList.get(i).getBankCode();

                }

            }

        } else {

            showTip("银行列表为空");
        }

    }


    /**
     * Stays null until a bank query succeeds; after that, both the recognition path and the manual
     * path reuse it.
     */
    private List<BankList.ListBean> bankList;

    /**
     * Callback for queryBankName, reached from the recognition path, so it matches the recognized
     * name instead of opening the dialog.
     */
    @Override
    public void queryBankNameList(List<BankList.ListBean> bean) {

        LoadingUtils.closeProgressDialog();

        this.bankList = bean;

        setBankName();


    }

    /**
     * Callback for queryBankNameHand, reached from a tap on the bank row, so it opens the
     * selection dialog.
     */
    @Override
    public void queryBankNameListHand(List<BankList.ListBean> bean) {

        LoadingUtils.closeProgressDialog();

        this.bankList = bean;

        showSelectBankName();
    }


    /**
     * Shared failure path for both bank-list queries; the cache stays as it was.
     */
    @Override
    public void queryBankNameFailed(String msg) {

        showTip(msg);

        LoadingUtils.closeProgressDialog();
    }


    /**
     * Builds one row per bank and tags each row with its index; a tap reads the index back to set
     * both the shown name and bankCode, then dismisses the dialog.
     */
    private void showSelectBankName() {

        if (bankList != null && bankList != null && bankList.size() > 0) {  //弹出框


            MyDialog dialog = new MyDialog(AddBankCardActivity.this, R.style.dialog);//显示银行选择
            dialog.setContentView(R.layout.dialog_list_2);
            final LinearLayout mLayout = dialog.findViewById(R.id.container);


            for (int i = 0; i < bankList.size(); i++) {

                View mView = getLayoutInflater().inflate(R.layout.dialog_list_item, null);

                TextView bankMName = mView.findViewById(R.id.item_tv);

                bankMName.setText(bankList.get(i).getBankName());
                mLayout.addView(mView);
                // The tag is the row's position in bankList when the dialog was built.
                mView.setTag(i);


                mView.setOnClickListener(v -> {

                    int tag = Integer.parseInt(v.getTag().toString());

                    bank_name.setText(bankList.get(tag).getBankName());

                    bankCode = bankList.get(tag).getBankCode();

                    dialog.dismiss();

                });
            }

            dialog.findViewById(R.id.close).setOnClickListener(view -> dialog.dismiss());

            dialog.show();

        } else {

            showTip("银行列表为空");

        }

    }


    private void showActivationDialog(String errorMsg) {

        DialogUtils.checkOneButtonCancel(AddBankCardActivity.this, errorMsg);

    }


    /**
     * Set when a submit starts, and cleared by addBankFailed and onResume.
     */
    private boolean isAdding = false;

    /**
     * When the switch is on, the progress dialog stays open while updateBank marks the new card
     * (its id passed as a string) as the default, and updateBankSuccess or updateBankFailed closes
     * it. Otherwise the screen closes at once.
     */
    @Override
    public void addBankSuccess(int memberBankId, String msg) {

        showTip(msg);

        if (isSelect) {

            mBankPresenter.updateBank(String.valueOf(memberBankId));

        } else {

            LoadingUtils.closeProgressDialog();

            finish();
        }

    }

    @Override
    public void addBankFailed(String msg) {

        LoadingUtils.closeProgressDialog();

        showActivationDialog(msg);

        isAdding = false;

    }

    @Override
    public void queryBankSuccess(List<BankCardModel> list) {

    }


    @Override
    public void queryBankFailed(String msg) {

    }


    @Override
    public void updateBankSuccess() {

        LoadingUtils.closeProgressDialog();

        showTip("设为默认成功");

        finish();

    }

    /**
     * The card has already been added at this point; the screen stays open and only the error tip
     * is shown.
     */
    @Override
    public void updateBankFailed(String msg) {

        LoadingUtils.closeProgressDialog();

        showTip(msg);

    }

    @Override
    public void deleteBankSuccess() {


    }

    @Override
    public void deleteBankFailed(String msg) {

    }

    /**
     * Returning to this screen clears the submit guard, so the next button works again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.isAdding = false;
    }
}
