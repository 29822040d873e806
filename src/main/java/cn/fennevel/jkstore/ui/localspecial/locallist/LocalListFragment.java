/*
 * Shows a hidden, slide-in province picker. A RecyclerView lists two header rows, the located
 * province and the hot provinces, and then every province parsed from the address data, sorted by
 * pinyin initial. A letter bar on the side jumps to the first row whose tag matches the touched
 * letter. The host activity gets the instance through create, pushes data with updateData and
 * toggles it with show and hide. Picking any province passes its ad code to the activity's
 * updataAdress and then hides the picker. mSourceDatas holds the header beans and then the
 * provinces in adapter-row order, so the suspension titles and the letter lookup share the
 * adapter's positions.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.localspecial.LocalSpecialActivity;
import cn.fennevel.jkstore.ui.localspecial.locallist.adapter.LocalListAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.decoration.DividerItemDecoration;
import cn.fennevel.jkstore.ui.localspecial.locallist.model.LocalListHeaderBean;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.CommonAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.HeaderRecyclerAndFooterWrapperAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.OnItemClickListener;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.ViewHolder;
import cn.fennevel.jkstore.util.ArrayUtil;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.jkstore.util.indexlib.suspension.ISuspensionInterface;
import cn.fennevel.jkstore.util.indexlib.suspension.SuspensionDecoration;
import cn.fennevel.jkstore.widget.MyLetterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class LocalListFragment extends MVPBaseFragment {
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    private RecyclerView mRv;
    /**
     * Rows in adapter order: the two header beans first, then the sorted provinces appended by
     * initDatas.
     */
    private List<ISuspensionInterface> mSourceDatas;
    private SuspensionDecoration mDecoration;
    private List<Province> mBodyDatas;
    /**
     * Always two beans: index 0 holds the located province (tag "定") and index 1 holds the hot
     * provinces (tag "热").
     */
    private List<ISuspensionInterface> mHeaderDatas;
    private LocalListAdapter mAdapter;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;

    /**
     * Looks the fragment up by tag, so later calls return the existing instance. A new one is
     * added to the layoutId container already hidden, and only show makes it visible.
     */
    public static LocalListFragment create(AppCompatActivity appCompatActivity, @IdRes int layoutId) {
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        LocalListFragment localListFragment = (LocalListFragment) manager.findFragmentByTag("LocalListFragment");
        if (localListFragment == null) {
            localListFragment = new LocalListFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(layoutId, localListFragment, "LocalListFragment");
            transaction.hide(localListFragment);
            transaction.commit();
        }
        return localListFragment;
    }

   /**
    * The data travels as fragment arguments. It is applied at once only when the view already
    * exists; otherwise it stays stored for onSetEntry to read.
    */
   public void updateData(Province localProvince, ArrayList<Province> hotProvinceList) {
       Bundle bundle = new Bundle();
       bundle.putSerializable("localProvince", localProvince);
       bundle.putSerializable("hotProvinces", hotProvinceList);
       setArguments(bundle);
       if (isViewCreated()) {
           onSetEntry();
       }
   }

    public void show(AppCompatActivity appCompatActivity) {
        // Reuses the id of the view's current container so that create finds or places the
        // fragment in the same spot; getView must be non-null here.
        View parent = (View) getView().getParent();
        LocalListFragment localListFragment = create(appCompatActivity, parent.getId());
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_down_in, R.anim.fragment_slide_top_out);
        transaction.show(localListFragment);
        transaction.commit();
    }

    public void hide(AppCompatActivity appCompatActivity) {
        View parent = (View) getView().getParent();
        LocalListFragment localListFragment = create(appCompatActivity, parent.getId());
        FragmentManager manager = appCompatActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setCustomAnimations(R.anim.fragment_slide_top_in, R.anim.fragment_slide_down_out);
        transaction.hide(localListFragment);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only on ACTION_DOWN, so the picker hides once per press instead of on
        // both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            hide((AppCompatActivity) getActivity());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_local_list;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        mlv.setTextDialog(tvIndicator);
        //添加定位城市和热门城市字母索引
        String[] letters = mlv.getLetters();
        // Prepends the located and hot markers to the index bar so touching them can reach header
        // rows 0 and 1.
        String[] a = new String[]{"定", "热"};
        String[] concat = ArrayUtil.concat(a, letters);
        // Copying concat.length - 1 entries drops the final entry of the original letter array, so
        // the bar grows by one entry rather than two.
        String[] newletters = Arrays.copyOf(concat, concat.length - 1);
        mlv.setLetters(newletters);

        mRv = (RecyclerView) getView().findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));

        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<Province> cityListLocal = new ArrayList<>();
        // The suspension tag "定" must equal the prepended index letter, because the letter lookup
        // compares each row's first tag character.
        mHeaderDatas.add(new LocalListHeaderBean(cityListLocal, "当前位置", "定"));//索引栏需要显示的
        List<Province> cityListHot = new ArrayList<>();
        mHeaderDatas.add(new LocalListHeaderBean(cityListHot, "热门省份", "热"));//索引栏需要显示的

        // Headers are added before any province so that list index equals adapter position for the
        // decoration and for scrolling.
        mSourceDatas.addAll(mHeaderDatas);

        // mBodyDatas is still null at this point; initDatas fills it and hands it over through
        // setDatas.
        mAdapter = new LocalListAdapter(context, R.layout.local_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                ((LocalSpecialActivity) getActivity()).updataAdress(mBodyDatas.get(position).getAdCode());
                hide((AppCompatActivity) getActivity());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // An empty listener makes the root clickable, so taps on blank areas are consumed by the
        // picker instead of reaching views beneath it.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {

            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // Header rows are bound by their layout id: the located row shows one name, and
                // the hot row hosts a nested grid of provinces.
                switch (layoutId) {
                    case R.layout.local_item_loca:
                        final LocalListHeaderBean localHeaderBean = (LocalListHeaderBean) o;

                        List<Province> cityList = localHeaderBean.getCityList();
                        // With no located province the row reads "定位失败" and no click listener is
                        // installed in this binding.
                        if (cityList.size() > 0) {
                            holder.setText(R.id.text_city_local, cityList.get(0).getName());
                            holder.setOnClickListener(R.id.text_city_local, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //选择当前定位城市返回
                                    ((LocalSpecialActivity) getActivity()).updataAdress(localHeaderBean.getCityList().get(0).getAdCode());
                                    hide((AppCompatActivity) getActivity());
                                }
                            });
                        } else {
                            holder.setText(R.id.text_city_local, "定位失败");
                        }
                        break;
                    case R.layout.local_item_header:
                        final LocalListHeaderBean headerBean = (LocalListHeaderBean) o;
                        RecyclerView rvCity = holder.getView(R.id.rvCity);
                        rvCity.setAdapter(new CommonAdapter<Province>(context,
                                R.layout.local_item_header_item, headerBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final Province province) {
                                holder.setText(R.id.tvName, province.getName());
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ((LocalSpecialActivity) getActivity()).updataAdress(
                                                province.getAdCode());
                                        hide((AppCompatActivity) getActivity());
                                    }
                                });
                            }
                        });
                        // The hot provinces are laid out three per row.
                        rvCity.setLayoutManager(new GridLayoutManager(context, 3));
                        break;
                    case R.layout.local_item_header_top:
                        holder.setText(R.id.tvCurrent, ((Province)o).getName());
                        break;
                }
            }
        };
        // Header positions 0 and 1 reuse the same bean objects held in mHeaderDatas and
        // mSourceDatas, so onSetEntry's edits show up on rebind.
        mHeaderAdapter.setHeaderView(0, R.layout.local_item_loca, mHeaderDatas.get(0));
        mHeaderAdapter.setHeaderView(1, R.layout.local_item_header, mHeaderDatas.get(1));
        mRv.setAdapter(mHeaderAdapter);
        // The header count passed is the wrapper's header count minus the two header beans. With
        // exactly two headers that is 0, so the decoration treats the header rows as tagged
        // entries of mSourceDatas and draws titles for them. Titles are 35dp tall with 16sp text.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(context, mSourceDatas).setmTitleHeight((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(context.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        //行间距
        mRv.addItemDecoration(new DividerItemDecoration(context, 1));
        // Must run after both adapters exist, because it calls setDatas on mAdapter and refreshes
        // mHeaderAdapter.
        initDatas();
        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the first row whose tag starts with the touched letter. For
                // example, touching "热" matches the hot header at index 1 and scrolls it to the
                // top with no offset. A letter with no row does nothing.
                for (int i = 0; i < mSourceDatas.size(); i++) {
                    ISuspensionInterface entity = mSourceDatas.get(i);
                    String targetStr = String.valueOf(entity.getSuspensionTag().charAt(0));
                    if (TextUtils.equals(s, targetStr)) {
                        ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    private void initDatas() {
        // The comparator fills each province's initial lazily before comparing it.
        // Collections.sort is stable, so provinces that share an initial keep their parsed order.
        mBodyDatas = AddressParse.parseProvince(context);
        // 按拼音首字母排序
        Collections.sort(mBodyDatas, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                getPinYinforLabel(o1);
                getPinYinforLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();

        // Appended after the two header beans, keeping mSourceDatas aligned with the wrapper's
        // rows.
        mSourceDatas.addAll(mBodyDatas);
    }

    /**
     * Sets the initial only when it is empty, so each province is converted once even though the
     * sort compares it many times.
     */
    private void getPinYinforLabel(Province cityBean) {
        if (TextUtils.isEmpty(cityBean.getInitial())) {
            try {
                char c = cityBean.getName().charAt(0);
                // '重' is forced to 'C' instead of taking the first pinyin reading that pinyin4j
                // returns for it.
                if ('重' == c) {
                    cityBean.setInitial(String.valueOf('C'));
                } else {
                    // pinyin4j returns null for a character with no Hanyu reading. The resulting
                    // exception, like the one an empty name raises in charAt, is caught below and
                    // files the province under "#".
                    String pinyin = PinyinHelper.toHanyuPinyinStringArray(c)[0];
                    c = pinyin.toUpperCase().charAt(0);
                    cityBean.setInitial(String.valueOf(c));
                }
            } catch (Exception e) {
                cityBean.setInitial("#");
            }
        }
    }

    @BindView(R.id.mlv)
    MyLetterView mlv;

    @Override
    protected void onSetEntry() {
        // Reads the values stored by updateData; without arguments both stay null and neither
        // header changes.
        Bundle bundle = getArguments();
        Province localProvince = null;
        ArrayList<Province> hotProvinceList = null;
        if (bundle != null) {
            localProvince = (Province) bundle.getSerializable("localProvince");
            hotProvinceList = (ArrayList<Province>) bundle.getSerializable("hotProvinces");
        }
        // 更新本地省份
        if (localProvince != null) {
            // The located list is cleared and refilled in place, so the header bean keeps the same
            // list object.
            LocalListHeaderBean localHeaderBean = (LocalListHeaderBean) mHeaderDatas.get(0);
            localHeaderBean.getCityList().clear();
            localHeaderBean.getCityList().add(localProvince);
            mHeaderAdapter.notifyItemRangeChanged(0, 1);
        }
        // A null or empty hot list leaves the previously shown hot provinces untouched.
        if (hotProvinceList != null && hotProvinceList.size() > 0) {
            // 更新热门省份
            LocalListHeaderBean headerBean = (LocalListHeaderBean) mHeaderDatas.get(1);
            // The hot list is replaced by reference, so later changes to the caller's list reach
            // this header.
            headerBean.setCityList(hotProvinceList);
            mHeaderAdapter.notifyItemRangeChanged(1, hotProvinceList.size());
        }
    }

    @OnClick({R.id.iv_title_back, R.id.ll_area})
    public void onClick(View view) {
        // Only the back arrow has a branch: it hides the picker the same way the back key does.
        switch (view.getId()) {
            case R.id.iv_title_back:
                hide((AppCompatActivity) getActivity());
                break;
        }
    }
}
