/*
 * Shows each good of one store as a row with image, name, spec, price and count. Rows read from a
 * list that the adapter keeps without copying, so a caller refreshes the rows by changing that
 * list and notifying. The name is built as markup and rendered by HtmlParse, so a good whose
 * getSelfSupport is "1" gets a drawn tag in front of its name. The price shown is the shop price
 * unless the good has a non-empty active price, which then replaces it.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.util.PriceUtils;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubOrderGoodAdapter extends MyListenerAdapter<SubOrderGoodAdapter.SubOrderGoodViewHolder> {

    private Context context;

    private ArrayList<ShopCarGoodBean> lists;

    public SubOrderGoodAdapter(Context context, ArrayList<ShopCarGoodBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(SubOrderGoodViewHolder holder, int position, List<Object> payloads) {

        ShopCarGoodBean goodBean = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(goodBean.getGoods_thumb()));
        StringBuilder allText = new StringBuilder(goodBean.getGoods_name());
        // When getSelfSupport equals "1", a textDraw tag is put in front of the name. It carries
        // the label, the background drawable id, the text size and padding converted to pixels,
        // and the color value. TextUtils.equals treats a null flag as no match, so no tag is
        // added.
        if (TextUtils.equals(goodBean.getSelfSupport(), "1")) {
            String textDraw = "<textDraw text=\"自营\" " +
                    "imgType=\"local\"  drawRes=\"" + R.drawable.shape_yellow_stoke_smallradius + " \"" +
                    "textSize=\"" + DisplayUtil.sp2px(context, 10f) + " \"" +
                    "padding=\"" + DisplayUtil.dip2px(context, 3f) + " \"" +
                    "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            allText.insert(0, textDraw);
        }

        HtmlParse.from(context).load(allText.toString()).into(holder.tvGoodName);

        holder.tvGoodSpec.setText(goodBean.getGoodsAttr());

        // The shop price is set first so it stays in place when there is no active price.
        PriceUtils.setPriceText(holder.tvGoodPrice, String.valueOf(goodBean.getShop_price()));

        // Any exception while reading the active price is logged and leaves the shop price in
        // place. This includes a NullPointerException when getActive() returns null.
        try {
            if (!TextUtils.isEmpty(goodBean.getActive().getActivePrice())) {
                PriceUtils.setPriceText(holder.tvGoodPrice, String.valueOf(goodBean.getActive().getActivePrice()));
            }
        } catch (Exception e) {
            Log.w("SubOrderGoodAdapter", "活动价格解析报错", e);
        }

        // A quantity of 2 shows as "x2".
        holder.tvGooCount.setText("x" + goodBean.getGoodsNumber());
    }

    @Override
    protected SubOrderGoodViewHolder onCreateListenerDataViewHolder(ViewGroup viewGroup, int itemViewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_order_two, viewGroup, false);
        return new SubOrderGoodViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class SubOrderGoodViewHolder extends ListenerViewHolder {

        @BindView(R.id.iv_good_img)
        RoundedImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_spec)
        TextView tvGoodSpec;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_count)
        TextView tvGooCount;

        public SubOrderGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
