/*
 * Lists the goods of an order, one row each, from a list the caller owns. The base adapter gets
 * the size from getDataCount and new rows from onCreateListenerDataViewHolder. It fills rows
 * through convertData, which hands the whole list and the position to the holder. The holder's
 * bindView loads the image, builds the name with an optional tag, and sets rank, price and count.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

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
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class GoodsItemDetailsAdapter extends MyListenerAdapter<GoodsItemDetailsAdapter.GoodsItemHolder> {

    private Context context;
    private List<GoodsArrayBean> lists;

    public GoodsItemDetailsAdapter(Context context, List<GoodsArrayBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(GoodsItemHolder holder, int position, List<Object> payloads) {
        holder.bindView(lists, position, payloads);
    }

    @Override
    protected GoodsItemHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_good, parent, false);
        return new GoodsItemHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The caller's list is read directly, so it must not be null, and changes to it appear
        // once the adapter is notified.
        return lists.size();
    }

    public class GoodsItemHolder extends ListenerViewHolder {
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
            // ButterKnife.bind fills the annotated fields through the matching view-binding class,
            // so these ids must exist in the row layout.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(List<GoodsArrayBean> lists, int position, List<Object> payloads) {
            // A null goods name would throw when it seeds the StringBuilder below.
            GoodsArrayBean bean = lists.get(position);
            ImageLoadUtil.loadImage(ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));

            // self-operated goods get a tag drawn in front of the name
            StringBuilder allText = new StringBuilder(bean.getGoodsName());
            // TextUtils.equals is null-safe, so a missing flag means no tag. With a name of "A"
            // and a flag of "1", the text becomes the textDraw tag, a space, then "A".
            if (TextUtils.equals(bean.getSelfSupport(), "1")) {
                // Text size and padding are converted from 10 sp and 3 dp to pixels for this
                // screen, and the colour is passed as its resolved integer.
                String textDraw = "<textDraw" +
                        " text=\"自营\"" +
                        " imgType=\"local\" " +
                        " drawRes=\"2130838093 \"" +
                        "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                        "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                        "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"" +
                        "></textDraw> ";
                allText.insert(0, textDraw);
            }

            HtmlParse.from(context)
                    .load(allText.toString())
                    .into(tvGoodsName);
            tvGoodsRank.setText(bean.getGoodsRank());
            tvGoodPrice.setText("¥" + bean.getGoodsPrice());
            tvGoodsNumber.setText("x " + bean.getGoodsNumber());

        }
    }
}
