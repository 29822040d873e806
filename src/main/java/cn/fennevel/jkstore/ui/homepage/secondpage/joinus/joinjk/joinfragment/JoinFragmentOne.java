/*
 * Drives the first step of a multi-step company application form, backed by a shared
 * JoinFragmentBean that the hosting JoinJkActivity owns. On setup it builds four picture grids,
 * fills every field and grid from the bean, and loads province, city and district lists for an
 * address picker. A radio group switches between two sets of business-information fields and
 * writes the chosen type flag into the bean. Pictures picked from the album are routed into one of
 * the four lists by request code. Pressing next copies the fields back into the bean, has the
 * activity save its cache and then moves to the second fragment.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.JoinFragmentBean;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.JoinJkActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment.pop.CheckCompanyTypePop;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.City;
import cn.fennevel.jkstore.util.addressutil.District;
import cn.fennevel.jkstore.util.addressutil.Province;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.KeyboardUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageSingleWrapper;

import java.util.ArrayList;
import java.util.Map;

public class JoinFragmentOne extends MVPBaseFragment {


    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.tv_choose_company_type)
    TextView tvChooseCompanyType;
    @BindView(R.id.et_company_intro)
    EditText etCompanyIntro;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhone;
    @BindView(R.id.et_company_scale)
    EditText etCompanyScale;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_legal_phone)
    EditText etLegalPhone;
    @BindView(R.id.et_company_email)
    EditText etCompanyEmail;
    @BindView(R.id.rb_permit)
    RadioButton rbPermit;
    @BindView(R.id.rb_credit)
    RadioButton rbCredit;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rv_tax_pic)
    RecyclerView rvTaxPic;
    @BindView(R.id.ll_permit)
    LinearLayout llPermit;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.et_credit_number)
    EditText etCreditNumber;
    @BindView(R.id.et_credit_business_scope)
    EditText etCreditBusinessScope;
    @BindView(R.id.rv_credit_pic)
    RecyclerView rvCreditPic;
    @BindView(R.id.et_organization_number)
    EditText etOrganizationNumber;
    @BindView(R.id.rv_organization_pic)
    RecyclerView rvOrganizationPic;
    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.rv_certificate_pic)
    RecyclerView rvCertificatePic;
    @BindView(R.id.et_business_scope)
    EditText etBusinessScope;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_taxpayer_number)
    EditText etTaxpayerNumber;
    @BindView(R.id.tv_next)
    Button tvNext;

    /**
     * Request codes tell the album picker's result callback which of the four grids asked for a
     * picture. onImageViewClick maps a RecyclerView id to a code, and onAction maps the code back
     * to a list. The values only need to differ from each other.
     */
    private static final int ADD_CERTIFICATE = 100;
    private static final int ADD_ORGANIZATION = 200;
    private static final int ADD_TAX = 300;
    private static final int ADD_CREDIT = 400;


    /**
     * Created on the first company-type click and reused afterwards, so its listener is attached
     * only once.
     */
    private CheckCompanyTypePop checkCompanyTypePop;
    /**
     * Three lists from AddressParse, nested province, then city, then district. They are passed
     * together to the address picker's setPicker.
     */
    private ArrayList<Province> provinces;
    private ArrayList<ArrayList<City>> cities;
    private ArrayList<ArrayList<ArrayList<District>>> districts;
    /**
     * Each adapter is built around the matching picture list below, so any change to a list must
     * be followed by a notify call on its adapter.
     */
    private PicAdapter certificateAdapter;
    private PicAdapter organizationAdapter;
    private PicAdapter taxAdapter;
    private PicAdapter creditAdapter;

    /**
     * Picture lists behind the grids. loadCacheData fills them from the bean, and saveBean copies
     * them back into it.
     */
    private ArrayList<ImageFile> certificatePics;

    private ArrayList<ImageFile> organizationPics;
    private ArrayList<ImageFile> taxPics;
    private ArrayList<ImageFile> creditPics;
    /**
     * Taken from the host activity in loadCacheData and shared with the other steps. This fragment
     * reads from it and writes back to it in place.
     */
    private JoinFragmentBean bean;


    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_join_jk_one;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // initRvPic must run first because loadCacheData clears, fills and notifies the lists and
        // adapters it creates. loadCacheData also checks a radio button before the listener below
        // is attached, so it sets the section visibility itself rather than relying on the
        // listener.
        initRvPic();
        loadCacheData();
        initAddressData();




        // Writes the type flag into the bean as soon as the selection changes. saveBean and
        // loadCacheData read that flag to decide which section's fields to copy. The hidden
        // section keeps its text but is not saved.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int viewId) {
                switch (viewId) {
                    case R.id.rb_credit:
                        bean.setBusinessInformationType("0");//信用代码
                        llPermit.setVisibility(View.GONE);
                        llCredit.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_permit:
                        bean.setBusinessInformationType("1");//执照号码
                        llPermit.setVisibility(View.VISIBLE);
                        llCredit.setVisibility(View.GONE);
                        break;
                }
            }
        });


    }

    /**
     * Sets up four grids of four columns, all wired the same way. In each item listener, a
     * position equal to the list size is treated as the add-picture slot and opens the album. For
     * example, with two pictures, positions 0 and 1 open the detail view and position 2 opens the
     * picker.
     */
    private void initRvPic() {


        certificatePics = new ArrayList<>();
        certificateAdapter = new PicAdapter(context, certificatePics);
        rvCertificatePic.setLayoutManager(new GridLayoutManager(context, 4));
        rvCertificatePic.setAdapter(certificateAdapter);

        certificateAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == certificatePics.size()) {
                    onImageViewClick(rvCertificatePic);
                } else {
                    ImageDetailFragment.show(getChildFragmentManager(), certificatePics, pos);
                }
            }
        });

        // 设置监听器。
        certificateAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                // Removes the picture at the clicked position from the list the adapter shares,
                // then tells the adapter only that row went away.
                certificatePics.remove(position);
                certificateAdapter.notifyItemRemoved(position);
            }
        });


        creditPics = new ArrayList<>();
        creditAdapter = new PicAdapter(context, creditPics);
        rvCreditPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvCreditPic.setAdapter(creditAdapter);

        creditAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == creditPics.size()) {
                    onImageViewClick(rvCreditPic);
                } else {
                    ImageDetailFragment.show(getChildFragmentManager(), creditPics, pos);
                }
            }
        });

        // 设置监听器。
        creditAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                creditPics.remove(position);
                creditAdapter.notifyItemRemoved(position);
            }
        });

        organizationPics = new ArrayList<>();
        organizationAdapter = new PicAdapter(context, organizationPics);
        rvOrganizationPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvOrganizationPic.setAdapter(organizationAdapter);

        organizationAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == organizationPics.size()) {
                    onImageViewClick(rvOrganizationPic);
                } else {
                    ImageDetailFragment.show(getChildFragmentManager(), organizationPics, pos);
                }
            }
        });

        // 设置监听器。
        organizationAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                organizationPics.remove(position);
                organizationAdapter.notifyItemRemoved(position);
            }
        });


        taxPics = new ArrayList<>();
        taxAdapter = new PicAdapter(context, taxPics);
        rvTaxPic.setLayoutManager(new GridLayoutManager(context, 4));
        rvTaxPic.setAdapter(taxAdapter);

        taxAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == taxPics.size()) {
                    onImageViewClick(rvTaxPic);
                } else {
                    ImageDetailFragment.show(getChildFragmentManager(), taxPics, pos);
                }
            }
        });

        // 设置监听器。
        taxAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                taxPics.remove(position);
                taxAdapter.notifyItemRemoved(position);
            }
        });
    }

    private void initAddressData() {
        // The map holds the three nested lists under the keys "1", "2" and "3". The unchecked
        // casts assume each key holds the matching nested list type.
        Map<String, Object> allAddressByPickView = AddressParse.getAllAddressByPickView(context);
        provinces = (ArrayList<Province>) allAddressByPickView.get("1");
        cities = (ArrayList<ArrayList<City>>) allAddressByPickView.get("2");
        districts = (ArrayList<ArrayList<ArrayList<District>>>) allAddressByPickView.get("3");
    }

    @Override
    protected void onSetEntry() {

    }


    @OnClick({R.id.tv_choose_company_type, R.id.tv_choose_address, R.id.tv_next})
    public void onClick(View v) {
        // Hides the soft keyboard before any popup or picker appears, so it does not cover them.
        KeyboardUtil.hideKeywordMethod(getActivity());
        switch (v.getId()) {
            case R.id.tv_choose_company_type://选择企业类型
                // The type listener only updates tvCompanyType; it does not write to the bean.
                if (checkCompanyTypePop == null) {
                    checkCompanyTypePop = new CheckCompanyTypePop(context);
                    checkCompanyTypePop.setOnTypeSelectListener(new CheckCompanyTypePop.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelectListener(String type) {
                            tvCompanyType.setText(type);
                        }
                    });
                }
                checkCompanyTypePop.showAtLocation(getView().getRootView(), Gravity.BOTTOM, 0, 0, 0.3f);
                break;
            case R.id.tv_choose_address://选择地址
                OptionsPickerView pvOptions;
                pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int optionalSize, int options3, View v) {
                        String province = provinces.get(options1).getName();
                        String city = provinces.get(options1).getCities().get(optionalSize).getName();
                        String district = provinces.get(options1).getCities().get(optionalSize).getDistricts().get(options3).getRegion_name();
                        tvAddress.setText(province + " " + city + " " + district);
                    }
                })
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("城市选择")
                        .setSubCalSize(18)
                        .setTitleSize(20)
                        .setTitleColor(0xFF222222)
                        .setSubmitColor(0xFF222222)
                        .setCancelColor(0xFF222222)
                        .setTitleBgColor(0xFFFFFFFF)
                        .setBgColor(0xFFFFFFFF)
                        .setContentTextSize(18)
                        .setCyclic(false, false, false)
                        .setSelectOptions(0, 0, 0)
                        .setOutSideCancelable(false)
                        .isDialog(false)
                        .build();
                // The picker is rebuilt on every click and starts at index 0 in all three columns.
                // The three lists must line up index for index with provinces.
                pvOptions.setPicker(provinces, cities, districts);
                pvOptions.show();
                break;
            case R.id.tv_next://下一步
                // saveBean runs before saveCache so the cache holds the current field values, and
                // only then does the activity switch to the second step. The cast assumes the host
                // activity is JoinJkActivity.
                saveBean();
                JoinJkActivity joinJkActivity = (JoinJkActivity) getActivity();
                joinJkActivity.saveCache();
                joinJkActivity.toSecondFragment();

                break;


        }
    }


    /**
     * Opens the album for one picture, with a camera option. The grid's view id picks the request
     * code. Any other id leaves the code at 0, which matches no case in onAction, so the picked
     * picture is dropped.
     */
    public void onImageViewClick(View view) {
        ImageSingleWrapper wrapper = Album.image(this)
                .singleChoice()
                .camera(true)// 设置是否有拍照功能。
                .columnCount(4);
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.rv_certificate_pic:
                requestCode = ADD_CERTIFICATE;
                break;
            case R.id.rv_organization_pic:
                requestCode = ADD_ORGANIZATION;
                break;
            case R.id.rv_tax_pic:
                requestCode = ADD_TAX;
                break;
            case R.id.rv_credit_pic:
                requestCode = ADD_CREDIT;
                break;
        }

        wrapper
                .requestCode(requestCode)// 设置主动传入的请求码。
                .onResult(new Action<ArrayList<AlbumFile>>() {// 正常结束。

                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        // singleChoice is set, so only the first entry of the result is used. Only
                        // the file path is kept, wrapped in a new ImageFile.
                        AlbumFile albumFile = result.get(0);
                        String path = albumFile.getPath();
                        ImageFile imageFile = new ImageFile();
                        imageFile.setImgPath(path);
                        switch (requestCode) {
                            case ADD_CERTIFICATE:
                                certificatePics.add(imageFile);
                                // Refreshes the whole grid rather than one row, which also redraws
                                // the trailing add slot after the new picture.
                                certificateAdapter.notifyDataSetChanged();
                                break;
                            case ADD_ORGANIZATION:
                                organizationPics.add(imageFile);
                                organizationAdapter.notifyDataSetChanged();
                                break;
                            case ADD_TAX:
                                taxPics.add(imageFile);
                                taxAdapter.notifyDataSetChanged();
                                break;
                            case ADD_CREDIT:
                                creditPics.add(imageFile);
                                creditAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                })
                .start();
    }


    private void loadCacheData() {
        // Reads the shared bean from the host activity; this requires the fragment to be attached
        // to a JoinJkActivity.
        JoinJkActivity joinJkActivity = (JoinJkActivity) getActivity();
        bean = joinJkActivity.getJoinJKBean();


        String companyName = bean.getCompanyName();
        etCompanyName.setText(companyName);
        // Each setSelection to the text length puts the cursor at the end of the restored value.
        etCompanyName.setSelection(etCompanyName.getText().length());


        etCompanyAddress.setText(bean.getCompanyAddress());
        etCompanyAddress.setSelection(etCompanyAddress.getText().length());
        etCompanyIntro.setText(bean.getCompanyInfo());
        etCompanyIntro.setSelection(etCompanyIntro.getText().length());
        etCompanyPhone.setText(bean.getCompanyPhone());
        etCompanyPhone.setSelection(etCompanyPhone.getText().length());
        etCompanyScale.setText(bean.getCompanySize());
        etCompanyScale.setSelection(etCompanyScale.getText().length());
        etLegalName.setText(bean.getName());
        etLegalName.setSelection(etLegalName.getText().length());
        etLegalPhone.setText(bean.getPhoneNumber());
        etLegalPhone.setSelection(etLegalPhone.getText().length());
        etCompanyEmail.setText(bean.getEmail());
        etCompanyEmail.setSelection(etCompanyEmail.getText().length());


        // Sets add_photo as the error placeholder on ImageLoadUtil's default config before the
        // grids are refilled.
        ImageLoadUtil.getDefaultConfig().setErrorHolder(R.drawable.add_photo);
        // Only the exact string "1" selects the permit section. null, "0" or any other value falls
        // to the credit section, because TextUtils.equals is null-tolerant.
        if (TextUtils.equals("1", bean.getBusinessInformationType())) {//得到执照号码

            rbPermit.setChecked(true);
            llPermit.setVisibility(View.VISIBLE);
            llCredit.setVisibility(View.GONE);

            etCertificateNumber.setText(bean.getBusinessLicenseNumber());
            etCertificateNumber.setSelection(bean.getBusinessLicenseNumber().length());
            etBusinessScope.setText(bean.getBusinessRange());
            etBusinessScope.setSelection(etBusinessScope.getText().length());
            // Clearing before addAll stops pictures from being added twice if this runs again. The
            // bean's lists are copied into the fragment's own lists, not shared with them.
            certificatePics.clear();
            certificatePics.addAll(bean.getBusinessCertificates());
            certificateAdapter.notifyDataSetChanged();

            etOrganizationNumber.setText(bean.getOrganizationCode());
            etOrganizationNumber.setSelection(etOrganizationNumber.getText().length());
            organizationPics.clear();
            organizationPics.addAll(bean.getOrganizationCertificates());
            organizationAdapter.notifyDataSetChanged();

            etTaxNumber.setText(bean.getTaxNumber());
            etTaxNumber.setSelection(etTaxNumber.getText().length());
            etTaxpayerNumber.setText(bean.getTaxpayerNumber());
            etTaxpayerNumber.setSelection(etTaxpayerNumber.getText().length());
            taxPics.clear();
            taxPics.addAll(bean.getTaxpayerCertificates());
            taxAdapter.notifyDataSetChanged();
        } else {
            // In this branch the permit fields and their three grids are left empty, even if the
            // bean holds permit data.
            rbCredit.setChecked(true);
            llPermit.setVisibility(View.GONE);
            llCredit.setVisibility(View.VISIBLE);
            etCreditBusinessScope.setText(bean.getBusinessRange());
            etCreditBusinessScope.setSelection(etCreditBusinessScope.getText().length());
            etCreditNumber.setText(bean.getCreditCode());
            creditPics.clear();
            creditPics.addAll(bean.getCredentials());
            creditAdapter.notifyDataSetChanged();
        }


    }


    private void saveBean() {
        // Common fields are always saved, trimmed of surrounding whitespace.
        bean.setCompanyName(etCompanyName.getText().toString().trim());
        bean.setCompanyAddress(etCompanyAddress.getText().toString().trim());
        bean.setCompanyInfo(etCompanyIntro.getText().toString().trim());
        bean.setCompanyPhone(etCompanyPhone.getText().toString().trim());
        bean.setCompanySize(etCompanyScale.getText().toString().trim());
        bean.setName(etLegalName.getText().toString().trim());
        bean.setPhoneNumber(etLegalPhone.getText().toString().trim());
        bean.setEmail(etCompanyEmail.getText().toString().trim());


        // Only the section matching the current type flag is copied. The other section's values in
        // the bean stay as they were; for example, a license number saved earlier survives a
        // switch to the credit section.
        if (TextUtils.equals("1", bean.getBusinessInformationType())) {//得到执照号码
            // The bean's lists are changed in place through their getters: cleared, then refilled
            // from the fragment's lists.
            bean.getBusinessCertificates().clear();
            bean.getBusinessCertificates().addAll(certificatePics);
            bean.getTaxpayerCertificates().clear();
            bean.getTaxpayerCertificates().addAll(taxPics);
            bean.getOrganizationCertificates().clear();
            bean.getOrganizationCertificates().addAll(organizationPics);

            bean.setBusinessLicenseNumber(etCertificateNumber.getText().toString().trim());
            bean.setBusinessRange(etBusinessScope.getText().toString().trim());
            bean.setOrganizationCode(etOrganizationNumber.getText().toString().trim());
            bean.setTaxNumber(etTaxNumber.getText().toString().trim());
            bean.setTaxpayerNumber(etTaxpayerNumber.getText().toString().trim());
        } else {

            bean.setCreditCode(etCreditNumber.getText().toString().trim());
            // Both branches write businessRange, but from different EditTexts, so the branch that
            // was saved last decides the stored value.
            bean.setBusinessRange(etCreditBusinessScope.getText().toString().trim());
            bean.getCredentials().clear();
            bean.getCredentials().addAll(creditPics);
        }
    }


}
