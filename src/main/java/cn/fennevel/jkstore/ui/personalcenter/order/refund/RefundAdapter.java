/*
 * Turns refund and after-sale records into list rows for the RefundActivity. The list object is
 * shared with the activity, which fills it before calling notifyDataSetChanged. Each RefundHolder
 * remembers the position it last bound. Its click handler uses that position to open the store or
 * the refund details for the same record. Row text comes from the record: an optional tag in front
 * of the goods name, the refund amount, the refund type with its icon, and a status label chosen
 * from two codes.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AfterSaleAndRefundBean;
import cn.fennevel.jkstore.ui.personalcenter.order.refund.refunddetail.RefundDetailActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class RefundAdapter extends MyListenerAdapter<RefundAdapter.RefundHolder> {
    Context context;
    /**
     * The same list instance the activity clears and refills. It is never copied, so changes show
     * up after a notify call.
     */
    List<AfterSaleAndRefundBean> lists;

    public RefundAdapter(Context context, List<AfterSaleAndRefundBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(RefundHolder holder, int position, List<Object> payloads) {
        // Binding is left to the holder, which also keeps the position for its click handler.
        holder.bindView(lists, position, payloads);
    }

    @Override
    protected RefundHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated into the parent without being attached, which the RecyclerView
        // requires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund, parent, false);
        return new RefundHolder(view);
    }

    @Override
    protected int getDataCount() {
        // An empty list gives a count of 0, which is when the base adapter can show the empty view
        // set by the activity.
        return lists.size();
    }

    class RefundHolder extends ListenerViewHolder {


        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.iv_good_img)
        RoundedImageView ivGoodImg;
        @BindView(R.id.iv_supplier)
        ImageView ivSupplier;
        @BindView(R.id.rl_supplier)
        RelativeLayout rlSupplier;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_goods_rank)
        TextView tvGoodsRank;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_show_details)
        TextView tvShowDetails;
        @BindView(R.id.iv_refund_goods)
        ImageView ivRefundGoods;
        @BindView(R.id.tv_refund_type)
        TextView tvRefundType;
        @BindView(R.id.tv_refund_states)
        TextView tvRefundStates;
        /**
         * Set on each bind, so a recycled holder always points at its current record when clicked.
         */
        private int position;


        public RefundHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Both clicks look up the record by the stored position in the adapter's list. The store
         * area opens the store by storeId, and the details link opens the refund by backId.
         */
        @OnClick({R.id.rl_supplier, R.id.tv_show_details})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_supplier:
                    StoreDetailActivity.startActivity(context, lists.get(position).getStoreId());
                    break;

                case R.id.tv_show_details:
                    RefundDetailActivity.startActivity(context, lists.get(position).getBackId());
                    break;
            }
        }

        /**
         * Reads everything from the given list at the given position. payloads is not used, so
         * partial rebinds redraw the whole row.
         */
        public void bindView(List<AfterSaleAndRefundBean> lists, int position, List<Object> payloads) {
            this.position = position;
            AfterSaleAndRefundBean bean = lists.get(position);
            tvSupplierName.setText(bean.getStoreName());
            ImageLoadUtil.loadImage(ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
            // The goods name is the base text. For self-run goods, a textDraw tag is put in front
            // of it, and HtmlParse draws it as a small local drawable with text.
            StringBuilder allText = new StringBuilder(bean.getGoodsName());
            if (TextUtils.equals(bean.getSelfSupport(), "1")) {
                // Text size and padding are converted to pixels for this device, and the colour is
                // resolved to an int from the colour resource before it goes into the tag.
                String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"" +
                        "" + R.drawable.icon_self_management + " " +
                        "\"" +
                        "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                        "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                        "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
                allText.insert(0, textDraw);
            }
            HtmlParse.from(context).load(allText.toString()).into(tvGoodName);
            tvGoodsRank.setText(bean.getGoodsRank());
            // The amount is shown after a label and a yen sign. The value is printed as the record
            // returns it, with no formatting.
            tvGoodsPrice.setText("退款金额：" + "\u00A5" + bean.getRefundMoney());
            // Only backType "1" gets the return-and-refund icon and label. Any other value, null
            // included, is shown as refund only.
            if ("1".equals(bean.getBackType())) {
                ivRefundGoods.setImageResource(R.drawable.icon_refund_goods);
                tvRefundType.setText("退货退款");
            } else {
                ivRefundGoods.setImageResource(R.drawable.icon_refund_red);
                tvRefundType.setText("仅退款");
            }
            // The label depends on both codes together, so they are passed as a pair.
            setStates(bean.getBackStatus(), bean.getRefundStatus());
        }

        /**
         * Picks the label from backStatus first, then refundStatus. Combinations not listed here
         * leave the label empty.
         */
        private void setStates(String backStatus, String refundStatus) {
            // The label is cleared first, because a recycled holder would otherwise keep the
            // previous row's status when no branch matches.
            tvRefundStates.setText("");
            if ("6".equals(backStatus)) {//拒绝退款
                tvRefundStates.setText("拒绝退款");
            } else if ("7".equals(backStatus)) {//系统取消
                tvRefundStates.setText("系统取消");
            } else if ("8".equals(backStatus)) {//用户取消
                tvRefundStates.setText("用户取消");
            } else if ("5".equals(backStatus)) {
                if ("0".equals(refundStatus)) {//退款中
                    tvRefundStates.setText("退款中");
                } else if ("9".equals(refundStatus)) {
                    tvRefundStates.setText("退货中");
                }
            } else if ("0".equals(backStatus)) {
                if ("0".equals(refundStatus)) {//退款申请通过
                    tvRefundStates.setText("退款申请通过");
                } else if ("9".equals(refundStatus)) {
                    tvRefundStates.setText("退货申请通过");
                }
            } else if ("3".equals(backStatus)) {
                if ("1".equals(refundStatus)) {//退款成功
                    tvRefundStates.setText("退款完成");
                } else if ("9".equals(refundStatus)) {
                    tvRefundStates.setText("收到货物开始退款");
                }
            }

        }


    }

}
