/*
 * Drives the address screens against the test server, each test logged in as the first seeded
 * user, whose one address ZHANG shows as the default. Rows are added either straight through the
 * server's add_address form or through AddressAddActivity. The lists are then read back with
 * texts(), which joins every visible text under a view by new lines. Started screens are not
 * launched by Robolectric, so each test takes the Intent with next(), starts the target itself and
 * hands the result back with receiveResult, which makes the calling screen reload.
 */
package com.taltarex.sanheconsumer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taltarex.sanheconsumer.ui.activity.AddressAddActivity;
import com.taltarex.sanheconsumer.ui.activity.AddressListActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopConvertActivity;
import com.taltarex.sanheconsumer.ui.activity.IntegralShopSucceedActivity;
import com.taltarex.sanheconsumer.ui.activity.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Issue 12: the address book, adding, editing, deleting and picking addresses. */
public class AddressTest extends AppTest {
    /**
     * The seeded row as texts() reads it: name, phone, the default badge, region and street joined
     * by spaces, the default tag, then the edit and delete labels; a row that is not default lacks
     * both default texts.
     */
    private static final String ZHANG = "张三\n13800000001\n默认\n北京市 北京市 朝阳区 望京街道1号\n默认地址\n编辑\n删除\n";

    @Test
    public void addressBookMarksTheDefaultAndDeletesOne() {
        login("13800000001");
        // With is_default "0", 李四 lands after the default row and shows neither default text.
        addAddress("李四", "0");
        AddressListActivity book = start(AddressListActivity.class, null);
        RecyclerView rows = book.findViewById(R.id.recycler_addressList);
        // The list loads from the server; waiting for the new name makes sure the answer has
        // arrived before the whole text is compared.
        waitFor(() -> texts(rows).contains("李四"));
        assertEquals(ZHANG + "李四\n13900000000\n江苏省 南京市 玄武区 中山路2号\n编辑\n删除\n＋ 添加地址\n", texts(rows));

        // Child 1 is the 李四 row; its delete control asks first, and sure() confirms.
        tap(rows, 1, R.id.linear_addressList_delete_item);
        sure();
        waitFor(() -> texts(rows).equals(ZHANG + "＋ 添加地址\n"));
        assertEquals("删除成功", toast());
    }

    @Test
    public void addingFromTheBookRefusesEachEmptyFieldThenSavesAndListsIt() {
        login("13800000001");
        // The server's state is also read by its request threads, so the regions tree is changed
        // under its lock. The added province has one city with no districts, which gives the
        // picker an empty district wheel.
        synchronized (server) {
            server.state().getAsJsonArray("regions").add(JsonParser.parseString(
                    "{id:'810000',name:'香港',children:[{id:'810100',name:'香港',children:[]}]}"));
        }
        AddressListActivity book = start(AddressListActivity.class, null);
        RecyclerView rows = book.findViewById(R.id.recycler_addressList);
        // Two children: the ZHANG row and the add footer.
        waitFor(() -> rows.getChildCount() == 2);
        tap(rows, 1, R.id.relative_addAddress_footerView);
        Intent add = next(book);
        AddressAddActivity form = start(AddressAddActivity.class, add);
        settle();
        assertEquals("添加地址", text(form, R.id.tv_topRed_title));
        // Each press of save is refused with the toast for the first field still empty, in this
        // order. The loop then fills exactly that field, so the next press reaches the next check.
        String[] refusals = {"请输入联系人姓名", "请输入联系电话", "请选择所在地区", "请填写详细服务地址"};
        for (int i = 0; i < refusals.length; i++) {
            click(form, R.id.tv_addressAdd_save);
            assertEquals(refusals[i], toast());
            if (i == 0) type(form, R.id.et_addressAdd_name, "王五");
            if (i == 1) type(form, R.id.et_addressAdd_phone, "13900000005");
            if (i == 2) {
                // A city without districts can be picked too.
                pickRegion(form, 2, 0);
                // With no district, the city text keeps the comma before an empty third part.
                assertEquals("香港,香港,", text(form, R.id.tv_addressAdd_city));
                pickRegion(form, 1, 1);
            }
        }
        // Province index 1 and district index 1, picked in the loop, give this value.
        assertEquals("江苏省,南京市,鼓楼区", text(form, R.id.tv_addressAdd_city));
        type(form, R.id.et_addressAdd_address, "北京东路9号");
        click(form, R.id.linear_addressAdd_default);
        click(form, R.id.tv_addressAdd_save);
        waitFor(form::isFinishing);
        assertEquals("添加成功", toast());
        // 501 is the code the book is fed with below, which makes it reload.
        assertEquals(501, Shadows.shadowOf(form).getResultCode());

        // Robolectric does not deliver results by itself, so the form's result goes to the book
        // under the Intent that opened it.
        Shadows.shadowOf(book).receiveResult(add, 501, Shadows.shadowOf(form).getResultIntent());
        waitFor(() -> texts(rows).equals(ZHANG + "王五\n13900000005\n江苏省 南京市 鼓楼区 北京东路9号\n编辑\n删除\n＋ 添加地址\n"));
    }

    @Test
    public void editOpensFilledInSavesOnTheServerAndMakingItDefaultUnsetsTheOld() {
        login("13800000001");
        addAddress("李四", "0");
        AddressListActivity book = start(AddressListActivity.class, null);
        RecyclerView rows = book.findViewById(R.id.recycler_addressList);
        waitFor(() -> texts(rows).contains("李四"));
        tap(rows, 1, R.id.linear_addressList_edit_item);
        Intent edit = next(book);
        // The edit Intent is marked by the type extra, and the form opens with the row's values
        // already filled in, as checked next.
        assertEquals("edit", edit.getStringExtra("type"));
        AddressAddActivity form = start(AddressAddActivity.class, edit);
        assertEquals("编辑地址 李四 13900000000 江苏省,南京市,玄武区 中山路2号", text(form, R.id.tv_topRed_title) + " " + text(form, R.id.et_addressAdd_name)
                + " " + text(form, R.id.et_addressAdd_phone) + " " + text(form, R.id.tv_addressAdd_city) + " " + text(form, R.id.et_addressAdd_address));
        type(form, R.id.et_addressAdd_address, "中山路8号");
        // Making the edited row default clears the flag on ZHANG. After the reload, 李四 comes first
        // with both default texts, and ZHANG has neither.
        click(form, R.id.linear_addressAdd_default);
        click(form, R.id.tv_addressAdd_save);
        waitFor(form::isFinishing);
        assertEquals("修改成功", toast());

        Shadows.shadowOf(book).receiveResult(edit, 501, Shadows.shadowOf(form).getResultIntent());
        waitFor(() -> texts(rows).startsWith("李四\n13900000000\n默认\n江苏省 南京市 玄武区 中山路8号\n默认地址\n"));
        // Cutting at 张三 drops the 李四 row, which is checked on its own above.
        assertEquals("张三\n13800000001\n北京市 北京市 朝阳区 望京街道1号\n编辑\n删除\n＋ 添加地址\n",
                texts(rows).substring(texts(rows).indexOf("张三")));
    }

    @Test
    public void pickingListsTheAddressesAndReloadsAfterOneIsAddedThere() {
        login("13800000001");
        // The picking list shows the same addresses without edit or delete controls.
        SelectAddressActivity select = start(SelectAddressActivity.class, new Intent());
        RecyclerView rows = select.findViewById(R.id.recycler_selectAddress);
        waitFor(() -> rows.getChildCount() == 2);
        tap(rows, 1, R.id.relative_addAddress_footerView);
        Intent add = next(select);
        assertEquals(AddressAddActivity.class.getName() + " add", add.getComponent().getClassName() + " " + add.getStringExtra("type"));
        // The address is added on the server directly, since only the reload after a 501 result is
        // under test here.
        addAddress("李四", "0");
        // The request Intent itself stands in as result data; only the code matters for the
        // reload.
        Shadows.shadowOf(select).receiveResult(add, 501, add);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("张三\n13800000001\n默认\n北京市 北京市 朝阳区 望京街道1号\n李四\n13900000000\n江苏省 南京市 玄武区 中山路2号\n＋ 添加地址\n", texts(rows));
    }

    @Test
    public void anOldCheckoutTakesAPickedOrAnAddedAddressAndOrdersWithIt() {
        login("13800000001");
        addAddress("李四", "0");
        // This puts goods 6 in the cart as cart_type 4; the new cart row's id is what the checkout
        // expects in dataCart.
        post("/Cart/addToCart", "id", "6", "goods_number", "1", "cart_type", "4");
        String row = server.state().getAsJsonArray("cart").get(0).getAsJsonObject().get("id").getAsString();
        IntegralShopConvertActivity convert = start(IntegralShopConvertActivity.class, new Intent().putExtra("dataCart", row));
        // The checkout opens on the default address.
        waitFor(() -> text(convert, R.id.tv_integralShopConvert_addressName).equals("张三"));

        click(convert, R.id.linear_integralShopConvert_address);
        Intent pick = next(convert);
        SelectAddressActivity select = start(SelectAddressActivity.class, pick);
        RecyclerView rows = select.findViewById(R.id.recycler_selectAddress);
        waitFor(() -> rows.getChildCount() == 3);
        // Child 1 is 李四; tapping it sets the select screen's result, which is passed back with
        // code 504.
        tap(rows, 1, R.id.relative_selectAddress_click_item);
        Shadows.shadowOf(convert).receiveResult(pick, 504, Shadows.shadowOf(select).getResultIntent());
        assertEquals("李四 13900000000 江苏省 南京市 玄武区 中山路2号", shownAddress(convert));

        click(convert, R.id.linear_integralShopConvert_addAddress);
        Intent add = next(convert);
        AddressAddActivity form = start(AddressAddActivity.class, add);
        settle();
        type(form, R.id.et_addressAdd_name, "王五");
        type(form, R.id.et_addressAdd_phone, "13900000005");
        pickRegion(form, 0, 1);
        type(form, R.id.et_addressAdd_address, "中关村1号");
        click(form, R.id.tv_addressAdd_save);
        waitFor(form::isFinishing);
        Shadows.shadowOf(convert).receiveResult(add, 501, Shadows.shadowOf(form).getResultIntent());
        // Unlike the lists, the checkout joins region and street with no spaces.
        assertEquals("王五 13900000005 北京市北京市海淀区中关村1号", shownAddress(convert));

        click(convert, R.id.tv_integralShopConvert_convert);
        // awaitNext polls because the order goes to the server first, and the success screen
        // starts only after the server answers.
        assertEquals(IntegralShopSucceedActivity.class.getName(), awaitNext(convert).getComponent().getClassName());
        JsonObject order = server.state().getAsJsonArray("orders").get(server.state().getAsJsonArray("orders").size() - 1).getAsJsonObject();
        // The last stored order carries the consignee and area code of the address added just
        // above, not of the default.
        assertEquals("王五 110108", order.get("consignee").getAsString() + " " + order.get("area").getAsString());
    }

    /**
     * The three address lines of the checkout, joined by spaces.
     */
    private static String shownAddress(IntegralShopConvertActivity convert) {
        return text(convert, R.id.tv_integralShopConvert_addressName) + " " + text(convert, R.id.tv_integralShopConvert_addressPhone)
                + " " + text(convert, R.id.tv_integralShopConvert_addressDetails);
    }

    /** Opens the region picker, turns the province wheel as a user would, picks the district and confirms. */
    private static void pickRegion(AddressAddActivity form, int province, int district) {
        // The region picker opens as the latest AlertDialog; its NumberPickers are found in tree
        // order, province first.
        click(form, R.id.linear_addressAdd_selectCity);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        // setValue does not fire the change listener, so it is called by hand with an old value of
        // 0; that is what refills the lower wheels for the new province.
        wheels.get(0).setValue(province);
        Shadows.shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, province);
        // The middle, city wheel stays on its first entry; only the third wheel is turned.
        wheels.get(2).setValue(district);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void addAddress(String name, String isDefault) {
        // Every added address shares this phone, region codes and street, which the rows show as
        // 江苏省 南京市 玄武区 中山路2号.
        post("/owner/add_address", "consignee", name, "phone", "13900000000", "province", "320000", "city", "320100",
                "area", "320102", "address", "中山路2号", "is_default", isDefault);
    }
}
