/*
 * Shows a scrollable list of provinces grouped under pinyin initials, topped by two header rows
 * for a located city and hot cities, with sticky section titles and a side letter bar for jumping.
 * onSetUpView builds the letter bar, the header beans and the wrapped adapters, then initDatas
 * loads and sorts the provinces and appends them after the headers in mSourceDatas. Two seconds
 * later both header beans are filled with fixed cities and their rows are refreshed. mSourceDatas
 * is shared by the sticky decoration and the letter-bar listener, and its order (headers first,
 * then sorted provinces) has to match the wrapper's adapter positions.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.localspecial.locallist.adapter.LocalListAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.decoration.DividerItemDecoration;
import cn.fennevel.jkstore.ui.localspecial.locallist.model.LocalListHeaderBean;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.CommonAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.HeaderRecyclerAndFooterWrapperAdapter;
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

public class LocalListActivity extends MVPBaseActivity<LocalListContract.View, LocalListPresenter> implements LocalListContract.View {

    private RecyclerView mRv;
    private LocalListAdapter mAdapter;
    private List<Province> mBodyDatas;
    private SuspensionDecoration mDecoration;
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    /**
     * Header beans followed by the sorted provinces; the letter-bar listener uses each index
     * directly as an adapter position.
     */
    private List<ISuspensionInterface> mSourceDatas;
    /**
     * Holds exactly two LocalListHeaderBean entries: index 0 is the located city and index 1 is
     * the hot cities.
     */
    private List<ISuspensionInterface> mHeaderDatas;
    private Context mContext;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;

    /**
     * Launches the screen with no extras, since onSetEntry reads nothing.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LocalListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_local_list;
    }

    @Override
    protected void onSetEntry() {

    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        mContext = this;

        // The letter bar shows the letter being touched in tvIndicator.
        mlv.setTextDialog(tvIndicator);
        String[] letters = mlv.getLetters();
        // These tags equal the header beans' tags, so touching them scrolls to the headers. If
        // getLetters returns n entries, the bar ends up with n + 1: the two tags plus every
        // original letter but the last.
        String[] newStrs = new String[]{"定", "热",};
        String[] concat = ArrayUtil.concat(newStrs, letters);
        //舍弃拼接后数组的最后一个字母
        String[] newConcat = Arrays.copyOf(concat, concat.length - 1);
        mlv.setLetters(newConcat);

        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        /**
         * 1.首先我们将原始数据传进去
         */
        mSourceDatas = new ArrayList<>();
        /**
         * 添加HearderDatas数据源
         * 因为源数据sourceDatas添加了headerDatas，自动在Adatper中判断是否是headerView
         */
        mHeaderDatas = new ArrayList<>();
        // Both header lists start empty and are filled later by the delayed runnable in initDatas.
        List<Province> locationCity = new ArrayList<>();
        mHeaderDatas.add(new LocalListHeaderBean(locationCity, "定位城市", "定"));
        List<Province> hotCitys = new ArrayList<>();
        mHeaderDatas.add(new LocalListHeaderBean(hotCitys, "热门城市", "热"));

        // Headers are added first so their indexes 0 and 1 line up with the wrapper's header
        // positions.
        mSourceDatas.addAll(mHeaderDatas);

        // The body list is set afterwards through setDatas in initDatas.
        mAdapter = new LocalListAdapter(this, R.layout.local_item_select_city, mBodyDatas);
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, final int layoutId, Object o) {
                switch (layoutId) {
                    case R.layout.local_item_header:
                        LocalListHeaderBean meituanHeaderBean = (LocalListHeaderBean) o;
                        RecyclerView recyclerView = holder.getView(R.id.rvCity);
                        // Each header row holds a nested list of its bean's cities; tapping a city
                        // only shows a toast with its name.
                        recyclerView.setAdapter(new CommonAdapter<Province>(mContext, R.layout.local_item_header_item, meituanHeaderBean.getCityList()) {
                            @Override
                            public void convert(ViewHolder holder, final Province cityBean) {
                                holder.setText(R.id.tvName, cityBean.getName());
                                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(mContext, "cityName:" + cityBean.getName(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                        // The nested header cities are laid out in three columns.
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        recyclerView.setLayoutManager(layoutManager);
                        break;
                    case R.layout.local_item_header_top:
                        Province city = (Province) o;
                        holder.setText(R.id.tvCurrent, city.getName());
                        break;
                }
            }
        };
        // Both header positions use the same layout and differ only by the bean they bind.
        mHeaderAdapter.setHeaderView(0, R.layout.local_item_header, mHeaderDatas.get(0));//这个是因为有2种header
        mHeaderAdapter.setHeaderView(1, R.layout.local_item_header, mHeaderDatas.get(1));//这个是因为有2种header
        mRv.setAdapter(mHeaderAdapter);
        // The header offset is getHeaderViewCount() minus the two header beans, so with two
        // headers registered it is 2 - 2 = 0. The header beans are then treated as ordinary tagged
        // items in mSourceDatas. Title height is 35dp and font size is 16sp, both converted to
        // pixels.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setmTitleHeight(((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics())))
                .setColorTitleBg(0xFFEFEFEF)
                .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size()));
        //添加分割线
        mRv.addItemDecoration(new DividerItemDecoration(mContext, 1));
        // Must run after mAdapter and mHeaderAdapter exist, because initDatas calls setDatas and
        // notifyDataSetChanged on them.
        initDatas();


        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                // Linear scan for the first entry whose tag starts with the touched letter; it is
                // scrolled to the top. If nothing matches, the list stays put.
                for (int i = 0; i < mSourceDatas.size(); i++) {
                    ISuspensionInterface checkAble = mSourceDatas.get(i);
                    String initial = String.valueOf(checkAble.getSuspensionTag().charAt(0));
                    if (TextUtils.equals(s, initial)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

    }

    private void initDatas() {

        mBodyDatas = AddressParse.parseProvince(context);
        // The comparator fills in each province's initial on first use, so every province that
        // gets compared has one. Ordering is by initial only, and Collections.sort is stable, so
        // provinces with the same initial keep their parsed order.
        Collections.sort(mBodyDatas, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                //这里主要时对大写拼音设置
                getPinYinforLabel(o1);
                getPinYinforLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        mAdapter.setDatas(mBodyDatas);
        // The wrapper is notified, not the inner adapter, so the header offset is applied to
        // positions.
        mHeaderAdapter.notifyDataSetChanged();

        //测试动态添加头部
        mSourceDatas.addAll(mBodyDatas);
        // Runs on the UI thread after 2000 ms and replaces both headers' contents.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                //定位城市
                LocalListHeaderBean currentHeaderBean = ((LocalListHeaderBean) mHeaderDatas.get(0));
                // The located list is cleared before the add, so it always holds one city.
                currentHeaderBean.getCityList().clear();

                Province firstCity3 = new Province();
                firstCity3.setRegion_name("上海");
                firstCity3.setRegion_id("111");
                currentHeaderBean.getCityList().add(firstCity3);

                LocalListHeaderBean meituanHeaderBean1 = ((LocalListHeaderBean) mHeaderDatas.get(1));
                Province hotCity = new Province();
                hotCity.setRegion_name("杭州");
                hotCity.setRegion_id("122");

                Province hotCity2 = new Province();
                hotCity2.setRegion_name("北京");
                hotCity2.setRegion_id("121");

                Province hotCity3 = new Province();
                hotCity3.setRegion_name("北京");
                hotCity3.setRegion_id("421");

                List<Province> hotCitys = new ArrayList<>();
                hotCitys.add(hotCity);
                hotCitys.add(hotCity2);
                hotCitys.add(hotCity3);
                hotCitys.add(firstCity3);
                // Hot cities get a new four-entry list rather than being appended to the old one.
                meituanHeaderBean1.setCityList(hotCitys);
                // The range (1, 3) covers positions 1 to 3 and (0, 1) covers position 0, so both
                // header rows rebind their nested lists.
                mHeaderAdapter.notifyItemRangeChanged(1, 3);
                mHeaderAdapter.notifyItemRangeChanged(0, 1);
            }
        }, 2000);
    }

    /**
     * Sets the province's initial only when it is still empty, so a second call on the same
     * province does no work.
     */
    private void getPinYinforLabel(Province two) {
        if (TextUtils.isEmpty(two.getInitial())) {
            try {
                char c = two.getName().charAt(0);
                // This character is given "C" directly instead of taking the first pinyin reading
                // returned for it.
                if (c == '重') {
                    //"重庆".toUpperCase    CHONGQING
                    two.setInitial(String.valueOf('C'));
                } else {
                    /*
                     *转成小写，不好看
                     * */
                    char FChar = PinyinHelper.toHanyuPinyinStringArray(c)[0]
                            .toUpperCase().charAt(0);
                    two.setInitial(String.valueOf(FChar));

                }
            } catch (Exception e) {
                // Used when the name is empty, when the first character has no pinyin (the lookup
                // returns null), or on any other failure.
                two.setInitial("#");

            }
        }
    }
}
