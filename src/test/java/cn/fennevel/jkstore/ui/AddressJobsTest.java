/*
 * Exercises the delivery address screens against a ShopServer that is started, and logged in as
 * one user, before each test. It covers listing, deleting, choosing an address for an order,
 * adding one with the contact and region pickers, and editing one to make it the default. Each
 * step is checked against the row it changed in the server's addresses table, including isDefault
 * moving from one address to another. PhoneBook is registered as the contacts provider so that the
 * contact pick resolves to one number. The collect and pickChanged helpers drive the NumberPicker
 * columns of the region dialog.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.personalcenter.address.AddressActivity;
import cn.fennevel.jkstore.ui.personalcenter.address.addaddress.AddAddressActivity;
import shopserver.ShopServer;

/** Job 44: the delivery addresses (list, delete, choose for an order, add with region and contact, edit, set default). */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    /**
     * Started fresh for each test; address() and the direct table edits go to its state().
     */
    private ShopServer server;

    /** the phone book: one contact with one number */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone-number queries get a one-column cursor holding the number only when the first
            // selection argument is contact id 7; any other id gives an empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // args[0] is read without a check, so a phone query must pass the contact id as
                // its first selection argument.
                if ("7".equals(args[0])) {
                    phones.addRow(new Object[]{"13700000007"});
                }
                return phones;
            }
            // Every other URI, such as the picked contact, resolves to one row whose _ID is 7,
            // which then feeds the phone query above.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
            contact.addRow(new Object[]{"7"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // Each test opens screens as this user, and openList expects exactly two of this user's
        // addresses at first.
        ShopStandIn.logIn("13800000200", "jk200200");
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    /**
     * Looks up a row by addressId; it returns null once that row has been deleted.
     */
    private JSONObject address(String id) {
        return server.state().find("addresses", "addressId", id);
    }

    /**
     * Only rows currently laid out as children of the RecyclerView are read, and children without
     * a tv_name view are skipped.
     */
    private static List<String> rowNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * choose goes in as the isChooseAddress extra; true opens the list in the mode where tapping a
     * row returns that address to the caller.
     */
    private static AddressActivity openList(boolean choose) throws InterruptedException {
        Intent intent = new Intent().putExtra("isChooseAddress", choose);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Waits for the load to show exactly two named rows. In the choose step this still holds,
        // because one address was deleted and one was added.
        ShopStandIn.await(() -> rowNames(rv).size() == 2);
        return list;
    }

    @Test
    public void listDeleteAndChooseForAnOrder() throws Exception {
        AddressActivity list = openList(false);
        RecyclerView rv = list.findViewById(R.id.rv);
        assertEquals("[小林, 林妈妈]", rowNames(rv).toString());
        // The first row is the default address, so its default label is visible.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.tv_default).getVisibility());

        // Deletes the default address and confirms the dialog; the checks below expect the server
        // to move the default to 1101, the one left.
        UserTaps.tap(UserTaps.row(rv, "小林").findViewById(R.id.tv_delete));
        UserTaps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        ShopStandIn.await(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(address("1100"));
        assertEquals("1", address("1101").getString("isDefault"));
        assertEquals("[林妈妈]", rowNames(rv).toString());

        // Adds a third address for the same user straight into the server table, bypassing the
        // app, with isDefault 0 so that choosing it visibly changes the default.
        server.state().table("addresses").add(JSONObject.parseObject("{\"addressId\":\"1102\",\"userID\":\"200\","
                + "\"userName\":\"阿强\",\"mobile\":\"13600000006\",\"province\":\"北京\",\"city\":\"北京市\","
                + "\"district\":\"东城区\",\"detailAddress\":\"东单 2 号\",\"isDefault\":\"0\"}"));
        AddressActivity choose = openList(true);
        RecyclerView rows = choose.findViewById(R.id.rv);
        UserTaps.tap(UserTaps.row(rows, "阿强"));
        // Tapping a row in choose mode ends the list with a result, and choosing also moves the
        // default on the server, as the last two assertions check.
        ShopStandIn.await(choose::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(choose);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("阿强", ((AddressBean) shadow.getResultIntent().getSerializableExtra("addressBean")).getUserName());
        assertEquals("1", address("1102").getString("isDefault"));
        assertEquals("0", address("1101").getString("isDefault"));
    }

    @Test
    public void addWithRegionPickerAndContactThenEditToDefault() throws Exception {
        // Registers PhoneBook under the contacts authority and grants READ_CONTACTS, so the lookup
        // after the contact pick can query it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AddressActivity list = openList(false);
        UserTaps.tap(list.findViewById(R.id.btn_add));
        // The add screen is built from the exact intent the list started, as Android would start
        // it.
        Intent addIntent = Shadows.shadowOf(list).getNextStartedActivity();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class, addIntent).setup().get();

        // the name is missing: caught by the screen, nothing sent
        UserTaps.tap(add.findViewById(R.id.tv_title_text_right));
        // Missing fields are caught on the screen one at a time, name before phone, and the toast
        // is there right after the tap.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.id_consignee_name)).setText("老王");
        UserTaps.tap(add.findViewById(R.id.tv_title_text_right));
        assertEquals("请输入收货人联系方式", ShadowToast.getTextOfLatestToast());

        UserTaps.tap(add.findViewById(R.id.iv_perent));
        // The contact icon sends ACTION_PICK; the result is fed back as contact 7, which PhoneBook
        // maps to its one number.
        Intent pick = Shadows.shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("13700000007", ((EditText) add.findViewById(R.id.id_consignee_mobile)).getText().toString());

        UserTaps.tap(add.findViewById(R.id.id_choose));
        // The region picker is the latest dialog, and its NumberPickers are gathered in view
        // order.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), columns);
        // setValue called from code does not fire the change listener, so pickChanged calls it to
        // refresh the columns after this one.
        columns.get(0).setValue(1);   // 浙江
        pickChanged(columns.get(0));
        columns.get(1).setValue(1);   // 金华市
        pickChanged(columns.get(1));
        // The third column is left at its first entry, which supplies the last part of the
        // expected region text.
        UserTaps.tap(picker.getWindow().getDecorView(), "确定");
        assertEquals("浙江 金华市 婺城区", ((TextView) add.findViewById(R.id.id_address_pcd)).getText().toString());

        ((EditText) add.findViewById(R.id.id_address)).setText("八一北街 5 号");
        UserTaps.tap(add.findViewById(R.id.tv_title_text_right));
        // Saving waits on the server, so the test waits for the screen to finish before it checks
        // the toast and the new row.
        ShopStandIn.await(add::isFinishing);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // Finds the new row by the receiver name and checks every field sent, joined with spaces;
        // isDefault is 0 because the switch was not touched.
        JSONObject added = server.state().find("addresses", "userName", "老王");
        assertEquals("13700000007 浙江 金华市 婺城区 八一北街 5 号 0", added.getString("mobile") + " " + added.getString("province")
                + " " + added.getString("city") + " " + added.getString("district") + " " + added.getString("detailAddress")
                + " " + added.getString("isDefault"));

        // edit it: another phone, and make it the default
        AddressBean bean = new AddressBean();
        // The bean mirrors the saved row and carries its server addressId, so the edit changes
        // that row instead of adding a new one.
        bean.setAddressId(added.getString("addressId"));
        bean.setUserName("老王");
        bean.setMobile("13700000007");
        bean.setProvince("浙江");
        bean.setCity("金华市");
        bean.setDistrict("婺城区");
        bean.setDetailAddress("八一北街 5 号");
        bean.setIsDefault("0");
        // The MOTIFY_ADDRESS flag together with the motify extra opens the add screen in edit
        // mode, filled in from the bean.
        Intent edit = new Intent(list, AddAddressActivity.class).addFlags(AddressActivity.MOTIFY_ADDRESS).putExtra("motify", bean);
        AddAddressActivity modify = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        ((EditText) modify.findViewById(R.id.id_consignee_mobile)).setText("13700000008");
        // Toggling the switch turns the bean's isDefault of 0 into 1.
        UserTaps.tap(modify.findViewById(R.id.default_address_switch));
        UserTaps.tap(modify.findViewById(R.id.tv_title_text_right));
        ShopStandIn.await(modify::isFinishing);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        // No new lookup is made, so these checks expect the server's edit to appear in the same
        // object that find returned.
        assertEquals("13700000008", added.getString("mobile"));
        assertEquals("1", added.getString("isDefault"));
        // Making this address the default takes the mark away from 1100, the user's earlier
        // default.
        assertEquals("0", address("1100").getString("isDefault"));
    }

    /**
     * Walks the views depth first and appends every NumberPicker in layout order; it does not
     * search inside a NumberPicker.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void pickChanged(NumberPicker column) throws Exception {
        // NumberPicker keeps its listener in a private field with no getter, so it is read by
        // reflection; the old value is passed as 0, and a picker with no listener would throw
        // here.
        java.lang.reflect.Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        f.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) f.get(column)).onValueChange(column, 0, column.getValue());
    }
}
