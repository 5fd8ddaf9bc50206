/*
 * Exercises the shipping-address screens against a stub server that starts each test with two
 * addresses for one user. The first is the default and the second is in Shanghai. The helpers open
 * the list and wait until its rows match the stub's records, then open the add or edit screen from
 * it. pickRegion walks the region dialog level by level. Each test makes changes through the
 * screens and checks both the rows' default marks and the stub's stored records and flags. The
 * last test opens the list from an order and picks a row to fill the order's address.
 */
package com.obradex.alliance.card;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obradex.alliance.Phone;
import com.obradex.alliance.R;
import com.obradex.alliance.activity.AddressMangerActivity;
import com.obradex.alliance.activity.ResetAddressActivity;
import com.obradex.alliance.activity.XiaDanDuiHuanActivity;
import com.obradex.alliance.widget.TitleView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Addresses: the list, adding one with its region, editing, default, delete, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @After
    public void settle() {
        // Resets shared app state after each test.
        Phone.settle();
    }
    /**
     * The seeded user whose records every test reads and changes.
     */
    private static final String USER = "13800000001";

    @Before
    public void signIn() {
        // Signs the user in and seeds the stub before each test.
        Cards.start(USER);
    }

    private static AddressMangerActivity openList() {
        AddressMangerActivity list = Phone.open(new Intent(RuntimeEnvironment.getApplication(), AddressMangerActivity.class));
        return waitForRows(list);
    }

    private static AddressMangerActivity waitForRows(AddressMangerActivity list) {
        RecyclerView rows = list.findViewById(R.id.brank_Recycle);
        // Rows load asynchronously; the list is ready once its row count equals the number of
        // records the stub holds.
        Phone.until(() -> rows.getChildCount() == Cards.records("addresses", USER).size());
        return list;
    }

    private static View row(AddressMangerActivity list, int position) {
        // Takes the position as the RecyclerView's child index.
        return ((RecyclerView) list.findViewById(R.id.brank_Recycle)).getChildAt(position);
    }

    private static boolean isDefault(View row) {
        // The default mark is a view inside the row shown only for the default address.
        return row.findViewById(R.id.moren).getVisibility() == View.VISIBLE;
    }

    private static ResetAddressActivity edit(int position) {
        AddressMangerActivity list = openList();
        Phone.tap(row(list, position).findViewById(R.id.edit_tv));
        // Tapping edit starts ResetAddressActivity; Phone.next opens the started screen.
        return Phone.next(list);
    }

    private static void pickRegion(ResetAddressActivity add, String... names) {
        // Opens the region dialog; each pick advances it to the next level: province, city,
        // district.
        Phone.tap(add.findViewById(R.id.tv_address));
        for (String name : names) {
            ListView choices = null;
            // Keeps the last ListView found in the dialog's view tree, which is taken as the
            // current level's choices.
            for (View view : Cards.all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
                if (view instanceof ListView) {
                    choices = (ListView) view;
                }
            }
            for (int i = 0; i < choices.getAdapter().getCount(); i++) {
                // Picks the first entry whose text equals the name; a name not found clicks
                // nothing.
                if (name.equals(choices.getAdapter().getItem(i))) {
                    choices.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    @Test
    public void addsAnAddressInAPickedRegionAsTheDefault() {
        AddressMangerActivity list = openList();
        // The seeded default address comes first and is the only row marked default.
        assertEquals("北京市北京市东城区东长安街1号", ((TextView) row(list, 0).findViewById(R.id.address_address)).getText().toString());
        assertTrue(isDefault(row(list, 0)) && !isDefault(row(list, 1)));

        Phone.tap(list.findViewById(R.id.image_right));
        ResetAddressActivity add = Phone.next(list);
        assertEquals("添加收货地址", ((TitleView) add.findViewById(R.id.titleView)).getmTitleView().getText().toString());
        Cards.type(add, R.id.tv_settle_name, "陈静");
        Cards.type(add, R.id.tv_phone_no, "13911112222");
        pickRegion(add, "广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", Phone.text(add, R.id.tv_address));
        Cards.type(add, R.id.tv_address_no, "科技园1号");
        // The switch makes the new address the default.
        Phone.tap(add.findViewById(R.id.switch_img));
        Phone.tap(add.findViewById(R.id.btn_next));
        Phone.until(add::isFinishing);

        // The new address gets id 3, after the two seeded ones. Its full address joins region and
        // street, while temp1 keeps the region alone.
        JsonObject address = Cards.record("addresses", USER, "3");
        assertEquals("广东省深圳市南山区科技园1号", address.get("takeAddress").getAsString());
        assertEquals("广东省深圳市南山区", address.get("temp1").getAsString());
        assertEquals("陈静", address.get("takeOperator").getAsString());
        // Making the new one default clears the flag on the old default, and the user's own
        // takeAddress follows the new default.
        assertEquals("0", Cards.record("addresses", USER, "1").get("flag").getAsString());
        assertEquals("广东省深圳市南山区科技园1号", Phone.server().user(USER).get("takeAddress").getAsString());
        list = openList();
        // After reopening, the new address is the third row and carries the mark.
        assertTrue(isDefault(row(list, 2)) && !isDefault(row(list, 0)));
    }

    @Test
    public void refusesAnAddressWithoutRegionOrWithABadPhoneThenAddsTheMendedOne() {
        AddressMangerActivity list = openList();
        Phone.tap(list.findViewById(R.id.image_right));
        ResetAddressActivity add = Phone.next(list);
        Cards.type(add, R.id.tv_settle_name, "陈静");
        Cards.type(add, R.id.tv_phone_no, "1391111");
        Cards.type(add, R.id.tv_address_no, "科技园1号");
        // Both the region and the phone are bad, but the missing region is reported first.
        Phone.tap(add.findViewById(R.id.btn_next));
        assertEquals("请选择所在地区", Phone.toast());
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        Phone.tap(add.findViewById(R.id.btn_next));
        // The phone check is awaited; the screen stays open and no record is added.
        Phone.until(() -> "手机号格式不正确".equals(Phone.toast()));
        assertFalse(add.isFinishing());
        assertEquals(2, Cards.records("addresses", USER).size());

        Cards.type(add, R.id.tv_phone_no, "13911112222");
        Phone.tap(add.findViewById(R.id.btn_next));
        Phone.until(add::isFinishing);
        assertEquals("添加地址成功", Phone.toast());
        // No request is left pending after the add.
        assertFalse(Phone.busy());
        // Without tapping the switch, the new address is not the default.
        assertEquals("0", Cards.record("addresses", USER, "3").get("flag").getAsString());
    }

    @Test
    public void editsAnAddressMakesItTheDefaultAndDeletesIt() {
        // Row 1 is the seeded Shanghai address, stored with id 2.
        ResetAddressActivity edit = edit(1);
        assertEquals("修改收货地址", ((TitleView) edit.findViewById(R.id.titleView)).getmTitleView().getText().toString());
        assertEquals("上海市上海市黄浦区", Phone.text(edit, R.id.tv_address));
        assertEquals("南京东路100号", Phone.text(edit, R.id.tv_address_no));
        Cards.type(edit, R.id.tv_address_no, "南京东路200号");
        Phone.tap(edit.findViewById(R.id.btn_next));
        Phone.until(edit::isFinishing);
        // Editing the street keeps the region and leaves the address non-default.
        assertEquals("上海市上海市黄浦区南京东路200号", Cards.record("addresses", USER, "2").get("takeAddress").getAsString());
        assertEquals("0", Cards.record("addresses", USER, "2").get("flag").getAsString());

        ResetAddressActivity again = edit(1);
        Phone.tap(again.findViewById(R.id.switch_img));
        // The switch's tag becomes 1 once the server accepts the change, so the test waits on it.
        Phone.until(() -> Integer.valueOf(1).equals(again.findViewById(R.id.switch_img).getTag()));
        assertEquals("修改成功", Phone.toast());
        assertEquals("1", Cards.record("addresses", USER, "2").get("flag").getAsString());
        assertEquals("0", Cards.record("addresses", USER, "1").get("flag").getAsString());
        // Turning off the only default is refused: one address must always be default.
        Phone.tap(again.findViewById(R.id.switch_img));
        assertEquals("必须有一个默认收货地址", Phone.toast());

        // Delete asks for confirmation; OK removes the record and closes the screen.
        Phone.tap(again.findViewById(R.id.delete));
        Phone.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        Phone.until(again::isFinishing);
        assertEquals("删除地址成功", Phone.toast());
        assertEquals(1, Cards.records("addresses", USER).size());
        // Deleting the default leaves the remaining address as the new default.
        assertEquals("1", Cards.record("addresses", USER, "1").get("flag").getAsString());
    }

    @Test
    public void aTappedAddressGoesBackToTheOrder() {
        // An order for one exchange item, opened directly with the extras it needs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaDanDuiHuanActivity.class)
                .putExtra("goods", "[{\"info\":\"兑换礼品\",\"count\":1,\"unitPrice\":10}]").putExtra("size", 1);
        XiaDanDuiHuanActivity order = Phone.open(intent);
        Phone.tap(order.findViewById(R.id.address_rr));
        AddressMangerActivity list = waitForRows(Phone.next(order));
        // Tapping a row in the list opened from an order finishes the list and writes that address
        // to the order screen.
        Phone.tap(row(list, 1));
        assertTrue(list.isFinishing());
        assertEquals("上海市上海市黄浦区南京东路100号", Phone.text(order, R.id.address_tv));
    }
}
