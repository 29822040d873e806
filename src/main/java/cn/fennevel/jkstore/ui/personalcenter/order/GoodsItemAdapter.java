/*
 * A list adapter that shows the goods of one order, one item_order_good row per OrderGoodsBean.
 * The item count and every bound row read from the list passed to the constructor. The adapter
 * keeps that reference and does not copy it. convertData hands each holder the whole list and a
 * position. bindView then loads the image, builds the goods name with an optional badge tag,
 * renders it through HtmlParse, and fills in the rank, price and quantity text.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.OrderGoodsBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class GoodsItemAdapter extends MyListenerAdapter<GoodsItemAdapter.GoodsItemHolder> {
    private Context context;
    /**
     * Must be non-null, because getDataCount calls size() on it directly.
     */
    private List<OrderGoodsBean> lists;

    public GoodsItemAdapter(Context context, List<OrderGoodsBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(GoodsItemHolder holder, int position, List<Object> payloads) {
        holder.bindView(lists, position, payloads);
    }

    @Override
    protected GoodsItemHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent so the row gets layout params, but with attachToRoot false, since the
        // adapter attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_good, parent, false);

        return new GoodsItemHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class GoodsItemHolder extends MyListenerAdapter.ListenerViewHolder {

        @BindView(R.id.iv_good_img)
        RoundedImageView ivGoodImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_rank)
        TextView tvGoodsRank;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;

        public GoodsItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(List<OrderGoodsBean> lists, int position, List<Object> payloads) {
            // The position must lie inside the list bounds, or get throws.
            OrderGoodsBean bean = lists.get(position);
            // The stored image path is passed through DomainHelper.getAbstractUrl before loading.
            ImageLoadUtil.loadImage(ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
            StringBuilder allText = new StringBuilder(bean.getGoodsName());
            // TextUtils.equals is null-safe, so a null selfSupport simply gets no badge.
            if(TextUtils.equals(bean.getSelfSupport(), "1")) {
                // Builds a textDraw tag whose size comes from 10sp and padding from 3dp, both
                // converted to pixels for this context, plus the colour cl_d51422 as an int.
                String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"2130838093 \"" +
                        "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                        "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                        "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
                // Inserting at index 0 places the badge before the name, giving the form
                // "<textDraw …></textDraw> name".
                allText.insert(0, textDraw);
            }
            HtmlParse.from(context).load(allText.toString()).into(tvGoodsName);
            tvGoodsRank.setText(bean.getGoodsRank());
            // For example, a price of "39.90" shows as "¥39.90", and a number of 2 shows as "x2".
            tvGoodPrice.setText("¥" + bean.getGoodsPrice());
            tvGoodsNumber.setText("x" + bean.getGoodsNumber());
        }
    }
}
