/*
 * Exercises the bank-card screens for one account, whose server state Cards.start resets before
 * every test. That state seeds two cards: id "1" is the default and id "2" is the second. openList
 * waits until the RecyclerView has one child per server record, so row(list, n) can then take the
 * n-th child as the n-th card. Rows follow the server's record order, for example row 1 is record
 * "2". The tests cover adding a card read from a photo, length and duplicate checks, picking a
 * card for withdrawal, switching the default, deleting, and changing the reserved phone, checking
 * both the screens and the bankCards records.
 */
package com.obradex.alliance.card;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AddBankCardActivity;
import com.obradex.alliance.activity.BankCardManagerActivity;
import com.obradex.alliance.activity.TiXianActivity;
import com.obradex.alliance.activity.UpBankCardPhone;
import com.obradex.alliance.activity.UpdateBankActivity;
import com.obradex.alliance.adapter.SuperViewHolder;
import com.obradex.alliance.adapter.SwipeMenuAdapter;
import com.obradex.alliance.model.BankCardModel;
import com.obradex.alliance.widget.TitleView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bank cards: the list, adding one read by OCR, picking one to withdraw to, default, reserved phone, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @After
    public void settle() {
        Phone.settle();
    }
    private static final String USER = "13800000001";

    @Before
    public void signIn() {
        Cards.start(USER);
    }

    /**
     * With tixian "1", tapping a row finishes the list and hands back the card. With null, tapping
     * opens the card's detail screen.
     */
    private static BankCardManagerActivity openList(String tixian) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankCardManagerActivity.class).putExtra("tixian", tixian);
        BankCardManagerActivity list = Phone.open(intent);
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        // Until every record is laid out, getChildAt in row would return null for the missing
        // positions.
        Phone.until(() -> cards.getChildCount() == Cards.records("bankCards", USER).size());
        return list;
    }

    /**
     * Treats child index as list position, which holds while every row is laid out, as openList
     * waits for.
     */
    private static View row(BankCardManagerActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(position);
    }

    private static String bankOf(View row) {
        return ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString();
    }

    /**
     * A row counts as default when its label is visible, which is how the list marks the default
     * card.
     */
    private static boolean isDefault(View row) {
        return row.findViewById(R.id.tv_default_name).getVisibility() == View.VISIBLE;
    }

    private static AddBankCardActivity openAdd() {
        BankCardManagerActivity list = openList(null);
        // The title bar's right-hand view opens the add screen.
        Phone.tap(((TitleView) list.findViewById(R.id.titleView)).getmRightView());
        return Phone.next(list);
    }

    @Test
    public void addsACardReadFromItsPhotoAndMakesItTheDefault() {
        BankCardManagerActivity list = openList(null);
        assertEquals("中国工商银行", bankOf(row(list, 0)));
        assertEquals("中国建设银行", bankOf(row(list, 1)));
        assertTrue(isDefault(row(list, 0)) && !isDefault(row(list, 1)));

        AddBankCardActivity add = openAdd();
        // The add screen is prefilled with the account's name and ID number.
        assertEquals("王小明", Phone.text(add, R.id.tv_settle_name));
        assertEquals("110101199001011234", Phone.text(add, R.id.tv_id_no));
        Phone.tap(add.findViewById(R.id.camera_Img));
        // The camera screen's two fields take the number, with spaces, and then the bank name. The
        // check below shows the spaces stripped from the number.
        Cards.shoot(add, "6214 8301 2345 6789", "招商银行");
        Phone.until(() -> Phone.text(add, R.id.bank_name).equals("招商银行"));
        assertEquals("6214830123456789", Phone.text(add, R.id.tv_settle_bank_no));
        Cards.type(add, R.id.tv_reserve_phone_no, "13900001111");
        // Ticking the switch makes the new card the default when it is saved, hence the
        // default-success toast.
        Phone.tap(add.findViewById(R.id.switch_img));
        Phone.tap(add.findViewById(R.id.btn_next));
        Phone.until(add::isFinishing);

        assertEquals("设为默认成功", Phone.toast());
        // The new card follows the seeded ids "1" and "2".
        JsonObject card = Cards.record("bankCards", USER, "3");
        assertEquals("6214830123456789", card.get("bankCardno").getAsString());
        assertEquals("招商银行", card.get("bankName").getAsString());
        assertEquals("13900001111", card.get("bankPhone").getAsString());
        // Reopening the list reads the server again. The new card is third and now the only
        // default.
        list = openList(null);
        assertEquals("招商银行", bankOf(row(list, 2)));
        assertTrue(isDefault(row(list, 2)) && !isDefault(row(list, 0)));
    }

    @Test
    public void aSwipeRowReboundToABankWithNoLookDropsThePreviousBanksLook() {
        BankCardManagerActivity list = openList(null);
        // The adapter is built outside the list so that one view holder can be bound twice, as a
        // RecyclerView reuses a row. The second model is renamed to a bank that, as the test's
        // name puts it, has no look.
        SwipeMenuAdapter swipe = new SwipeMenuAdapter(list);
        BankCardModel other = new Gson().fromJson(Cards.records("bankCards", USER).get(1), BankCardModel.class);
        other.setBankName("平安银行");
        swipe.getDataList().add(new Gson().fromJson(Cards.records("bankCards", USER).get(0), BankCardModel.class));
        swipe.getDataList().add(other);
        SuperViewHolder row = swipe.onCreateViewHolder((RecyclerView) list.findViewById(R.id.recyclerView), 0);
        TextView label = row.itemView.findViewById(R.id.tv_default_name);
        swipe.onBindViewHolder(row, 0);
        // Rebinding must replace the first bank's #FD5F39 label color with #DDB577 rather than
        // keep it.
        assertEquals(Color.parseColor("#FD5F39"), label.getCurrentTextColor());
        swipe.onBindViewHolder(row, 1);
        assertEquals("平安银行", bankOf(row.itemView));
        assertEquals(Color.parseColor("#DDB577"), label.getCurrentTextColor());
    }

    @Test
    public void refusesAShortNumberAndACardAlreadyBound() {
        AddBankCardActivity add = openAdd();
        // Eleven digits is below the 15-digit minimum. The toast is read without waiting, so this
        // check runs before any request.
        Cards.type(add, R.id.tv_settle_bank_no, "62170000100");
        Cards.type(add, R.id.tv_reserve_phone_no, "13900001111");
        Phone.tap(add.findViewById(R.id.btn_next));
        assertEquals("输入银行卡号最短15位,最长19位", Phone.toast());

        Phone.tap(add.findViewById(R.id.bank_name_ll));
        Phone.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.container) != null);
        LinearLayout banks = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        // The picker offers six banks, and index 1 is the one checked right after.
        assertEquals(6, banks.getChildCount());
        Phone.tap(banks.getChildAt(1));
        assertEquals("中国建设银行", Phone.text(add, R.id.bank_name));
        // This 19-digit number passes the length check but the server refuses it as already bound.
        // The record count stays two and the screen stays open.
        Cards.type(add, R.id.tv_settle_bank_no, "6217000010012345678");
        Phone.tap(add.findViewById(R.id.btn_next));
        Phone.until(() -> Cards.dialogText().contains("该银行卡已绑定"));
        assertEquals(2, Cards.records("bankCards", USER).size());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aCardPickedForWithdrawGoesBackToTheWithdrawScreen() {
        BankCardManagerActivity list = openList("1");
        Phone.tap(row(list, 1));
        assertTrue(list.isFinishing());
        // The picked card is handed over through a static field on TiXianActivity, not a result
        // Intent.
        assertEquals("2", TiXianActivity.mBankCardModel.getId());
    }

    @Test
    public void makesACardTheDefaultThenDeletesIt() {
        BankCardManagerActivity list = openList(null);
        Phone.tap(row(list, 1));
        UpdateBankActivity card = Phone.next(list);
        assertEquals("中国建设银行", Phone.text(card, R.id.tv_bank_name));
        Phone.tap(card.findViewById(R.id.switch_img));
        Phone.until(() -> "设为默认成功".equals(Phone.toast()));
        // Making card "2" default clears card "1", so only one record carries flag "1".
        assertEquals("1", Cards.record("bankCards", USER, "2").get("flag").getAsString());
        assertEquals("0", Cards.record("bankCards", USER, "1").get("flag").getAsString());
        // Switching off the current default is refused at once with a toast, because one card must
        // stay default.
        Phone.tap(card.findViewById(R.id.switch_img));
        assertEquals("必须有一张默认银行卡", Phone.toast());

        Phone.tap(card.findViewById(R.id.delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Cards.dialogText().contains("是否解绑改银行卡"));
        // Only the dialog's ok button sends the delete.
        Phone.tap(confirm.findViewById(R.id.ok));
        Phone.until(card::isFinishing);
        assertEquals("删除成功", Phone.toast());
        assertEquals(1, Cards.records("bankCards", USER).size());
        // Deleting default card "2" leaves card "1" as the only card, and it is made the default
        // again.
        assertEquals("1", Cards.record("bankCards", USER, "1").get("flag").getAsString());
    }

    @Test
    public void changesTheReservedPhoneOnceItIsAPhoneNumber() {
        BankCardManagerActivity list = openList(null);
        Phone.tap(row(list, 0));
        UpdateBankActivity card = Phone.next(list);
        Phone.tap(card.findViewById(R.id.phone));
        UpBankCardPhone phone = Phone.next(card);
        // The phone screen shows the full number of card "1".
        assertEquals("6222020200112233445", Phone.text(phone, R.id.bank_no));
        // Seven digits is refused, while the eleven digits below are accepted.
        Cards.type(phone, R.id.phone, "1390000");
        Phone.tap(phone.findViewById(R.id.save));
        Phone.until(() -> "手机号格式不正确".equals(Phone.toast()));
        Cards.type(phone, R.id.phone, "13900002222");
        Phone.tap(phone.findViewById(R.id.save));
        Phone.until(() -> "修改成功".equals(Phone.toast()));
        assertEquals("13900002222", Cards.record("bankCards", USER, "1").get("bankPhone").getAsString());
    }
}
