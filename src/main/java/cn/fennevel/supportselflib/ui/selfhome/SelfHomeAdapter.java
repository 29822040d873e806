/*
 * Drives a grouped RecyclerView home list in which each SpsfHomeBean becomes a header, then one
 * row per goods item, then one trailing "look more" row. The base group adapter asks for counts
 * and view types, creates a holder per type and then calls converGroupData or converChildData.
 * Those calls store the group and child positions on the holder before bindData reads the shared
 * bean list. Header image taps and "look more" taps report to the single OnItemDoWhatListener. A
 * header holder copies the listener when it is created, while the "look more" row reads the
 * adapter field at click time.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.SpsfHomeAdvBean;
import cn.fennevel.supportselflib.network.domain.SpsfHomeBean;
import cn.fennevel.supportselflib.network.domain.SpsfHomeItemBean;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;
import cn.fennevel.supportselflib.util.SelfPriceUtil;
import cn.fennevel.supportselflib.util.htmlParse.SelfHtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.PriceUtils;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfHomeAdapter extends MyGroupAdapter<SelfHomeAdapter.SpsfHomeViewHolder> {


    /**
     * Only these three numbers tell the row kinds apart in onCreateItemViewHolder, so they must
     * stay distinct from one another.
     */
    private static final int TITLE = 10000;
    private static final int ITEM_CLASSIFY = 102;
    private static final int ITEM_ADV_ONE = 103;
    /**
     * Holders read this list by position at bind and click time rather than keeping their own
     * copy, so it must match the positions the adapter last reported.
     */
    private ArrayList<SpsfHomeBean> list;
    private Context context;

    public SelfHomeAdapter(Context context, ArrayList<SpsfHomeBean> list) {
        this.context = context;
        this.list = list;
    }

    public ArrayList<SpsfHomeBean> getList() {
        return list;
    }

    /**
     * Swaps the data without any notify call, so the caller must refresh the adapter afterwards.
     */
    public void setList(ArrayList<SpsfHomeBean> list) {
        this.list = list;
    }



    private OnItemDoWhatListener onItemDoWhatListener;
    public void setOnItemDoWhatListener(OnItemDoWhatListener onItemDoWhatListener) {
        this.onItemDoWhatListener = onItemDoWhatListener;
    }
    /**
     * For the three second-page actions the data string is "goodsType,itemName" for hot and the
     * plain goodsType for enter and all.
     */
    interface OnItemDoWhatListener{
        int TO_GOOD_DETAIL=100;
        int TO_STORE_DETAIL=200;
        int TO_SECOND_PAGE_HOT=300;
        int TO_SECOND_PAGE_ENTER=301;
        int TO_SECOND_PAGE_ALL=302;
        int TO_WEB_PAGE=400;
        void onItemDoWhatListener(int doWhat, String data);
    }
    @Override
    protected int getGroupItemType(int groupPosition) {
        //代表组中Item显示类型均为等同
        return TITLE;
    }
    /**
     * Children 0 to size-1 are goods and the one extra child at index size is the "look more" row.
     * For example, 4 goods give ITEM_CLASSIFY for children 0–3 and ITEM_ADV_ONE for child 4,
     * matching the +1 in getChildrenCount.
     */
    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        SpsfHomeBean spsfHomeBean = list.get(groupPosition);
        ArrayList<SpsfHomeItemBean> itemBeans = spsfHomeBean.getGoodsData();
        if(itemBeans.size()<=childPosition){
            return ITEM_ADV_ONE;
        }else{
            return ITEM_CLASSIFY;
        }
    }

    /**
     * The "look more" row takes the full maxSpanSize; goods rows and any other type keep the base
     * adapter's span.
     */
    @Override
    protected int getChildViewHolderSpanSize(int groupPosition, int childPosition, int maxSpanSize) {
        int maxSpan=0;
        switch (getGroupChildItemType(groupPosition,childPosition)){
            case ITEM_ADV_ONE:
                maxSpan = maxSpanSize;
                break;
            default:
            case ITEM_CLASSIFY:
                maxSpan = super.getChildViewHolderSpanSize(groupPosition,childPosition,maxSpanSize);
                break;
        }
        return maxSpan;
    }

    /**
     * A view type outside the three constants leaves the holder null.
     */
    @Override
    protected SpsfHomeViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        SpsfHomeViewHolder itemViewHolder = null;
        switch (viewType){
            case TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.spsf_item_home_title,parent,false);
                itemViewHolder = new SpsfHomeTitleViewHolder(titleView);
                break;
            case ITEM_CLASSIFY:
                View itemViewOne = LayoutInflater.from(context).inflate(R.layout.spsf_item_good,parent,false);
                itemViewHolder = new SpsfHomeItemViewHolder(itemViewOne);
                break;
            case ITEM_ADV_ONE:
                View itemAdvView = LayoutInflater.from(context).inflate(R.layout.spsf_item_home_adv_onefone,parent,false);
                itemViewHolder = new SpsfHomeItemAdvViewHolder(itemAdvView);
                break;
        }
        return itemViewHolder;
    }

    @Override
    protected void converGroupData(SpsfHomeViewHolder holder, int groupPosition, List<Object> payloads) {
        // A child position of -1 marks a header bind, since headers have no child index.
        holder.converGroupData(groupPosition,-1,payloads);
    }

    @Override
    protected void converChildData(SpsfHomeViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        holder.converGroupData(groupPosition,childPosition,payloads);
    }


    @Override
    protected int getGroupCount() {
        return list.size();
    }

    /**
     * One more than the goods count for the trailing "look more" row, so an empty goods list still
     * yields one row; a null goods list would throw here.
     */
    @Override
    protected int getChildrenCount(int groupPosition) {
        SpsfHomeBean spsfHomeBean = list.get(groupPosition);
        return spsfHomeBean.getGoodsData().size()+1;
    }

    public class SpsfHomeItemAdvViewHolder extends SpsfHomeViewHolder {

        @BindView(R.id.spsf_tv_look_more)
        TextView spsfTvLookMore;
        @BindView(R.id.spsf_iv_more)
        ImageView spsfIvMore;
        @BindView(R.id.ll_look_more)
        LinearLayout llLookMore;

        public SpsfHomeItemAdvViewHolder(View itemView) {
            super(itemView);
            llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check runs on each click, so a listener set after the row was
                    // created still receives the event.
                    if(onItemDoWhatListener!=null) {
                        // groupPosition is whatever the last bind stored, so the click always
                        // refers to the group currently shown.
                        SpsfHomeBean spsfHomeBean = list.get(groupPosition);
                        int itemType = spsfHomeBean.getGoodsType();
                        int doWhat = -1;
                        // A goodsType other than 1, 2 or 3 sends no event at all.
                        switch (itemType) {
                            case 1:
                                doWhat = onItemDoWhatListener.TO_SECOND_PAGE_HOT;
                                onItemDoWhatListener.onItemDoWhatListener(doWhat, itemType + "," + spsfHomeBean.getItemName());
                                break;
                            case 2:
                                doWhat = onItemDoWhatListener.TO_SECOND_PAGE_ENTER;
                                onItemDoWhatListener.onItemDoWhatListener(doWhat, String.valueOf(itemType));
                                break;
                            case 3:
                                doWhat = onItemDoWhatListener.TO_SECOND_PAGE_ALL;
                                onItemDoWhatListener.onItemDoWhatListener(doWhat, String.valueOf(itemType));
                                break;
                        }
                    }
                }
            });

        }
        @Override
        protected void bindData(List<Object> payLoads) {

        }
    }


    class SpsfHomeItemViewHolder extends SpsfHomeViewHolder {
        @BindView(R.id.spsf_iv_good_img)
        ImageView spsfIvGoodImg;
        @BindView(R.id.spsf_tv_good_name)
        TextView spsfTvGoodName;
        @BindView(R.id.spsf_tv_good_price)
        TextView spsfTvGoodPrice;
        @BindView(R.id.spsf_tv_market_price)
        TextView spsfTvMarketPrice;
        @BindView(R.id.spsf_tv_coupon)
        TextView spsfTvCoupon;
        @BindView(R.id.spsf_tv_boutique)
        TextView spsfTvBoutique;

        public SpsfHomeItemViewHolder(View itemView) {
            super(itemView);
            // The strike-through flag is added once per holder and stays when the holder is
            // recycled for another item.
            spsfTvMarketPrice.setPaintFlags(spsfTvMarketPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @Override
        protected void bindData(List<Object> payLoads) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Even children get a 15dp outer left margin and a 2.5dp inner right margin, and odd
            // children get the mirror image. Child 0 and child 1 therefore sit side by side with a
            // 5dp gap between them.
            if(childPosition%2==0){
                layoutParams.leftMargin= DisplayUtil.dip2px(context,15);
                layoutParams.rightMargin=DisplayUtil.dip2px(context,2.5f);
            }else{
                layoutParams.rightMargin= DisplayUtil.dip2px(context,15);
                layoutParams.leftMargin=DisplayUtil.dip2px(context,2.5f);
            }
            itemView.setLayoutParams(layoutParams);
            SpsfHomeItemBean spsfHomeItemBean = list.get(groupPosition).getGoodsData().get(childPosition);
            if(TextUtils.equals("1",spsfHomeItemBean.getIsBoutique())){
                spsfTvBoutique.setVisibility(View.VISIBLE);
            }else{
                spsfTvBoutique.setVisibility(View.GONE);
            }
            if(TextUtils.equals("1",spsfHomeItemBean.getIsHaveCoupon())){
                spsfTvCoupon.setVisibility(View.VISIBLE);
            }else{
                spsfTvCoupon.setVisibility(View.GONE);
            }
            // The struck-through market price is hidden when it equals the shop price or is empty.
            // For example, "99" and "99" hide it, while "129" against "99" shows it.
            if(TextUtils.equals(spsfHomeItemBean.getMarketPrice(),spsfHomeItemBean.getShopPrice())){
                spsfTvMarketPrice.setVisibility(View.GONE);
            }else if (TextUtils.isEmpty(spsfHomeItemBean.getMarketPrice())) {
                spsfTvMarketPrice.setVisibility(View.GONE);
            }else {
                spsfTvMarketPrice.setVisibility(View.VISIBLE);
            }
            ImageLoadUtil.loadImage(spsfIvGoodImg,
                    SelfDomainHelper.getAbstractUrl(spsfHomeItemBean.getOriginalImg()));
            // Self-support goods get a textDraw tag prepended to the name, and SelfHtmlParse
            // renders that tag into the name view. The tag's size and padding values are converted
            // to pixels here.
            if(TextUtils.equals(spsfHomeItemBean.getIsSelfSupport(),"1")){
                StringBuilder allText = new StringBuilder(spsfHomeItemBean.getGoodsName());
                String textDraw = "<textDraw"
                        +" text"+"=\""+"自营"+"\""
                        +" imgType"+"=\""+"local"+"\" "
                        +" drawRes"+"=\""+R.drawable.spsf_shape_fc958d+" "+"\""
                        +"textSize="+"\""+DisplayUtil.sp2px(context,10)+" "+"\""
                        +"padding="+"\""+DisplayUtil.dip2px(context,3)+" "+"\""
                        +"color="+"\""+"-1"+" "+"\""
                        +"></textDraw> ";
                allText.insert(0, textDraw);
                SelfHtmlParse.from(context).load(allText.toString()).into(spsfTvGoodName);
            }else{
                spsfTvGoodName.setText(spsfHomeItemBean.getGoodsName());
            }

            SpannableStringBuilder price = SelfPriceUtil.formatSpsfHomePrice(context,"¥",spsfHomeItemBean.getShopPrice(),"");
            spsfTvGoodPrice.setText(price);
            // The market price text is set even when the view is hidden, so visibility alone
            // decides whether it appears.
            spsfTvMarketPrice.setText("¥"+PriceUtils.decimalFormat(spsfHomeItemBean.getMarketPrice(),2));
        }
    }


    class SpsfHomeTitleViewHolder extends SpsfHomeViewHolder {
        private SelfAdvImgHelper helper;
        @BindView(R.id.tv_home_title)
        TextView tvTitle;

        public SpsfHomeTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            helper = new SelfAdvImgHelper(itemView);
            // The helper keeps the listener that exists now, so setOnItemDoWhatListener must run
            // before header holders are created.
            helper.setOnItemDoWhatListener(onItemDoWhatListener);
        }

        @Override
        protected void bindData(List<Object> payLoads) {
            SpsfHomeAdvBean advBean = list.get(groupPosition).getAdvBean();
            // A missing advertisement bean is replaced by a new empty one, so the helper is always
            // given an image list from a bean.
            if(advBean ==null)advBean= new SpsfHomeAdvBean() ;
            helper.updateData(advBean.getImgs());
            SpsfHomeBean spsfHomeBean = list.get(groupPosition);
            int itemType = spsfHomeBean.getGoodsType();
            tvTitle.setText(spsfHomeBean.getItemName());
            // goodsType values other than 1, 2 or 3 leave the background the recycled view already
            // had.
            switch (itemType){
                case 1:
                    tvTitle.setBackgroundResource(R.color.cl_ec7a72);
                    break;
                case 2:
                    tvTitle.setBackgroundResource(R.color.cl_c1dbea);
                    break;
                case 3:
                    tvTitle.setBackgroundResource(R.color.cl_dbbf86);
                    break;
            }
        }
    }


    /**
     * Base holder that receives positions from the adapter, so subclasses can look up their bean
     * in the shared list.
     */
    abstract class SpsfHomeViewHolder extends MyListenerAdapter.ListenerViewHolder {
        protected int groupPosition;
        protected int childPosition;

        public SpsfHomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The positions are stored before bindData because every subclass reads groupPosition or
         * childPosition from these fields.
         */
        public void converGroupData(int groupPosition,int childPosition,List<Object> payLoads){
            this.groupPosition=groupPosition;
            this.childPosition=childPosition;
            bindData(payLoads);
        }

        abstract protected void bindData(List<Object> payLoads);
    }

}
