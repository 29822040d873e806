/*
 * Adapts a list of HomePageBean1 sections into a grouped list for the home page. Each section has
 * a header row, which is either a titled bar or an empty placeholder. Its child rows are one per
 * classify good, plus an optional advert, or a single today-discount row when layoutType is 2. The
 * group and child type methods, getChildrenCount and the span-size method all branch on the same
 * two facts: layoutType equals 2, and the child index falls past the goods list. Holders are
 * created per view type, receive the shared click listener and parent, and report clicks back with
 * the group and child position stored at bind time.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.HomePageBean1;
import cn.fennevel.jkstore.network.domain.HomePageClassifyGoodBean;
import cn.fennevel.jkstore.network.domain.LinkImgUrl;
import cn.fennevel.jkstore.ui.homepage.viewholder2.ClassifyViewHolder;
import cn.fennevel.jkstore.ui.homepage.viewholder2.todaydiscount.TodayDiscountViewHolder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomePageAdapter extends MyGroupAdapter<HomePageAdapter.HomePageViewHolder> {
    /**
     * The group header types sit far above the child types, so the two sets never share a value.
     */
    private static final int TITLE = 10000;
    private static final int TITLE_NONE = 10001;
    private static final int UNKNOWN = 0;
    private static final int ITEM_CLASSIFY = 102;
    private static final int TODAY_DISCOUNT = 200;
    private static final int ITEM_ADV = 103;
    /**
     * 设计时的设备屏幕宽度
     */
    public static final float DESIGN_WIDTH = 720F;
    private Context context;
    private ArrayList<HomePageBean1> datas;
    private OnItemViewDoClickListener onItemViewDoClickListener;
    /**
     * Seeded by the constructor with layout types 0, 1 and 2. theTypeisKonwn checks membership
     * here. Within this adapter, only type 2 is treated differently from the others.
     */
    private ArrayList<Integer> konwnLayoutType;

    /**
     * 判断该类型是否已经被判断过，也就是知道
     */
    public boolean theTypeisKonwn(int layoutType) {
        return konwnLayoutType.contains(layoutType);
    }


    public HomePageAdapter(Context context, ArrayList<HomePageBean1> homePageBean) {
        this.datas = homePageBean;
        this.context = context;
        konwnLayoutType = new ArrayList<>();
        konwnLayoutType.add(0);
        konwnLayoutType.add(1);
        konwnLayoutType.add(2);
    }

    public OnItemViewDoClickListener getOnItemViewDoClickListener() {
        return onItemViewDoClickListener;
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.onItemViewDoClickListener = onItemViewDoClickListener;
    }

    /**
     * Layout type 2 gets TITLE_NONE, whose holder wraps an empty View, so that section shows no
     * visible header.
     */
    @Override
    protected int getGroupItemType(int groupPosition) {
        HomePageBean1 homePageBean = datas.get(groupPosition);
        return homePageBean.getLayoutType() == 2 ?
                TITLE_NONE : TITLE;
    }

    /**
     * Indices at or past the goods count are the advert slot that getChildrenCount appends. For
     * example, with 4 goods and an advert, children 0 to 3 are goods and child 4 is ITEM_ADV.
     */
    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        ArrayList<HomePageClassifyGoodBean> classifyGoodArray = datas.get(groupPosition)
                .getClassifyGoodArray();
        if (classifyGoodArray.size() <= childPosition) {
            return ITEM_ADV;
        }
        HomePageBean1 homePageBean = datas.get(groupPosition);
        return homePageBean.getLayoutType() == 2 ?
                TODAY_DISCOUNT : ITEM_CLASSIFY;
    }

    /**
     * Goods rows in ordinary sections take the default span from the base class. The advert row
     * and the today-discount row fill the whole span count.
     */
    @Override
    protected int getChildViewHolderSpanSize(int groupPosition, int childPosition, int spanCount) {
        ArrayList<HomePageClassifyGoodBean> classifyGoodArray = datas.get(groupPosition)
                .getClassifyGoodArray();
        if (classifyGoodArray.size() > childPosition) {
            HomePageBean1 homePageBean = datas.get(groupPosition);
            if (homePageBean.getLayoutType() != 2) {
                return super.getChildViewHolderSpanSize(groupPosition, childPosition, spanCount);
            }
        }
        return spanCount;
    }

    /**
     * 重设通过pt获取屏幕dp的尺寸
     */
    private void resetPtDisplayMetrics() {
        Point outSize = new Point();
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            Display defaultDisplay = activity.getWindowManager()
                    .getDefaultDisplay();
            defaultDisplay.getSize(outSize);
            // Android converts a pt value to pixels as value times xdpi divided by 72. Setting
            // xdpi to screenWidth/720*72 therefore makes one pt equal screenWidth/720 px. For
            // example, a 1080 px wide screen gives xdpi 108, so 1 pt becomes 1.5 px. A
            // non-Activity context leaves xdpi unchanged.
            context.getResources()
                    .getDisplayMetrics().xdpi = outSize.x / DESIGN_WIDTH * (72F);
        }
    }


    @Override
    protected HomePageViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // This runs before every inflate, so pt dimensions in the layouts below are resolved with
        // the design-width scale.
        resetPtDisplayMetrics();
        //按照设计图像素转换为pt计算，得出本设备pt与像素之间的比例
        HomePageViewHolder viewHolder = null;
        View itemView;
        switch (viewType) {

            case TITLE:
                itemView =
                        LayoutInflater.from(context).inflate(R.layout.item_home_title2, parent, false);
                viewHolder = new HomePageViewTitleHolder(context, itemView);
                break;
            // The placeholder View contains none of the title ids, so the title holder's optional
            // fields all stay null.
            case TITLE_NONE:
                itemView = new View(context);
                viewHolder = new HomePageViewTitleHolder(context, itemView);
                break;
            case ITEM_CLASSIFY:
                itemView =
                        LayoutInflater.from(context).inflate(R.layout.item_home_good_recommend, parent,
                                false);
                viewHolder = new ClassifyViewHolder(context, itemView);
                break;
            case TODAY_DISCOUNT:
                itemView =
                        LayoutInflater.from(context).inflate(R.layout.item_today_discount, parent, false);
                // The parent's content width is its measured width minus its horizontal padding.
                int measuredWidth = parent.getMeasuredWidth();
                int width = measuredWidth - parent.getPaddingLeft() - parent.getPaddingRight();
                int wMeasureSpec =
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
                // A height spec of 0 is the UNSPECIFIED mode with size 0. The row is therefore
                // measured at most as wide as the parent's content area, at its natural height,
                // before TodayDiscountViewHolder is constructed with it.
                itemView.measure(wMeasureSpec, 0);
                viewHolder = new TodayDiscountViewHolder(context, itemView);
                break;
            case ITEM_ADV:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_home_adv, parent, false);
                viewHolder = new HomePageAdvHolder(context, itemView);
                break;
        }
        // Holders keep the listener from creation time, so a listener set later reaches only
        // holders that have not been created yet.
        viewHolder.setOnItemViewDoClickListener(onItemViewDoClickListener);
        viewHolder.setParent(parent);
        return viewHolder;
    }

    @Override
    protected void converGroupData(HomePageViewHolder view,
                                   int groupPosition, List<Object> payloads) {
        // Headers are bound with child position -1, which marks the call as a group binding rather
        // than a child binding.
        view.bindViewHolder(datas, groupPosition, -1, payloads);
    }

    @Override
    protected void converChildData(HomePageViewHolder view, int groupPosition,
                                   int childPosition, List<Object> payloads) {
        view.bindViewHolder(datas, groupPosition, childPosition, payloads);
    }

    @Override
    protected int getGroupCount() {
        return datas.size();
    }

    /**
     * Layout type 2 always has exactly one child, the discount row. Other sections have one child
     * per classify good, plus one more when getClassifyAdv is non-null.
     */
    @Override
    protected int getChildrenCount(int groupPosition) {
        HomePageBean1 homePageBean = datas.get(groupPosition);
        return homePageBean.getLayoutType() == 2 ?
                1 :
                homePageBean.getClassifyGoodArray().size() + (homePageBean.getClassifyAdv() != null ? 1 : 0);
    }

    /**
     * fromT is one of the three constants below and tells the receiver which kind of element was
     * clicked.
     */
    public interface OnItemViewDoClickListener {
        int TO_SECOND = 100;
        int TO_DETAIL = 200;
        int CLICK_ADV = 300;

        void onItemViewClick(int fromT, int groupPosition, int childPosition);
    }

    /*******************************************
     * **********分割线，下面开始viewholder**************
     *****************************************/
    public static abstract class HomePageViewHolder extends MyListenerAdapter.ListenerViewHolder {
        /**
         * Each holder keeps its own listener and parent reference, both set right after creation
         * in onCreateItemViewHolder.
         */
        private OnItemViewDoClickListener onItemViewDoClickListener;
        protected int groupPosition;
        protected int childPosition;
        private ViewGroup parent;
        private Context context;

        public void setParent(ViewGroup parent) {
            this.parent = parent;
        }

        public ViewGroup getParent() {
            return parent;
        }

        public OnItemViewDoClickListener getOnItemViewDoClickListener() {
            return onItemViewDoClickListener;
        }

        public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
            this.onItemViewDoClickListener = onItemViewDoClickListener;
        }

        public HomePageViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // The bind runs inside the superclass constructor, before the subclass constructor
            // body. @BindView fields in subclasses must therefore have no initializer, or the
            // initializer would overwrite the bound view.
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return context;
        }

        /**
         * The positions are stored before delegating, so click handlers in subclasses report the
         * row's current positions rather than the ones from when the holder was created.
         */
        public void bindViewHolder(ArrayList<HomePageBean1> data, int groupPosition, int childPosition, List<Object> payloads) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            onBindViewHolder(data, groupPosition, childPosition, payloads);
        }

        public abstract void onBindViewHolder(ArrayList<HomePageBean1> data, int groupPosition, int childPosition, List<Object> payloads);
    }

    public class HomePageViewTitleHolder extends HomePageViewHolder {
        @Nullable
        @BindView(R.id.iv_title_img)
        ImageView ivImg;
        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_title_more)
        TextView tvMore;

        public HomePageViewTitleHolder(Context context, View itemView) {
            super(context, itemView);
            // tvMore is null for the empty placeholder header, so only headers inflated from a
            // layout register the "more" click.
            if (tvMore != null) {
                tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (getOnItemViewDoClickListener() != null) {
                            getOnItemViewDoClickListener().onItemViewClick(OnItemViewDoClickListener.TO_SECOND,
                                    groupPosition
                                    , childPosition);
                        }
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(ArrayList<HomePageBean1> data, int groupPosition, int childPosition, List<Object> payloads) {
            // The image height is fixed at 22 dp, and its width follows the source aspect ratio.
            // For example, a 200x50 image at density 2 gives 44 px height and 176 px width.
            if (ivImg != null) {
                LinkImgUrl linkImgUrl = datas.get(groupPosition).getClassifyTopImg();
                int height = DisplayUtil.dip2px(HomePageAdapter.this.context, 22);
                ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
                layoutParams.width = (int) (height * (linkImgUrl.getImgWidth() * 1.0F / linkImgUrl.getImgHeight()));
                ivImg.setLayoutParams(layoutParams);
                String imgUrl = linkImgUrl.getImgUrl();
                ImageLoadUtil.loadImage(ivImg, DomainHelper.getAbstractUrl(imgUrl));
            }
        }
    }

    public class HomePageAdvHolder extends HomePageViewHolder {

        @BindView(R.id.iv_adv)
        RoundedImageView ivAdv;

        /**
         * The whole row is clickable. It reports CLICK_ADV with child position -1, whatever its
         * actual child index.
         */
        public HomePageAdvHolder(Context context, View itemView) {
            super(context, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemViewDoClickListener() != null)
                        getOnItemViewDoClickListener().onItemViewClick(OnItemViewDoClickListener.CLICK_ADV,
                                groupPosition
                                , -1);
                }
            });
        }

        @Override
        public void onBindViewHolder(ArrayList<HomePageBean1> data, int groupPosition,
                                     int childPosition, List<Object> payloads) {
            LinkImgUrl linkImgUrl = data.get(groupPosition).getClassifyAdv();
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The height is the parent width divided by the image's width-to-height ratio. For
            // example, a 1000 px wide parent and a 750x300 image give a ratio of 2.5 and a height
            // of 400 px. getParent must already be set, which onCreateItemViewHolder does.
            layoutParams.height = (int) (getParent().getWidth()
                    / (linkImgUrl.getImgWidth() * 1.0F / linkImgUrl.getImgHeight()));
            itemView.setLayoutParams(layoutParams);
            ImageLoadUtil.loadImage(ivAdv, DomainHelper.getAbstractUrl(linkImgUrl.getImgUrl()));
        }
    }
}
