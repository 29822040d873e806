/*
 * A form for creating a shipping address or editing one passed in, with a three-level province,
 * city and district picker and an option to fill the phone number from a contact. The launching
 * intent's flags set the mode. Exactly 200 means edit, which prefills the fields and shows the
 * default-address switch; any other value means add. Saving validates the form, then calls the
 * presenter's add or modify method, and each success shows a toast and finishes. Picking a contact
 * needs READ_CONTACTS, requested through MPermission, whose annotated callbacks either open the
 * picker or show a settings hint.
 */
package cn.fennevel.jkstore.ui.personalcenter.address.addaddress;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.ui.personalcenter.address.switchview.SwitchView;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.City;
import cn.fennevel.jkstore.util.addressutil.District;
import cn.fennevel.jkstore.util.addressutil.Province;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 添加地址
 */

public class AddAddressActivity extends MVPBaseActivity<AddAddressContract.View, AddAddressPresenter> implements AddAddressContract.View {
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.id_consignee_name)
    EditText idConsigneeName;
    @BindView(R.id.id_consignee_mobile)
    EditText idConsigneeMobile;
    @BindView(R.id.id_address_pcd)
    TextView idAddressPcd;
    @BindView(R.id.id_address)
    EditText idAddress;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;
    @BindView(R.id.default_address_switch)
    SwitchView defaultAddressSwitch;
    private static final int TYPE_ADD = 100;
    private static final int TYPE_MOTIFY = 200;
    /**
     * Defaults to add; onSetUpView sets it from the intent flags, and the save handler branches on
     * it.
     */
    private int type = TYPE_ADD;

    /**
     * Read once, when the activity object is constructed, from the application's current user.
     */
    private String userId = StartApp.getApplication().getUser_2().getUserID();
    private String addressId;
    private String userName;
    private String mobile;
    /**
     * Filled either from the edited bean or by the picker. Validation checks only province,
     * because the picker sets all three in one callback and edit mode preloads all three.
     */
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    /**
     * These lists are passed together to the picker as its three levels.
     */
    private ArrayList<Province> provinces;
    private ArrayList<ArrayList<City>> cities;
    private ArrayList<ArrayList<ArrayList<District>>> districts;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        Intent intent = getIntent();
        // getFlags compares the whole flag set, so any other flag added to the intent would make
        // this add mode.
        if (intent.getFlags() == TYPE_MOTIFY) {
            type = TYPE_MOTIFY;
            rlDefaultAddress.setVisibility(View.VISIBLE);
            tvTitleText.setText("修改地址");
            // Province, city and district are kept from the bean, so saving without reopening the
            // picker still passes validation and resends them.
            AddressBean addressBean = (AddressBean) intent.getSerializableExtra("motify");
            addressId = addressBean.getAddressId();
            province = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getDistrict();
            idConsigneeName.setText(addressBean.getUserName());
            idConsigneeMobile.setText(addressBean.getMobile());
            idAddressPcd.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getDistrict());
            idAddress.setText(addressBean.getDetailAddress());
            // Only the string "1" opens the switch; null or any other value leaves it closed.
            if ("1".equals(addressBean.getIsDefault())) {
                defaultAddressSwitch.setOpened(true);
            } else {
                defaultAddressSwitch.setOpened(false);
            }
        } else {
            type = TYPE_ADD;
            rlDefaultAddress.setVisibility(View.GONE);
            tvTitleText.setText("添加新地址");
        }
        tvTitleTextRight.setText("保存");
       setSwitchViewListener();
       initAddressData();
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * 初始化地址联动数据
     */
    private void initAddressData() {
        // A synchronous call on the UI thread. The unchecked casts below depend on the map holding
        // these list types under those keys.
        Map<String, Object> mapAddress = AddressParse.getAllAddressByPickView(context);
        provinces = (ArrayList<Province>) mapAddress.get("1");
        cities = (ArrayList<ArrayList<City>>) mapAddress.get("2");
        districts = (ArrayList<ArrayList<ArrayList<District>>>) mapAddress.get("3");
    }

    @OnClick({R.id.iv_title_back, R.id.tv_title_text_right,R.id.iv_perent,R.id.id_choose, R.id.more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_perent:
                /*
                从手机中获取通讯录
                 */
                if (PermissionUtil.findDeniedPermissions(this, BISIC_PERMISSIONS).isEmpty()) {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                } else {
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                }
                break;
            case R.id.id_choose:
            case R.id.more:
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = provinces.get(options1).getName();
                        // City and district are read through the chosen Province's own nested
                        // lists, not through the cities and districts fields, so both must be in
                        // the same order. For example, wheels 2,0,3 give the third province, its
                        // first city and that city's fourth district.
                        city = provinces.get(options1).getCities().get(option2).getName();
                        district = provinces.get(options1).getCities().get(option2).getDistricts().get(options3).getRegion_name();
                        idAddressPcd.setText(province + " " + city + " " + district);
                    }
                })
                        .setSubmitText("确定")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTitleText("城市选择")//标题
                        .setSubCalSize(18)//确定和取消文字大小
                        .setTitleSize(20)//标题文字大小
                        .setTitleColor(0xff222222)//标题文字颜色
                        .setSubmitColor(0xff222222)//确定按钮文字颜色
                        .setCancelColor(0xff222222)//取消按钮文字颜色
                        .setTitleBgColor(0xffffffff)//标题背景颜色
                        .setBgColor(0xffffffff)//滚轮背景颜色
                        .setContentTextSize(18)//滚轮文字大小
                        .setCyclic(false, false, false)//循环与否
                        .setSelectOptions(0, 0, 0)  //设置默认选中项
                        .setOutSideCancelable(false)//点击外部dismiss
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                pvOptions.setPicker(provinces, cities, districts);//三级选择器
                pvOptions.show();
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_title_text_right:
                // The switch state is read on every save but used only in edit mode.
                boolean isDefault = defaultAddressSwitch.isOpened();
                userName = idConsigneeName.getText().toString().trim();
                mobile = idConsigneeMobile.getText().toString().trim();
                detailAddress = idAddress.getText().toString().trim();
                if (ChactData()){
                    if(type==TYPE_ADD)
                        presenterImpl.AddAddress(userId,userName,mobile,province,city,district,detailAddress,"");
                    else if (type==TYPE_MOTIFY)
                        presenterImpl.ModifyAddress(userId,addressId,userName,mobile,province,city,district,detailAddress,isDefault?"1":"0");
                }
                break;
        }
    }

    /**
     * 检查数据是否完整
     */
    private boolean ChactData() {
        // Checks the fields in order and shows a toast for only the first missing one; for
        // example, an empty name and an empty mobile report only the name. Inputs are trimmed
        // first, so spaces alone count as empty.
        boolean check = false;
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast(this, "请输入收货人姓名");
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToast(this, "请输入收货人联系方式");
        } else if (TextUtils.isEmpty(province)) {
            ToastUtil.showToast(this, "请选择收货地址");
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.showToast(this, "请输入详细地址");
        } else check = true;
        return check;
    }

    /**
     * 监听开关
     */
    private void setSwitchViewListener() {
        defaultAddressSwitch.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(View view) {
                // Each state change the view reports is applied through toggleSwitch; the save
                // handler later reads isOpened.
                defaultAddressSwitch.toggleSwitch(true);
            }

            @Override
            public void toggleToOff(View view) {
                defaultAddressSwitch.toggleSwitch(false);
            }
        });
    }
    @Override
    public void AddAddressSucess() {
        ToastUtil.showToast(this,"添加地址成功");
        // Finishing lets AddressActivity's onResume reload the list when that screen launched this
        // one.
        finish();
    }

    @Override
    public void MotityAddressSucess() {
        ToastUtil.showToast(this,"修改地址成功");
        finish();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK result is treated as a contact pick;
        // this screen starts only that one activity for a result.
        if (resultCode ==RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            // Each phone row of the contact overwrites mobile, so the last number returned ends up
            // in the field. A contact with no numbers leaves the field unchanged.
            while (phone.moveToNext()) {
                mobile = phone
                        .getString(phone
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                idConsigneeMobile.setText(mobile);
            }
            phone.close();
        }
    }

    /*
    权限检测
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    private final String[] BISIC_PERMISSIONS = new String[]{
            Manifest.permission.READ_CONTACTS,
    };

    private void requestBasicPermission(int requestCode, String[] permission) {
        MPermission.with(this)
                .setRequestCode(requestCode)
                .permissions(permission)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermission, which calls the annotated method that matches the code
        // and the outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

     /**
      * Assigned before show, so the button listener dismisses the dialog it belongs to.
      */
     AlertDialog dialog =null;
    private void showChackDailog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("使用此功能需要使用获取通讯录权限，请在设置中打开权限");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so only the close button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

}
