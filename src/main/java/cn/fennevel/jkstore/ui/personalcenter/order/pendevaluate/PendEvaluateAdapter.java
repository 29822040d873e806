/*
 * Binds each order awaiting review to a card built from item_orderlist_goods, showing the store
 * name, a nested GoodsItemAdapter of its goods, the summed piece count, the total price and the
 * freight. Each holder owns its goods list and refills it on every bind. It also remembers the
 * bound position and review state, so its click handlers can look the order up later in the
 * adapter's list. Tapping a goods row opens order details with that state, and the store row opens
 * the store page. Both review buttons open AppraiseActivity, and delete passes through one shared
 * confirm dialog before OrderListener is called.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.GetOrderEvaluateBean;
import cn.fennevel.jkstore.network.domain.OrderGoodsBean;
import cn.fennevel.jkstore.ui.personalcenter.appraise.AppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.GoodsItemAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.OrderDetailsActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 待评价订单（交易成功）：店铺、订单里的商品、件数和合计；按钮“评价”/“追加评价”去评价中心，
 * “删除订单”确认后回调 OrderListener。评价状态的判断与 MyAllOrderAdapter 相同（addTime / append）。
 */
public class PendEvaluateAdapter extends MyListenerAdapter<PendEvaluateAdapter.PendEvaluateHolder> {
    private Context context;
    /**
     * Caller's list, read but never modified here; getDataCount returns its size, so the caller
     * notifies after changing it.
     */
    private List<GetOrderEvaluateBean> lists;
    /**
     * Optional; while null, confirming a delete only closes the dialog.
     */
    private OrderListener orderListener;
    /**
     * Created on the first delete tap and shared by every holder, so each tap rewires its buttons
     * for the order being tapped.
     */
    private MyAlertDialog cancelOrderdialog;

    public PendEvaluateAdapter(Context context, List<GetOrderEvaluateBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    @Override
    protected PendEvaluateHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_orderlist_goods, parent, false);
        return new PendEvaluateHolder(item);
    }

    @Override
    protected void convertData(PendEvaluateHolder holder, int position, List<Object> payloads) {
        holder.bindViewHolder(lists.get(position), position);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class PendEvaluateHolder extends ListenerViewHolder {
        @BindView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.item_rv)
        RecyclerView itemRv;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_freight)
        TextView tvGoodsFreight;
        @BindView(R.id.tv_delete_order)
        TextView tvDeleteOrder;
        @BindView(R.id.tv_extend_goods)
        TextView tvExtendGoods;
        @BindView(R.id.tv_show_logistics)
        TextView tvShowLogistics;
        @BindView(R.id.tv_comments)
        TextView tvComments;
        @BindView(R.id.tv_additional_comments)
        TextView tvAdditionalComments;
        @BindView(R.id.tv_pay_money)
        TextView tvPayMoney;
        @BindView(R.id.tv_confirm_goods)
        TextView tvConfirmGoods;
        @BindView(R.id.tv_remind_send)
        TextView tvRemindSend;
        List<OrderGoodsBean> goodsBeenLists;
        GoodsItemAdapter goodsItemAdapter;
        /**
         * Written on each bind; every click handler reads lists.get(mPosition), so it acts on the
         * order from this holder's last bind.
         */
        private int mPosition;
        private int evaluate;                //评价状态    0：未评价  1：可追加评价  2：已评价

        public PendEvaluateHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list, its adapter and its layout manager are created once per holder;
            // bindViewHolder only swaps the contents of goodsBeenLists and notifies.
            itemRv.setLayoutManager(new LinearLayoutManager(context));
            goodsBeenLists = new ArrayList<>();
            goodsItemAdapter = new GoodsItemAdapter(context, goodsBeenLists);
            itemRv.setAdapter(goodsItemAdapter);
            itemRv.setFocusable(false);
            goodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Sends the tag "waitEvaluate" and the evaluate value from the last bind (0, 1
                    // or 2) along with the order id and token.
                    OrderDetailsActivity.startActivity(context, StartApp.getToken(), lists.get(mPosition).getOrderId(), "waitEvaluate", evaluate);
                }
            });
            // 待评价订单只有评价和删除两类按钮
            tvExtendGoods.setVisibility(View.GONE);
            tvShowLogistics.setVisibility(View.GONE);
            tvPayMoney.setVisibility(View.GONE);
            tvConfirmGoods.setVisibility(View.GONE);
            tvRemindSend.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.VISIBLE);
            tvType.setText("交易成功");
        }

        void bindViewHolder(GetOrderEvaluateBean bean, int position) {
            mPosition = position;
            tvSupplierName.setText(bean.getStoreNmae());
            // An empty or null addTime shows the first-review button with state 0. Otherwise the
            // follow-up button shows: an empty append gives "append review" and state 1, and a
            // non-empty append gives "reviewed" and state 2.
            if (TextUtils.isEmpty(bean.getAddTime())) {
                tvComments.setVisibility(View.VISIBLE);
                tvAdditionalComments.setVisibility(View.GONE);
                evaluate = 0;
            } else {
                tvComments.setVisibility(View.GONE);
                tvAdditionalComments.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(bean.getAppend())) {
                    tvAdditionalComments.setText("追加评价");
                    evaluate = 1;
                } else {
                    tvAdditionalComments.setText("已评价");
                    evaluate = 2;
                }
            }
            // Sums goodsNumber over the goods. A value that doesn't parse, null included, adds
            // nothing, e.g. "2", "x", "3" gives 5. A null goods array leaves the count at 0 and
            // the nested list empty.
            int num = 0;
            // Holders are recycled, so without this clear the previous order's goods would stay in
            // the nested list.
            goodsBeenLists.clear();
            if (bean.getGoodsArray() != null) {
                for (OrderGoodsBean goods : bean.getGoodsArray()) {
                    try {
                        num += Integer.parseInt(goods.getGoodsNumber());
                    } catch (NumberFormatException e) {
                        num += 0;
                    }
                }
                goodsBeenLists.addAll(bean.getGoodsArray());
            }
            goodsItemAdapter.notifyDataSetChanged();
            tvGoodsNumber.setText("共" + num + "件商品 合计：");
            tvGoodsPrice.setText("¥" + bean.getGoodsTotalPrice());
            tvGoodsFreight.setText("(含运费¥" + bean.getFreight() + ")");
        }

        @OnClick({R.id.rl_supplier, R.id.tv_comments, R.id.tv_additional_comments, R.id.tv_delete_order})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_supplier:
                    // Opens the store of the order at the last bound position.
                    StoreDetailActivity.startActivity(context, lists.get(mPosition).getStoreId());
                    break;
                case R.id.tv_comments:
                case R.id.tv_additional_comments:
                    // Both review buttons open the same screen with no extras, whatever the review
                    // state.
                    context.startActivity(new Intent(context, AppraiseActivity.class));
                    break;
                case R.id.tv_delete_order:
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    // The listeners are replaced on every tap, and the positive callback reads
                    // this holder's mPosition when it fires, so the dialog acts on the order whose
                    // button was tapped last.
                    cancelOrderdialog.setMessage("确认要删除订单吗", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    cancelOrderdialog.dismiss();
                                    if (orderListener != null) {
                                        // The user id comes from the app's current user; removing
                                        // the order and refreshing the list is left to the
                                        // listener.
                                        orderListener.cancelOrderListener(StartApp.getApplication().getUser_2().getUserID(), lists.get(mPosition).getOrderId());
                                    }
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
            }
        }
    }

    /**
     * Implemented by the page that owns the list; it receives the current user's id and the tapped
     * order's id after confirmation.
     */
    public interface OrderListener {
        void cancelOrderListener(String userId, String orderId);
    }
}
