/*
 * Shows a full-screen overlay for picking a province, with a current-location header, a
 * hot-province grid and an alphabetically indexed body list. create adds one hidden instance under
 * a fixed tag, while show and hide toggle it with slide animations. updateData supplies the
 * location and hot entries, which onSetEntry pushes into the two headers. onSetUpView builds the
 * header-wrapped adapter, the sticky title decoration and the side letter bar. Any pick from
 * either header or the body goes to the SelfRefreshData given to show, is written into tvArea, and
 * closes the overlay.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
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
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfRefreshData;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.adapter.SelfLocalListAdapter;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.decoration.SelfDividerItemDecoration;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.model.SelfLocalListHeaderBean;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfCommonAdapter;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfHeaderRecyclerAndFooterWrapperAdapter;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfOnItemClickListener;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfViewHolder;
import cn.fennevel.supportselflib.util.SelfArrayUtil;
import cn.fennevel.supportselflib.util.addressutil.Province;
import cn.fennevel.supportselflib.util.addressutil.SelfAddressParse;
import cn.fennevel.supportselflib.util.indexlib.suspension.SelfISuspensionInterface;
import cn.fennevel.supportselflib.util.indexlib.suspension.SelfSuspensionDecoration;
import cn.fennevel.supportselflib.util.widget.SelfMyLetterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SelfLocalListFragment extends MVPBaseFragment {
    @BindView(R.id.mlv)
    SelfMyLetterView mlv;
    @BindView(R.id.ivArea)
    ImageView ivArea;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tvTitleText)
    TextView tvTitleText;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tvIndicator)
    TextView tvIndicator;
    /**
     * Receiver of every pick. It is set only by show, so a pick made before show was called on
     * this instance would dereference null.
     */
    private SelfRefreshData fragment;

    /**
     * Returns the instance registered under the tag, or adds a new one hidden into contentId.
     * Repeated calls therefore yield the same fragment.
     */
    public static SelfLocalListFragment create(AppCompatActivity activity, @IdRes int contentId) {
        FragmentManager fm = activity.getSupportFragmentManager();
        SelfLocalListFragment fragment = (SelfLocalListFragment) fm.findFragmentByTag("SelfLocalListFragment");
        if (fragment == null) {
            fragment = new SelfLocalListFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(contentId, fragment, "SelfLocalListFragment");
            transaction.hide(fragment);
            // at once: a second call before a later commit ran would add a second copy
            transaction.commitNow();
        }

        return fragment;
    }


    /**
     * Values are kept in the arguments. If the view already exists they are applied now; otherwise
     * they wait until onSetEntry reads them.
     */
    public void updateData(Province localProvince, ArrayList<Province> hotProvinces) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("localProvince", localProvince);
        bundle.putSerializable("hotProvinces", hotProvinces);
        setArguments(bundle);
        if (isViewCreated()) {
            onSetEntry();
        }
    }

    /**
     * The argument is cast to SelfRefreshData, so it must implement that interface or this throws.
     * Work is posted to the decor view so it runs after the current message.
     */
    public void show(final AppCompatActivity activity, Fragment fragment) {
        this.fragment = (SelfRefreshData) fragment;
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // The container id is taken from the parent of this fragment's own root view, so
                // this instance must already have a view when the post runs.
                View view = (View) getView().getParent();
                SelfLocalListFragment fragment = create(activity, view.getId());
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.setCustomAnimations(R.anim.spsf_fragment_slide_down_in, R.anim.spsf_fragment_slide_top_out);
                transaction.show(fragment);
                transaction.commit();
            }
        });
    }

    public void hide(AppCompatActivity activity) {
        View view = (View) getView().getParent();
        // Uses the same tag lookup as show, so the fragment hidden is the one that was shown.
        // commit is asynchronous, unlike the commitNow in create.
        SelfLocalListFragment fragment = create(activity, view.getId());
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.spsf_fragment_slide_top_in, R.anim.spsf_fragment_slide_down_out);
        transaction.hide(fragment);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed only on ACTION_DOWN, closing the overlay instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            hide((AppCompatActivity) getActivity());
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    private SelfLocalListAdapter mAdapter;
    private SelfHeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Province rows of the body list, sorted by initial. This field stays null until initDatas
     * runs.
     */
    private List<Province> mBodyDatas;
    private RecyclerView mRv;
    private SelfSuspensionDecoration mDecoration;
    /**
     * Header beans first, then body rows, in adapter position order. Both the decoration and the
     * letter bar rely on this order.
     */
    private List<SelfISuspensionInterface> mSourceDatas;
    /**
     * Exactly two entries: index 0 is the current location and index 1 is the hot provinces.
     */
    private List<SelfISuspensionInterface> mHeaderDatas;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_activity_local_list;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        mlv.setTextDialog(tvIndicator);
        String[] letters = mlv.getLetters();
        String[] mList = {"定", "热"};
        // Two letters are prepended and then the last is dropped. For example, ["A","B","#"]
        // becomes ["定","热","A","B","#"] and then ["定","热","A","B"].
        letters = SelfArrayUtil.concat(mList, letters);
        letters = Arrays.copyOf(letters, letters.length - 1);
        mlv.setLetters(letters);
        mRv = (RecyclerView) getView().findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mSourceDatas = new ArrayList<>();
        mHeaderDatas = new ArrayList<>();
        List<Province> locationCity = new ArrayList<>();
        // The tags "定" and "热" match the two prepended letters, so touching them scrolls to these
        // headers.
        mHeaderDatas.add(new SelfLocalListHeaderBean(locationCity, "当前位置", "定"));
        List<Province> hotCitys = new ArrayList<>();
        mHeaderDatas.add(new SelfLocalListHeaderBean(hotCitys, "热门省份", "热"));
        mSourceDatas.addAll(mHeaderDatas);
        // mBodyDatas is still null here; initDatas later supplies the rows through setDatas.
        mAdapter = new SelfLocalListAdapter(context, R.layout.spsf_local_item_select_city, mBodyDatas);
        mAdapter.setOnItemClickListener(new SelfOnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The position is used directly as an index into mBodyDatas.
                fragment.updataAdress(mBodyDatas.get(position).getAdCode(), mBodyDatas.get(position).getRegion_name());
                tvArea.setText(mBodyDatas.get(position).getRegion_name());
                hide((AppCompatActivity) getActivity());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        // An empty listener makes the root clickable, so touches on the overlay are consumed
        // instead of reaching views beneath it.
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mHeaderAdapter = new SelfHeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(SelfViewHolder holder, int headerPos, final int layoutId, Object o) {
                // Dispatches on layout id. Only the loca and header layouts are registered through
                // setHeaderView below, so the header_top branch runs only if that layout is
                // registered elsewhere.
                if (layoutId == R.layout.spsf_local_item_header) {
                    final SelfLocalListHeaderBean meituanHeaderBean = (SelfLocalListHeaderBean) o;
                    RecyclerView rvCity = holder.getView(R.id.rvCity);
                    rvCity.setAdapter(new SelfCommonAdapter<Province>(context, R.layout.spsf_local_item_header_item, meituanHeaderBean.getCityList()) {
                        @Override
                        public void convert(SelfViewHolder holder, final Province o) {
                            holder.setText(R.id.tvName, o.getName());
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    fragment.updataAdress(o.getAdCode(), o.getRegion_name());
                                    tvArea.setText(o.getRegion_name());
                                    hide((AppCompatActivity) getActivity());
                                }
                            });
                        }
                    });
                    // Hot provinces are shown as a grid three columns wide.
                    rvCity.setLayoutManager(new GridLayoutManager(context, 3));
                } else if (layoutId == R.layout.spsf_local_item_header_top) {
                    Province localListTopHeaderBean = (Province) o;
                    holder.setText(R.id.tvCurrent, localListTopHeaderBean.getName());
                } else if (layoutId == R.layout.spsf_local_item_loca) {
                    final SelfLocalListHeaderBean localHeaderBean = (SelfLocalListHeaderBean) o;
                    List<Province> cityList = localHeaderBean.getCityList();
                    // An empty location list shows the failure text with no click handler.
                    // Otherwise the city code is displayed, but the click reports the adcode and
                    // region name.
                    if (cityList.size() > 0) {
                        holder.setText(R.id.text_city_local, cityList.get(0).getCityCode());
                        holder.setOnClickListener(R.id.text_city_local, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fragment.updataAdress(localHeaderBean.getCityList().get(0).getAdCode(), localHeaderBean.getCityList().get(0).getRegion_name());
                                tvArea.setText(localHeaderBean.getCityList().get(0).getRegion_name());
                                hide((AppCompatActivity) getActivity());
                            }
                        });
                    } else {
                        holder.setText(R.id.text_city_local, "定位失败");
                    }

                }

            }
        };
        mHeaderAdapter.setHeaderView(0, R.layout.spsf_local_item_loca, mHeaderDatas.get(0));//当前位置
        mHeaderAdapter.setHeaderView(1, R.layout.spsf_local_item_header, mHeaderDatas.get(1));
        mRv.setAdapter(mHeaderAdapter);

        // Title heights of 35dp and a font size of 16sp are converted to pixels. The header count
        // passed is the wrapper's header count minus the header beans already in mSourceDatas, so
        // they are not counted twice. It is 0 if the wrapper reports the two headers set above.
        mDecoration = new SelfSuspensionDecoration(context, mSourceDatas)
                .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
                .setColorTitleBg(0xffefefef)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(context.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        mRv.addItemDecoration(mDecoration);
        mRv.addItemDecoration(new SelfDividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // Must run after mAdapter and mHeaderAdapter exist, because initDatas writes to both.
        initDatas();
        mlv.setOnTouchingLetterChangedListener(new SelfMyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A linear scan scrolls to the first item whose tag begins with the touched
                // letter. The index doubles as the adapter position because headers come first. No
                // match leaves the list where it is.
                for (int i = 0; i < mSourceDatas.size(); i++) {
                    SelfISuspensionInterface checkAble = mSourceDatas.get(i);
                    String letters = String.valueOf(checkAble.getSuspensionTag().charAt(0));
                    if (TextUtils.equals(s, letters)) {
                        ((LinearLayoutManager) mRv.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

    }

    /**
     * Called once from onSetUpView. A second call would append the body rows to mSourceDatas
     * again.
     */
    private void initDatas() {
        mBodyDatas = SelfAddressParse.parseProvince(context);
        //按拼音首字母排序
        Collections.sort(mBodyDatas, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                // Initials are computed lazily inside the comparator; getPinYinforLabel skips any
                // bean that already has one.
                getPinYinforLabel(o1);
                getPinYinforLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        mAdapter.setDatas(mBodyDatas);
        mHeaderAdapter.notifyDataSetChanged();
        mSourceDatas.addAll(mBodyDatas);
    }


    private void getPinYinforLabel(Province bean) {
        if (TextUtils.isEmpty(bean.getInitial())) {
            try {
                char c = bean.getName().charAt(0);
                // '重' has more than one reading, so it is fixed to C instead of taking the first
                // pinyin entry.
                if ('重' == c) {
                    bean.setInitial(String.valueOf('C'));
                    return;
                }
                // toHanyuPinyinStringArray yields null for non-Chinese characters. The resulting
                // exception, like the one from an empty name, lands in the catch.
                String pinyinStr = PinyinHelper.toHanyuPinyinStringArray(c)[0];
                c = pinyinStr.toUpperCase().charAt(0);
                bean.setInitial(String.valueOf(c));
            } catch (Exception e) {
                // '#' (35) sorts before 'A' (65), so unparsable names come first in the list.
                bean.setInitial("#");
            }
        }
    }

    @Override
    protected void onSetEntry() {
        // Missing arguments leave both headers unchanged.
        Province localProvince = null;
        ArrayList<Province> hotProvinces = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            localProvince = (Province) bundle.getSerializable("localProvince");
            hotProvinces = (ArrayList<Province>) bundle.getSerializable("hotProvinces");
        }

        if (localProvince != null) {//当前位置
            SelfLocalListHeaderBean localListHeaderBean = (SelfLocalListHeaderBean) mHeaderDatas.get(0);
            // The location header's list is replaced in place, so it always holds at most the one
            // latest location.
            localListHeaderBean.getCityList().clear();
            localListHeaderBean.getCityList().add(localProvince);
            mHeaderAdapter.notifyItemRangeChanged(0, 1);
        }
        // A null or empty hot list keeps the previous hot provinces.
        if (hotProvinces != null && hotProvinces.size() > 0) {//热门省份
            SelfLocalListHeaderBean localListHeaderBean = (SelfLocalListHeaderBean) mHeaderDatas.get(1);
            localListHeaderBean.setCityList(hotProvinces);
            mHeaderAdapter.notifyItemRangeChanged(1, hotProvinces.size());
        }
    }

    @OnClick({R.id.ll_area, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the area row is accepted but does nothing.
            case R.id.ll_area:
                break;
            case R.id.iv_title_back:
                 hide((AppCompatActivity) getActivity());
                break;
        }
    }
}
