/*
 * Binds one store's cart goods from item_shop_car_good: thumbnail, name markup with an optional
 * self-run tag, spec, price, and the checked and count state. A full bind draws everything. A
 * partial bind whose first payload is an ArrayList redraws only the selection and quantity from
 * that list. Every clickable child of a row goes to one onClick, which reports the view and the
 * item position to the inherited onItemViewClickListener.
 */
package cn.fennevel.jkstore.ui.shopcar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.util.PriceUtils;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里一个店铺下的商品列表。列表就是店铺行持有的那个 ArrayList，店铺行先重新填充再通知。
 * 条目里的选择、规格、图片、加减、收藏、删除按钮通过 OnItemViewClickListener 回调（控件 + 商品位置），
 * 由 ShopCarAdapter 按控件 id 转成自己的点击类型。局部刷新时 payload 是店铺的整个商品列表，
 * 只刷新勾选状态和数量。
 */
public class ShopCarGoodAdapter extends MyListenerAdapter<ShopCarGoodAdapter.ShopCarGoodViewHolder> {

    private Context context;
    private ArrayList<ShopCarGoodBean> lists;

    public ShopCarGoodAdapter(Context context, ArrayList<ShopCarGoodBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convertData(ShopCarGoodViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is examined, and it is indexed by this row's position, so it must
        // line up with this adapter's items. If it is shorter, binding falls through to a full
        // bind, e.g. a 3-item payload at position 4.
        if (!payloads.isEmpty() && payloads.get(0) instanceof ArrayList) {
            ArrayList<ShopCarGoodBean> goods = (ArrayList<ShopCarGoodBean>) payloads.get(0);
            if (position < goods.size()) {
                holder.bindState(goods.get(position));
                return;
            }
        }
        // Full bind path, taken when there is no usable payload or the payload's index is out of
        // range.
        ShopCarGoodBean goodBean = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(goodBean.getGoods_thumb()));

        // A null name becomes empty, so the self-run tag can still be prefixed.
        StringBuilder allText = new StringBuilder(goodBean.getGoods_name() == null ? "" : goodBean.getGoods_name());
        // 自营商品在名字前加 "自营" 标签
        if (TextUtils.equals(goodBean.getSelfSupport(), "1")) {
            // Uses the same tag format as the filter grid: drawable id, 10sp text size and 3dp
            // padding converted to px, and a colour int.
            String textDraw = "<textDraw text=\"自营\" " +
                    "imgType=\"local\"  drawRes=\"" + R.drawable.shape_yellow_stoke_smallradius + " \"" +
                    "textSize=\"" + DisplayUtil.sp2px(context, 10f) + " \"" +
                    "padding=\"" + DisplayUtil.dip2px(context, 3f) + " \"" +
                    "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            allText.insert(0, textDraw);
        }
        HtmlParse.from(context).load(allText.toString()).into(holder.tvGoodName);

        holder.tvSpec.setText(goodBean.getGoodsAttr());
        // 有活动价时显示活动价
        String price = String.valueOf(goodBean.getShop_price());
        if (goodBean.getActive() != null && !TextUtils.isEmpty(goodBean.getActive().getActivePrice())) {
            price = goodBean.getActive().getActivePrice();
        }
        PriceUtils.setPriceText(holder.tvGoodPrice, price);
        // Full binds end with the same state update that the partial path uses, so both paths draw
        // the selection and count identically.
        holder.bindState(goodBean);
    }

    @Override
    protected ShopCarGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_car_good, parent, false);
        return new ShopCarGoodViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class ShopCarGoodViewHolder extends ListenerViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_good_select)
        ImageView ivGoodSelect;
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_count)
        TextView tvGoodCount;
        @BindView(R.id.btn_sub)
        View btnSub;
        @BindView(R.id.btn_add)
        View btnAdd;
        @BindView(R.id.tv_collect)
        View tvCollect;
        @BindView(R.id.tv_delete)
        View tvDelete;

        public ShopCarGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The seven views share this holder as their listener; the receiver tells them apart
            // by the view passed back.
            for (View view : new View[]{ivGoodSelect, tvSpec, ivGoodImg, btnAdd, btnSub, tvCollect, tvDelete}) {
                view.setOnClickListener(this);
            }
        }

        /**
         * 勾选状态和购买数量
         */
        void bindState(ShopCarGoodBean goodBean) {
            // A checked item gets the marked radio icon, and any other item gets the plain one.
            ivGoodSelect.setImageResource(goodBean.getChecked() ? R.drawable.icon_radio_sign : R.drawable.icon_radio);
            tvGoodCount.setText(String.valueOf(goodBean.getGoodsNumber()));
        }

        @Override
        public void onClick(View v) {
            // A layout position of -1 (RecyclerView.NO_POSITION) means the holder is not laid out,
            // for instance while being removed; such clicks are dropped, and other positions go
            // through getRealPosition before being reported.
            int layoutPosition = getLayoutPosition();
            if (onItemViewClickListener != null && layoutPosition != -1) {
                onItemViewClickListener.onItemViewClick(v, getRealPosition(layoutPosition));
            }
        }
    }
}
