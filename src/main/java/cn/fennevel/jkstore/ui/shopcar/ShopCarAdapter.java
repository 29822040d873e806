/*
 * Drives a grouped RecyclerView for the shopping-cart screen, where each ShopCarItemBean in the
 * shared list is one group whose type code picks both its header view and its child views. Group
 * headers are a hidden 1x1 placeholder, an empty-cart view or a text title, and children are store
 * cards, recommendation cards or guess-like goods cards. Each holder stores the group and child
 * position it was last bound with. Its click handlers pass those positions, with an action code,
 * to the single OnItemViewClickListener, so the owner of the list decides what to do. Store cards
 * hold a nested goods RecyclerView and can be refreshed partially through notifyGroupDatachange
 * payloads.
 */
package cn.fennevel.jkstore.ui.shopcar;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarItemBean;
import cn.fennevel.jkstore.network.domain.ShopCarMayLikeBean;
import cn.fennevel.jkstore.network.domain.ShopCarRecommendBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.City;
import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Group headers and children come from two separate type methods, and both type sets share one
 * view-type space: header types are 0, 100, 200 and 300 and child types are 1000, 2000 and 3000,
 * so the values never collide in onCreateItemViewHolder.
 */
public class ShopCarAdapter extends MyGroupAdapter<ShopCarAdapter.ShopCarViewHolder> {
    /**
     * Public group type codes, compared with ShopCarItemBean.getType() and also used directly as
     * the child view types of that group.
     */
    public static final int SHOP_CAR = 1000;
    public static final int GOOD_RECOMMEND = 2000;
    public static final int GUESS_LIKE = 3000;

    /**
     * Header view types used only inside this adapter; UNKNOWN is what a group with an unmatched
     * type code gets.
     */
    private static final int UNKNOWN = 0;
    private static final int TITLE = 100;
    private static final int EMPTY_TITLE = 300;
    private static final int TITLE_NONE = 200;


    private Context context;
    /**
     * The caller's list itself is stored, not a copy, and it is read again on every bind, so
     * changes the caller makes to it must be followed by a notify call.
     */
    private ArrayList<ShopCarItemBean> lists;
    private OnItemViewClickListener onItemViewClickListener;


    public OnItemViewClickListener getOnItemViewClickListener() {
        return onItemViewClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Action codes passed as the first argument of onItemViewClick so one callback can serve every
     * clickable part of every row.
     */
    public interface OnItemViewClickListener {
        int TO_BUY = 0;
        int TO_GOOD_DETAIL = 100;
        int TO_STORE_DETAIL = 200;
        int CHOOSE_STORE_GOOD =300;
        int CHOOSE_GOOD=400;
        int CHOOSE_SPEC=500;
        int COLLECT_GOOD=800;
        int ADD_GOOD_COUNT =600;
        int SUB_GOOD_COUNT=700;
        int DELETE_GOOD=900;

        /**
         * groupPosition and childPosition come from the holder's last bind; childPosition2 is the
         * index inside a store's goods list for goods-level actions and -1 otherwise, and TO_BUY
         * sends -1 for all three.
         */
        void onItemViewClick(int what,int groupPosition, int childPosition, int childPosition2);
    }

    public ShopCarAdapter(Context context, ArrayList<ShopCarItemBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Picks the header view type for a group: a cart group with no stores gets the empty-cart
     * view, a cart group with stores gets the hidden placeholder, and both other group types get a
     * text title.
     */
    @Override
    protected int getGroupItemType(int index) {
        int type = UNKNOWN;
        switch (lists.get(index).getType()) {
            case SHOP_CAR:
                // getLists() is dereferenced here without a null check, unlike getChildrenCount,
                // so a cart group must carry a list, even an empty one.
                if (lists.get(index).getLists().size() == 0) {
                    type = EMPTY_TITLE;
                } else {
                    type = TITLE_NONE;
                }
                break;
            case GOOD_RECOMMEND:
            case GUESS_LIKE:
                type = TITLE;
                break;
        }
        return type;
    }

    /**
     * Every child of a group uses the group's own type code as its view type, for example a child
     * of a GUESS_LIKE group is view type 3000.
     */
    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        return lists.get(groupPosition).getType();
    }

    /**
     * Children of group 0 take the whole grid row, so the cart's store cards are one per row; the
     * other groups fall back to the base adapter's span size.
     */
    @Override
    protected int getChildViewHolderSpanSize(int groupPosition, int childPosition, int gridSpanCount) {
        int spanSize;
        switch (groupPosition) {
            case 0:
                spanSize = gridSpanCount;
                break;
            default:
                spanSize = super.getChildViewHolderSpanSize(groupPosition, childPosition, gridSpanCount);
                break;
        }
        return spanSize;
    }

    /**
     * Builds the holder matching the view type; for UNKNOWN, or any value not listed, it returns
     * null.
     */
    @Override
    protected ShopCarViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        ShopCarViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {

            case TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false);
                viewHolder = new ShopCarTitleViewHolder(view);
                break;

            // The cart group needs no visible header when it has stores, so a bare 1x1 pixel view
            // keeps a header slot in the position math without showing anything.
            case TITLE_NONE:
                view = new View(context);
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(1, 1);
                view.setLayoutParams(layoutParams);
                viewHolder = new ShopCarNontTitleViewHolder(view);
                break;

            case EMPTY_TITLE:
                view = LayoutInflater.from(context).inflate(R.layout.item_emtyp, parent, false);
                viewHolder = new ShopCarEmptyViewHolder(view);
                break;

            case SHOP_CAR:
                view = LayoutInflater.from(context).inflate(R.layout.item_shop_car, parent, false);
                viewHolder = new ShopCarItemViewHolder(view);
                break;

            case GOOD_RECOMMEND:
                view = LayoutInflater.from(context).inflate(R.layout.item_home_special, parent, false);
                viewHolder = new RecommendViewHolder(view);
                break;

            case GUESS_LIKE:
                view = LayoutInflater.from(context).inflate(R.layout.item_guess_like, parent, false);

                //如果设置了高宽为固定值调用此方法,如果使用的是固定与父layout的高宽,那么这个方法为可不调用
                int width = (parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / 2;
                // The card is given half of the parent's inner width as an upper bound, for
                // example a 1080px parent with 20px padding on each side gives (1080 - 20 - 20) /
                // 2 = 520px.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);

                // A height spec of 0 means UNSPECIFIED, so the card can take its natural height;
                // measuring before the holder is built gives its image a measured width that the
                // constructor reads.
                view.measure(widthSpec, 0);

                viewHolder = new GuessLikeViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Headers are bound with childPosition -1, which the holders store as their child position.
     */
    @Override
    protected void converGroupData(ShopCarViewHolder holder, int groupPosition, List<Object> payloads) {
        holder.bindViewHolder(groupPosition, -1, payloads);
    }

    @Override
    protected void converChildData(ShopCarViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        holder.bindViewHolder(groupPosition, childPosition, payloads);
    }

    @Override
    protected int getGroupCount() {
        return lists.size();
    }

    /**
     * A group whose list is null counts as having no children rather than failing.
     */
    @Override
    protected int getChildrenCount(int groupPosition) {
        ShopCarItemBean shopCarItemBean = lists.get(groupPosition);
        ArrayList lists = shopCarItemBean.getLists();
        return lists == null ? 0 : lists.size();
    }


    /**
     * Refreshes one group's header and all its children in a single range, passing the payload so
     * ShopCarItemViewHolder can take its partial-update branch. The second value of the pair from
     * getGroups() is used as the adapter position where that range starts.
     */
    public void notifyGroupDatachange(int groupPosotion, Object payLoad) {
        ArrayList<Pair<Integer, Integer>> groups = getGroups();
        Pair<Integer, Integer> integerIntegerPair = groups.get(groupPosotion);
        // The count is the children plus one for the header, for example a group with 3 stores
        // refreshes 4 items; the placeholder and empty headers ignore the payload because their
        // bind does nothing.
        notifyItemRangeChanged(integerIntegerPair.second, lists.get(groupPosotion).getLists().size() + 1, payLoad);
    }

    /**
     * Base holder for every row type; it records the positions of the last bind so click listeners
     * set once in the constructor still report the row's current place.
     */
    public abstract class ShopCarViewHolder extends MyListenerAdapter.ListenerViewHolder {
        private int groupPosition;
        private int childPosition;

        public ShopCarViewHolder(View itemView) {
            super(itemView);
            // Binding here means the @BindView fields of subclasses are filled before their
            // constructor bodies run, which GuessLikeViewHolder relies on when it reads ivImg.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The positions are saved before onBindViewHolder runs, so subclass bind code and later
         * clicks see the same values.
         */
        public void bindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            onBindViewHolder(groupPosition, childPosition, payloads);
        }

        public int getGroupPosition() {
            return groupPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public abstract void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads);
    }


    public class ShopCarTitleViewHolder extends ShopCarViewHolder {
        @BindView(R.id.iv_title_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_more)
        TextView tvMore;

        public ShopCarTitleViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The title text is chosen by group index, not by group type: group 1 shows the recommend
         * title and group 2 the guess-you-like title, and any other index leaves the views as they
         * were.
         */
        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {
            switch (groupPosition) {
                case 1:
                    tvTitle.setText("为您推荐");
                    tvTitle.setVisibility(View.VISIBLE);
                    ivImg.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    break;
                case 2:
                    tvTitle.setText("猜你喜欢");
                    tvTitle.setVisibility(View.VISIBLE);
                    ivImg.setVisibility(View.GONE);
                    tvMore.setVisibility(View.GONE);
                    break;

            }
        }
    }

    public class ShopCarNontTitleViewHolder extends ShopCarViewHolder {
        public ShopCarNontTitleViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The placeholder has no content to bind.
         */
        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {

        }
    }

    public class ShopCarEmptyViewHolder extends ShopCarViewHolder {

        @BindView(R.id.tv_to_buy)
        TextView tvBuy;

        public ShopCarEmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The empty-cart button has no row data, so it reports TO_BUY with all positions set
            // to -1.
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener!=null){
                        onItemViewClickListener.onItemViewClick(OnItemViewClickListener.TO_BUY,-1,-1,-1);
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {

        }
    }


    /**
     * One store card: a select icon, the store name and a nested vertical list of that store's
     * goods.
     */
    public class ShopCarItemViewHolder extends ShopCarViewHolder {

        @BindView(R.id.iv_store_select)
        ImageView ivStoreSelect;
        @BindView(R.id.iv_store_img)
        ImageView ivStoreImg;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rv_good)
        RecyclerView rvGood;

        /**
         * goodList belongs to this holder and is the same list the inner adapter reads, so it is
         * cleared and refilled in place rather than replaced.
         */
        private ShopCarGoodAdapter adapter;
        private ArrayList<ShopCarGoodBean> goodList;

        public ShopCarItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvGood.setLayoutManager(new LinearLayoutManager(context));
            goodList = new ArrayList<>();
            adapter = new ShopCarGoodAdapter(context, goodList);

            // Turns a click on a view inside a goods row into an action code, adding this store's
            // group and child position and the goods row's index; clicks on views with other ids
            // are ignored.
            adapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
                @Override
                public void onItemViewClick(View itemView, int position) {
                    if (onItemViewClickListener!=null){
                        switch (itemView.getId()){
                            case R.id.iv_good_select:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.CHOOSE_GOOD,getGroupPosition(),getChildPosition(),position);
                                break;
                            case R.id.tv_spec:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.CHOOSE_SPEC,getGroupPosition(),getChildPosition(),position);
                                break;
                            case R.id.iv_good_img:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.TO_GOOD_DETAIL,getGroupPosition(),getChildPosition(),position);
                                break;
                            case R.id.btn_add:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.ADD_GOOD_COUNT,getGroupPosition(),getChildPosition(),position);
                                break;
                            case R.id.btn_sub:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.SUB_GOOD_COUNT,getGroupPosition(),getChildPosition(),position);
                                break;

                            case R.id.tv_collect:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.COLLECT_GOOD,getGroupPosition(),getChildPosition(),position);
                                break;
                            case R.id.tv_delete:
                                onItemViewClickListener.onItemViewClick(OnItemViewClickListener.DELETE_GOOD,getGroupPosition(),getChildPosition(),position);
                                break;
                        }
                    }
                }
            });
            rvGood.setAdapter(adapter);
        }

        /**
         * Store-level clicks carry no goods index, so childPosition2 is -1.
         */
        @OnClick({R.id.ll_store_select, R.id.ll_store_title})
        public void onClick(View view) {
           if (onItemViewClickListener!=null){
               switch (view.getId()){
                   case R.id.ll_store_select:
                       onItemViewClickListener.onItemViewClick(OnItemViewClickListener.CHOOSE_STORE_GOOD,getGroupPosition(),getChildPosition(),-1);
                       break;
                   case R.id.ll_store_title:
                       onItemViewClickListener.onItemViewClick(OnItemViewClickListener.TO_STORE_DETAIL,getGroupPosition(),getChildPosition(),-1);
                       break;
               }
           }
        }

        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {
            // A non-empty payload means a partial update: only the select icon and the inner goods
            // rows are refreshed, and the store name and goodList are left as they were.
            if (!payloads.isEmpty()) {
                // The first payload must be the group's whole store list, indexed by this holder's
                // child position, or the cast or the lookup fails.
                ArrayList<ShopCarStoreBean> list=(ArrayList<ShopCarStoreBean>)payloads.get(0);
                if (list.get(childPosition).getChecked()){
                    ivStoreSelect.setImageResource(R.drawable.icon_radio_sign);
                }else {
                    ivStoreSelect.setImageResource(R.drawable.icon_radio);
                }
                if (list.get(childPosition).getStoreGoodsArray()!=null){
                    // Passes the store's goods array on as the inner payload for rows 0 to its
                    // size minus one, so the goods adapter can refresh check marks without a full
                    // rebind; a null array skips this.
                    adapter.notifyItemRangeChanged(0,list.get(childPosition).getStoreGoodsArray().size(),list.get(childPosition).getStoreGoodsArray());
                }
            } else {
                // A full bind reloads the store from the shared list and rebuilds goodList from
                // its goods array before notifying the inner adapter.
                goodList.clear();
                ShopCarStoreBean storeBean = (ShopCarStoreBean) lists.get(groupPosition).getLists().get(childPosition);
                if (storeBean.getChecked()){
                    ivStoreSelect.setImageResource(R.drawable.icon_radio_sign);
                }else {
                    ivStoreSelect.setImageResource(R.drawable.icon_radio);
                }
                tvStoreName.setText(storeBean.getStoreBrandName());
                ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
                goodList.addAll(storeGoodsArray);
                adapter.notifyDataSetChanged();
            }


        }
    }



    public class RecommendViewHolder extends ShopCarViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.iv_good_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.label_1)
        TextView label1;
        @BindView(R.id.label_2)
        TextView label2;
        @BindView(R.id.label_area)
        TextView labelArea;
        private ArrayList<Province> provinces;
        private ArrayList<City> cities;


        /**
         * The province table is parsed once per holder on first use and then scanned in order; the
         * first name whose region id equals the code is returned, or null if none does.
         */
        protected String getNameByProvinceCode(String proviceCode) {
            if (provinces == null) {
                provinces = AddressParse.parseProvince(context);
            }
            String name = null;
            for (Province province : provinces) {
                if (TextUtils.equals(proviceCode, province.getRegion_id())) {
                    name = province.getName();
                    break;
                }
            }

            return name;
        }

        /**
         * Same lookup as for provinces, over the list of all cities, cached separately in this
         * holder.
         */
        protected String getNameByCityCode(String cityCode) {
            if (cities == null) {
                cities = AddressParse.getAllCities(context);
            }
            String name = null;
            for (City city : cities) {
                if (TextUtils.equals(cityCode, city.getRegion_id())) {
                    name = city.getName();
                    break;
                }
            }
            return name;
        }

        public RecommendViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener!=null){
                        onItemViewClickListener.onItemViewClick(OnItemViewClickListener.TO_STORE_DETAIL,getGroupPosition(),getChildPosition(),-1);
                    }

                }
            });
        }

        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {
            ShopCarRecommendBean bean = (ShopCarRecommendBean) lists.get(groupPosition).getLists().get(childPosition);

            ImageLoadUtil.loadImage(ivTitle, DomainHelper.getAbstractUrl(bean.getBrandImage()));
            ImageLoadUtil.loadImage(ivImg, DomainHelper.getAbstractUrl(bean.getBrandGoodsImage()));
            tvTitle.setText(bean.getBrandName());
            // The area label is only built when the bean has a city code; with an empty one a
            // fixed browse text is shown instead.
            if (!TextUtils.isEmpty(bean.getBrandCity())) {
                String province = getNameByProvinceCode(bean.getBrandRegional()).trim();
                // The city name loses its city suffix so it can be compared with the province:
                // province "北京" and city "北京市" both become "北京" and the label shows the name once,
                // while differing names are joined with a dot.
                String city = getNameByCityCode(bean.getBrandCity()).replace("市", "").trim();

                if (TextUtils.equals(province, city)) {
                    labelArea.setText(province.trim());
                } else {
                    labelArea.setText(province.trim() + "•" + city.trim());
                }
            }else {
                labelArea.setText("看一看");
            }

            // Gives a two-column card margins by child index: even indexes get 5dp on the left and
            // 2dp on the right, odd indexes the mirror, so the outer edges get 5dp and the gap
            // between columns is 4dp.
            if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

                if (childPosition % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 2);

                } else {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 2);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }

                itemView.setLayoutParams(layoutParams);
            } else {
                // Below SDK 19 the inner margins are 0, so the two columns touch and only the
                // outer 5dp edges remain.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

                if (childPosition % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 0);

                } else {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }

                itemView.setLayoutParams(layoutParams);
            }
        }
    }

    public class GuessLikeViewHolder extends ShopCarViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_pay_count)
        TextView tvGoodPayCount;

        public GuessLikeViewHolder(View itemView) {
            super(itemView);

            // The view was measured in onCreateItemViewHolder, so the image already has a width
            // here, and setting its height to that width makes it square.
            int width = ivImg.getMeasuredWidth();
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
            layoutParams.height = width;
            ivImg.setLayoutParams(layoutParams);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener!=null){
                        onItemViewClickListener.onItemViewClick(OnItemViewClickListener.TO_GOOD_DETAIL,getGroupPosition(),getChildPosition(),-1);
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(int groupPosition, int childPosition, List<Object> payloads) {
            // The child is cast to ShopCarMayLikeBean, so GUESS_LIKE groups must only hold that
            // bean type.
            ShopCarMayLikeBean bean = (ShopCarMayLikeBean) lists.get(groupPosition).getLists().get(childPosition);
            ImageLoadUtil.getDefaultConfig();
            ImageLoadUtil.loadImage(ivImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));


                StringBuilder sb=new StringBuilder(bean.getGoodsName());
                // Goods whose self-support flag is exactly "1" get a label tag for HtmlParse,
                // built from a local drawable resource id, a 10sp text size, a 3dp padding and a
                // theme color converted to pixels and a color int for this context.
                if (TextUtils.equals(bean.getSelfSupport(),"1")){
                    String text="<textDraw text=\""+"自营"+"\" imgType=\"local\"  " +
                            "drawRes=\""+2130838093+" \""+//标签背景
                            "textSize=\""+ DisplayUtil.sp2px(context,10)+" \""+//标签内文字大小
                            "padding=\""+DisplayUtil.dip2px(context,3)+" \""+//标签内边距
                            "color=\""+ContextCompat.getColor(context,R.color.cl_d51422) +" \"></textDraw> ";
                    // The tag is inserted at index 0 so the label is drawn before the goods name.
                    sb.insert(0,text);
                }

                HtmlParse.from(context)
                        .load(sb.toString())
                        .into(tvGoodName);



            // Price and sales volume are shown as the bean gives them, with only a currency sign
            // or a text prefix added, and no formatting.
            tvGoodPrice.setText("¥" + bean.getGoodsPrice());
            tvGoodPayCount.setText("销量：" + bean.getGoodsSalesVolume());


            // Same column margins as in RecommendViewHolder: 5dp outer edges, with 2dp inner
            // margins on SDK 19 and above and 0 below it.
            if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

                if (childPosition % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 2);

                } else {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 2);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }

                itemView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

                if (childPosition % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 0);

                } else {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }

                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
