/*
 * Drives a product filter panel inside a given view. It binds that view's widgets, asks for the
 * device location to fill the area toggle, and sets up three single-choice grids (service,
 * province and city), tracking each selection by index. Choosing a province fills the city grid
 * from that province. Both the province and city grids show six entries until their header is
 * tapped. Commit turns the service type, price bounds and region id into a call on
 * OnScreenCommitListener, and reset clears all of them. onDestroy passes on to the location
 * helper.
 */
package cn.fennevel.jkstore.ui.screengood.slidehepler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.screengood.choosepop.ChooseAdapter;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.City;
import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.locationlib.LocationHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

public class SlideHelper implements AMapLocationListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.rv_price_range)
    RecyclerView rvPriceRange;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_area)
    AppCompatCheckedTextView tvArea;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    private Context context;
    private ArrayList<ScreenServiceBean> serviceBeens;
    private ChooseAdapter<ScreenServiceBean> serviceBeanChooseAdapter;
    /**
     * Index into serviceBeens of the selected service, or -1 for none.
     */
    private int servicePosition = -1;
    private ArrayList<Province> provinces;
    private ChooseAdapter<Province> provinceChooseAdapter;
    /**
     * Index into provinces of the selected province, or -1 for none.
     */
    private int provincePosition = -1;
    private ArrayList<City> cities;
    private ChooseAdapter<City> cityChooseAdapter;
    /**
     * Index into cities, which holds only the current province's cities, or -1 for none. It is
     * reset each time the province changes.
     */
    private int cityPositio = -1;
    private LocationHelper locationHelper;
    private String maxPrice;
    private String minPrice;
    private OnScreenCommitListener onScreenCommitListener;

    public OnScreenCommitListener getOnScreenCommitListener() {
        return onScreenCommitListener;
    }

    public void setOnScreenCommitListener(OnScreenCommitListener onScreenCommitListener) {
        this.onScreenCommitListener = onScreenCommitListener;
    }

    /**
     * Views are bound before setUpView runs, because setUpView uses them at once.
     */
    public SlideHelper(View view) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        setUpView();
    }

    private void setUpView() {
        //开启定位
        locationHelper = new LocationHelper(context, this);
        // A request starts here; its result arrives later in onLocationChanged, which sets the
        // area toggle's text.
        locationHelper.startLocation();

        /**
         * 门店服务列表初始化
         */
        serviceBeens = new ArrayList<>();
        //包邮和满减
        serviceBeens.add(new ScreenServiceBean("包邮" , "1" ));
        // The type strings "1" and "2" are what commit passes as type.
        serviceBeens.add(new ScreenServiceBean("满减" , "2" ));
        rvService.setLayoutManager(new GridLayoutManager(context, 3));
        serviceBeanChooseAdapter = new ChooseAdapter<>(context, serviceBeens);
        rvService.setAdapter(serviceBeanChooseAdapter);
        serviceBeanChooseAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ScreenServiceBean screenServiceBean = serviceBeens.get(position);
                // Tapping the selected service again unselects it; any other tap moves the
                // selection. For example, tapping 0 then 1 leaves only 1 checked with
                // servicePosition 1; tapping 1 again sets it to -1.
                if (servicePosition == position) {
                    screenServiceBean.setChecked(false);
                    servicePosition = -1;
                    serviceBeanChooseAdapter.notifyDataSetChanged();
                } else {
                    screenServiceBean.setChecked(true);
                    if (servicePosition != -1) {
                        ScreenServiceBean bean = serviceBeens.get(servicePosition);
                        bean.setChecked(false);
                    }
                    servicePosition = position;
                    serviceBeanChooseAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 地址初始化
         */
        provinces = AddressParse.getAllAddress(context);
        // The adapter shares the provinces list rather than a copy, so checks set on provinces
        // show after a notify.
        provinceChooseAdapter = new ChooseAdapter<>(context, provinces);

        rvProvince.setLayoutManager(new GridLayoutManager(context, 3));
        rvProvince.setAdapter(provinceChooseAdapter);
        //默认向下和6条
        if (provinces.size() > 6) {
            Drawable more = ContextCompat.getDrawable(context, R.drawable.icon_down_search);
            more.setBounds(0, 0, more.getIntrinsicWidth(), more.getIntrinsicHeight());
            tvProvince.setCompoundDrawables(null, null, more, null);
            provinceChooseAdapter.setMaxCount(6);
        } else if (provinces.size() <= 6) {
            tvProvince.setCompoundDrawables(null, null, null, null);
        }
        provinceChooseAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Picking a province unchecks the located-city toggle, so commit uses the chosen
                // province or city instead of the location.
                tvArea.setChecked(false);
                // cities is emptied first and refilled only if a new province is chosen.
                cities.clear();
                //这个位置之前是否有点击过,相同的话
                if (position == provincePosition) {
                    provinces.get(position).setChecked(false);
                    if (cityPositio != -1) {
                        provinces.get(position).getCities().get(cityPositio).setChecked(false);
                    }
                    provincePosition = -1;
                    cityPositio = -1;
                    cities.clear();
                    tvCity.setVisibility(View.GONE);
                    cityChooseAdapter.notifyDataSetChanged();
                    provinceChooseAdapter.notifyDataSetChanged();
                } else {
                    provinces.get(position).setChecked(true);
                    if (provincePosition != -1) {
                        provinces.get(provincePosition).setChecked(false);
                    }
                    // The old city is unchecked through the old province's list, so this must run
                    // before provincePosition is overwritten below.
                    if (cityPositio != -1) {
                        provinces.get(provincePosition).getCities().get(cityPositio).setChecked(false);
                        cityPositio = -1;
                    }
                    provincePosition = position;
                    provinceChooseAdapter.notifyDataSetChanged();
                    rvProvince.requestLayout();
                    ArrayList<City> c = provinces.get(position).getCities();
                    // A province with a null or empty city list hides the city header and leaves
                    // the grid empty.
                    if (c != null && c.size() > 0) {
                        cities.addAll(c);
                        cityChooseAdapter.notifyDataSetChanged();
                        tvCity.setVisibility(View.VISIBLE);
                        // Cities use the same six-entry cap and arrow rule as provinces.
                        if (cities.size() > 6) {
                            cityChooseAdapter.setMaxCount(6);
                            Drawable more = ContextCompat.getDrawable(SlideHelper.this.context, R.drawable.icon_down_search);
                            more.setBounds(0, 0, more.getIntrinsicWidth(), more.getIntrinsicHeight());
                            tvCity.setCompoundDrawables(null, null, more, null);
                        } else if (cities.size() <= 6) {
                            tvCity.setCompoundDrawables(null, null, null, null);
                        }
                    } else {
                        tvCity.setVisibility(View.GONE);
                        cityChooseAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        /**
         * 城市初始化
         */
        cities = new ArrayList<>();
        cityChooseAdapter = new ChooseAdapter<>(context, cities);
        rvCity.setLayoutManager(new GridLayoutManager(context, 3));
        rvCity.setAdapter(cityChooseAdapter);
        cityChooseAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same toggle rule as the service grid: tapping the selected city unselects it,
                // and any other tap moves the selection.
                if (cityPositio == position) {
                    cities.get(position).setChecked(false);
                    cityPositio = -1;
                    cityChooseAdapter.notifyDataSetChanged();
                } else {
                    if (cityPositio != -1) {
                        cities.get(cityPositio).setChecked(false);
                    }
                    cityPositio = position;
                    cities.get(position).setChecked(true);
                    cityChooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({2131820806, 2131820801, 2131821113, 2131821468, 2131821470, 2131821472, 2131821065, 2131821467})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                // Checking the area toggle clears the province and city selection, so that the
                // located city takes their place. Unchecking it leaves the grids as they are.
                if (!tvArea.isChecked()) {
                    tvArea.setChecked(true);
                    initAreaList();
                } else {
                    tvArea.setChecked(false);
                }
                break;
            case R.id.tv_start_location:
                // Asks for the location again; onLocationChanged handles the result.
                locationHelper.startLocation();
                break;
            case R.id.tv_province:
                // A getItemCount below the list size means the grid is capped, so the tap shows
                // every entry with an up arrow; otherwise the grid collapses back to six. With 34
                // provinces, taps switch between 6 and 34 entries.
                if (provinceChooseAdapter.getItemCount() < provinces.size()) {
                    provinceChooseAdapter.setMaxCount(provinces.size());
                    Drawable less = ContextCompat.getDrawable(context, R.drawable.icon_top);
                    less.setBounds(0, 0, less.getIntrinsicWidth(), less.getIntrinsicHeight());
                    tvProvince.setCompoundDrawables(null, null, less, null);
                } else if (provinces.size() > 6) {
                    provinceChooseAdapter.setMaxCount(6);
                    Drawable more = ContextCompat.getDrawable(context, R.drawable.icon_down_search);
                    more.setBounds(0, 0, more.getIntrinsicWidth(), more.getIntrinsicHeight());
                    tvProvince.setCompoundDrawables(null, null, more, null);
                }
                provinceChooseAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_city:
                // Same expand and collapse rule, applied to the current province's cities.
                if (cityChooseAdapter.getItemCount() < cities.size()) {
                    cityChooseAdapter.setMaxCount(cities.size());
                    Drawable less = ContextCompat.getDrawable(context, R.drawable.icon_top);
                    less.setBounds(0, 0, less.getIntrinsicWidth(), less.getIntrinsicHeight());
                    tvCity.setCompoundDrawables(null, null, less, null);
                } else if (cities.size() > 6) {
                    cityChooseAdapter.setMaxCount(6);
                    Drawable more = ContextCompat.getDrawable(context, R.drawable.icon_down_search);
                    more.setBounds(0, 0, more.getIntrinsicWidth(), more.getIntrinsicHeight());
                    tvCity.setCompoundDrawables(null, null, more, null);
                }
                cityChooseAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_reset:
                //重置选择
                tvArea.setChecked(false);
                if (servicePosition != -1) {
                    serviceBeens.get(servicePosition).setChecked(false);
                }
                servicePosition = -1;
                serviceBeanChooseAdapter.notifyDataSetChanged();
                etMaxPrice.setText("");
                etMinPrice.setText("");
                initAreaList();
                break;
            case R.id.btn_commit:
                if (onScreenCommitListener != null) {
                    //判断数据
                    String type = null;
                    if (servicePosition != -1) {
                        type = serviceBeens.get(servicePosition).getType();
                    }
                    //最大值最小值判断
                    double maxPrice = 0;
                    double minPrice = 0;
                    // Each field is read on its own; one that is empty or fails to parse stays 0.
                    try {
                        maxPrice = Double.parseDouble(etMaxPrice.getText().toString());
                    } catch (NumberFormatException e) {
                    }
                    try {
                        minPrice = Double.parseDouble(etMinPrice.getText().toString());
                    } catch (NumberFormatException e) {
                    }
                    // Swaps so min never exceeds max, and writes the swap back to the fields. Max
                    // 50 and min 100 become max 100.0 and min 50.0. A min without a max has no
                    // upper bound.
                    if (maxPrice != 0 && maxPrice < minPrice) {
                        double temp = maxPrice;
                        maxPrice = minPrice;
                        minPrice = temp;
                        etMaxPrice.setText(String.valueOf(maxPrice));
                        etMinPrice.setText(String.valueOf(minPrice));
                    }
                    // The region source is chosen in order: the checked area toggle, then the
                    // city, then the province. The toggle's text is matched by name against every
                    // province's cities, and the last match wins; if nothing matches, regionId
                    // stays null.
                    String regionId = null;
                    if (tvArea.isChecked()) {
                        String trim = tvArea.getText().toString();
                        for (int position = 0;position < provinces.size();position++){
                            // This local cities shadows the field and holds each province's own
                            // list in turn.
                            ArrayList<City> cities = provinces.get(position).getCities();
                            for (int position1 = 0;position1 < cities.size();position1++){
                                City city = cities.get(position1);
                                if (TextUtils.equals(city.getName(),trim)){
                                    regionId = city.getRegion_id();
                                }
                            }

                        }
                    } else if (cityPositio != -1) {
                        regionId = cities.get(cityPositio).getRegion_id();

                    } else if (provincePosition != -1) {
                        regionId = provinces.get(provincePosition).getRegion_id();
                    }
                    // With nothing set, the listener gets a cancel. Prices are sent only when
                    // either is nonzero, as String.valueOf of a double, for example "100.0"; a
                    // max of 0 is sent as none.
                    if (maxPrice == 0 && minPrice == 0 && type == null && regionId == null) {
                        onScreenCommitListener.onScreenCancel();
                    } else if (maxPrice == 0 && minPrice == 0) {
                        onScreenCommitListener.onScreenCommit(type, null, null, regionId);
                    } else {
                        // If only a max is given, min is still sent, as "0.0". For example, max
                        // 100 with an empty min sends "100.0" and "0.0".
                        onScreenCommitListener.onScreenCommit(type, maxPrice == 0 ? null : String.valueOf(maxPrice), String.valueOf(minPrice), regionId);
                    }

                }
                break;
            default:
                break;
        }

    }

    public void onDestroy() {
        // Passes on to the location helper so it can release the location request.
        locationHelper.onDestroy();
    }

    /**
     * Clears the province and city selection and hides the city header. It also collapses the
     * province grid to six with a down arrow, whatever the number of provinces. The city is
     * unchecked before cities is cleared, because cityPositio indexes that list.
     */
    private void initAreaList() {
        if (provincePosition != -1) {
            provinces.get(provincePosition).setChecked(false);
        }
        provinceChooseAdapter.setMaxCount(6);
        Drawable more = ContextCompat.getDrawable(context, R.drawable.icon_down_search);
        more.setBounds(0, 0, more.getIntrinsicWidth(), more.getIntrinsicHeight());
        tvProvince.setCompoundDrawables(null, null, more, null);
        provinceChooseAdapter.notifyDataSetChanged();
        if (cityPositio != -1) {
            cities.get(cityPositio).setChecked(false);
        }
        provincePosition = -1;
        cityPositio = -1;
        cities.clear();
        tvCity.setVisibility(View.GONE);
        cityChooseAdapter.notifyDataSetChanged();
        provinceChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                String s = aMapLocation.getCity();
                tvArea.setText(s);
            } else {
                //定位失败
                Log.e("zhangsan", "error" + aMapLocation.getErrorInfo());
                Log.e("zhangsan", "error" + aMapLocation.getErrorCode());
                ToastUtil.showToast(context, "定位失败，请重试");
            }
        } else {
            ToastUtil.showToast(context, "定位失败，请重试");
        }
    }

    /**
     * onScreenCommit gets null for any unset type, price or region. onScreenCancel is called
     * instead when nothing at all is set.
     */
    public interface OnScreenCommitListener {
        void onScreenCommit(String type, String maxPrice, String minPrice, String regionId);

        void onScreenCancel();
    }
}
