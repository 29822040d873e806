/*
 * Shows a list of store orders: each row gives the store, a status label, the goods in a nested
 * list, the totals, and only the action buttons that fit the order's state. The state comes from
 * getOrderType, which turns the status strings into one of four type keys. bindViewHolder uses
 * that key to pick the label, the visible buttons and the evaluate level. Button clicks open other
 * screens directly, or ask for confirmation in one dialog shared by all rows and then report to
 * the OrderListener set through setOrderListener. setOrderListener must be called before any
 * confirmation or payment result arrives.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import android.content.Context;
import android.content.Intent;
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

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.GetOrderBean;
import cn.fennevel.jkstore.network.domain.LogisticsListBean;
import cn.fennevel.jkstore.network.domain.OrderGoodsBean;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.AppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist.LogisticslistActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.OrderDetailsActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的全部订单
 */
public class MyAllOrderAdapter extends MyListenerAdapter<MyAllOrderAdapter.MyAllOrderHolder> {
    /**
     * Receives the confirmed row actions and payment results; it stays null until setOrderListener
     * is called, and every confirm and pay callback calls it without a check.
     */
    private OrderListener orderListener;
    private Context context;
    /**
     * The caller's list is stored as given, so later changes to it only show after the caller
     * notifies the adapter.
     */
    private List<GetOrderBean> lists;
    /**
     * One dialog shared by every row: it is created on first use, and each button resets its
     * message and listeners before showing it again.
     */
    private MyAlertDialog cancelOrderdialog;


    public MyAllOrderAdapter(Context context, List<GetOrderBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(MyAllOrderHolder holder, int position, List<Object> payloads) {
        holder.bindViewHolder(lists, position, payloads);
    }

    @Override
    protected MyAllOrderHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.item_orderlist_goods, parent, false);
        return new MyAllOrderHolder(item);
    }


    /**
     * The row count is read straight from the shared list, so it is 0 for an empty list.
     */
    @Override
    protected int getDataCount() {
        return lists.size();
    }

    /**
     * Holds one order row; one holder is reused for different orders as rows scroll, so every bind
     * must reset all state that depends on the order.
     */
    public class MyAllOrderHolder extends ListenerViewHolder {

        @BindView(R.id.iv_supplier)
        ImageView ivSupplier;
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
        /**
         * Owned by the nested adapter for this row's whole life; each bind refills it in place
         * rather than replacing it, so the nested adapter keeps the same reference.
         */
        List<OrderGoodsBean> goodsBeenLists;
        GoodsItemAdapter goodsItemAdapter;
        /**
         * The list and position from the last bind; click handlers read the current order through
         * them.
         */
        private List<GetOrderBean> data;
        private int mPosition;
        private String orderType;             //订单状态类型
        private int evaluate = 0;                //评价状态    0：未评价  1：可追加评价  2：已评价

        public MyAllOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row has its own vertical nested list of the order's goods.
            itemRv.setLayoutManager(new LinearLayoutManager(context));
            goodsBeenLists = new ArrayList<>();
            goodsItemAdapter = new GoodsItemAdapter(context, goodsBeenLists);
            itemRv.setAdapter(goodsItemAdapter);

            // Keeps the nested list from taking focus away from the outer order list.
            itemRv.setFocusable(false);

            // A tap on any goods item opens the order details, passing the order id, the type key
            // and the evaluate level worked out by the last bind.
            goodsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    String orderType = "";
                    switch (MyAllOrderHolder.this.orderType) {
                        case "waitPay":
                            orderType = "waitPay";
                            break;
                        case "waitSend":
                            orderType = "waitSend";
                            break;
                        case "sendEd":
                            orderType = "sendEd";
                            break;
                        case "waitEvaluate":
                            orderType = "waitEvaluate";
                            break;
                        default:
                            break;
                    }

                    // The key is empty only when this holder's type is none of the four known
                    // keys; in that case an error toast is shown instead of opening details.
                    if (!TextUtils.isEmpty(orderType)) {
                        OrderDetailsActivity.startActivity(context, StartApp.getToken(), lists.get(mPosition).getOrderId(), orderType, evaluate
                        );
                    } else {
                        ToastUtil.showToast(context, "订单异常");
                    }
                }
            });
        }

        /**
         * Rebuilds the whole row for the given position: the type key first, because both the
         * button set and the label depend on it, then the totals and the goods list.
         */
        public void bindViewHolder(List<GetOrderBean> data, int position, List<Object> payloads) {
            this.data = data;
            this.mPosition = position;
            GetOrderBean bean = data.get(position);
            orderType = getOrderType(bean);
            showView(orderType, bean.getAddTime(), bean.getAppend());
            tvSupplierName.setText(bean.getStoreNmae());
            setTypeText(orderType);

            // Adds up the quantity strings of all goods, for example "2", "3" and "x" give 5,
            // because a string that does not parse as a number counts as 0.
            int num = 0;
            for (OrderGoodsBean orderBean : bean.getGoodsArray()) {
                try {
                    num += Integer.parseInt(orderBean.getGoodsNumber());
                } catch (NumberFormatException e) {
                    num += 0;
                }
            }
            tvGoodsNumber.setText("共" + num + "件商品 合计：");
            tvGoodsPrice.setText("¥" + bean.getGoodsTotalPrice());
            tvGoodsFreight.setText("(含运费¥" + bean.getFreight() + ")");

            // Replaces the previous order's goods with this order's goods, then refreshes the
            // nested list.
            goodsBeenLists.clear();
            goodsBeenLists.addAll(bean.getGoodsArray());
            goodsItemAdapter.notifyDataSetChanged();
        }

        /**
         * Turns the type key into its status label; any other key keeps the default "未知".
         */
        private void setTypeText(String orderType) {
            String tvtype = "未知";
            switch (orderType) {
                case "waitPay":
                    tvtype = "等待买家付款";
                    break;
                case "waitSend":
                    tvtype = "买家已付款";
                    break;
                case "sendEd":
                    tvtype = "卖家已发货";
                    break;
                case "waitEvaluate":
                    tvtype = "交易成功";
                    break;
                default:
                    break;
            }
            tvType.setText(tvtype);
        }

        /**
         * Picks the action buttons for the type key. For orders awaiting evaluation it also sets
         * the evaluate level from the two time strings: an empty addtime gives level 0 and the
         * comment button; an addtime with an empty append gives level 1 and "追加评价"; when both are
         * set the level is 2 and the label is "已评价".
         */
        private void showView(String orderType, String addtime, String append) {
            // Hides every button first, so a recycled row shows none of the buttons left from the
            // order it showed before.
            hideAllView();
            switch (orderType) {
                case "waitPay":
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    tvPayMoney.setVisibility(View.VISIBLE);
                    break;
                case "waitSend":
                    tvRemindSend.setVisibility(View.VISIBLE);
                    break;
                case "sendEd":
                    tvShowLogistics.setVisibility(View.VISIBLE);
                    tvConfirmGoods.setVisibility(View.VISIBLE);
                    break;
                case "waitEvaluate":
                    if (TextUtils.isEmpty(addtime)) {
                        tvComments.setVisibility(View.VISIBLE);
                        evaluate = 0;
                    } else {
                        if (TextUtils.isEmpty(append)) {
                            tvAdditionalComments.setText("追加评价");
                            evaluate = 1;
                        } else {
                            tvAdditionalComments.setText("已评价");
                            evaluate = 2;
                        }
                        tvAdditionalComments.setVisibility(View.VISIBLE);
                    }
                    // Orders awaiting evaluation can also be deleted, whatever their evaluate
                    // level.
                    tvDeleteOrder.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        /**
         * Hides the eight action buttons; the nested goods list and the text views are left alone.
         */
        private void hideAllView() {
            tvDeleteOrder.setVisibility(View.GONE);
            tvExtendGoods.setVisibility(View.GONE);
            tvShowLogistics.setVisibility(View.GONE);
            tvComments.setVisibility(View.GONE);
            tvAdditionalComments.setVisibility(View.GONE);
            tvPayMoney.setVisibility(View.GONE);
            tvConfirmGoods.setVisibility(View.GONE);
            tvRemindSend.setVisibility(View.GONE);
        }

        /**
         * All buttons act on the order at mPosition in data. Extend, delete, confirm receipt and
         * remind ask first in the shared dialog and only call the listener on "确认". Logistics,
         * store, comment and pay open other screens directly.
         */
        @OnClick({R.id.tv_pay_money, R.id.tv_delete_order, R.id.tv_extend_goods, R.id.tv_show_logistics, R.id.tv_confirm_goods, R.id.tv_comments, R.id.tv_additional_comments, R.id.rl_supplier
                , R.id.tv_remind_send})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_extend_goods:
                    // The dialog is created lazily here and in the three other confirmation cases,
                    // so whichever button is pressed first builds it.
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("是否延长收货时间", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422,
                                    new MyAlertDialog.PositiveListner() {
                                        @Override
                                        public void onPositiveClick() {
                                            cancelOrderdialog.dismiss();
                                            // Sends the current user's id and this order's id; the
                                            // listener does the actual request.
                                            orderListener.extendReceiveListener(StartApp.getApplication().getUser_2().getUserID(), data.get(mPosition).getOrderId());
                                        }
                                    }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_show_logistics:
                    // The number of logistics entries decides the screen: none (or null) gives a
                    // toast, one opens its tracking page directly, and more than one opens the
                    // list to choose from.
                    ArrayList<LogisticsListBean> logisticBeen = data.get(mPosition).getLogistics();
                    if (logisticBeen == null || logisticBeen.size() == 0) {
                        ToastUtil.showToast(context, "未查询到物流信息");
                    } else if (logisticBeen.size() == 1) {
                        LogisticsActivity.startActivity(context, logisticBeen.get(0).getShippingName(), logisticBeen.get(0).getInvoiceNo());
                    } else {
                        LogisticslistActivity.startActivity(context, logisticBeen);
                    }
                    break;
                // A tap on the store header opens that store by its id.
                case R.id.rl_supplier:
                    StoreDetailActivity.startActivity(context, data.get(mPosition).getStoreId());
                    break;
                case R.id.tv_delete_order:
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("确认要删除订单吗", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422,
                                    new MyAlertDialog.PositiveListner() {
                                        @Override
                                        public void onPositiveClick() {
                                            cancelOrderdialog.dismiss();
                                            orderListener.cancelOrderListener(StartApp.getApplication().getUser_2().getUserID(), data.get(mPosition).getOrderId());
                                        }
                                    }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_comments:
                    // Both comment buttons open the same appraisal screen without passing any
                    // order data.
                    context.startActivity(new Intent(context, AppraiseActivity.class));
                    break;
                case R.id.tv_additional_comments:
                    context.startActivity(new Intent(context, AppraiseActivity.class));
                    break;
                case R.id.tv_pay_money:
                    // Payment needs only the order number and the total price; the pay screen
                    // reports back through the two callbacks below.
                    OrderSnDomain orderSnDomain = new OrderSnDomain();
                    orderSnDomain.setOrder_sn(data.get(mPosition).getOrderSn());
                    orderSnDomain.setTotalFee(data.get(mPosition).getGoodsTotalPrice());
                    ChoosePayActivity.startActivity(context, orderSnDomain, new ChoosePayActivity.OnPayResultListener() {

                        @Override
                        public void onPaySuccess() {
                            // The holder's position is forwarded so the host can update that row
                            // after payment.
                            orderListener.onOderPaySucess(mPosition);
                        }

                        @Override
                        public void onPayError(String errorMsg) {
                            orderListener.onOderPayError(mPosition, errorMsg);
                        }

                    });
                    break;
                case R.id.tv_confirm_goods:
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("是否确认收货", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422,
                                    new MyAlertDialog.PositiveListner() {
                                        @Override
                                        public void onPositiveClick() {
                                            cancelOrderdialog.dismiss();
                                            orderListener.sureReceiveListener(StartApp.getApplication().getUser_2().getUserID(), data.get(mPosition).getOrderId());
                                        }
                                    }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_remind_send:
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("是否卖家提醒发货", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422,
                                    new MyAlertDialog.PositiveListner() {
                                        @Override
                                        public void onPositiveClick() {
                                            cancelOrderdialog.dismiss();
                                            orderListener.remindSendListener(StartApp.getApplication().getUser_2().getUserID(), data.get(mPosition).getOrderId());
                                        }
                                    }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Maps the three status strings to a type key. An orderStatus of "1" means the order is still
     * open, and its payStatus decides between unpaid and paid. Any other orderStatus is split by
     * shipping status. For example, orderStatus "1" with payStatus "0" gives waitPay; orderStatus
     * "1" with payStatus "1" gives waitSend; orderStatus "2" with shipingStatus "1" gives sendEd.
     */
    private String getOrderType(GetOrderBean bean) {
        String orderType;
        String orderStatus = bean.getOrderStatus();
        String shipingStatus = bean.getShipingStatus();
        String payStatus = bean.getPayStatus();
        // The literal is compared first, so a null status is just "not equal" and causes no
        // exception; with null statuses and a shipping status other than "1" the result is
        // waitEvaluate.
        if ("1".equals(orderStatus)) {
            if ("0".equals(payStatus)) {  //未付款
                orderType = "waitPay";
            } else { //已付款
                orderType = "waitSend";
            }
        } else {
            // When the order is not open, any shipping status other than "1" counts as awaiting
            // evaluation.
            if ("1".equals(shipingStatus)) {  //已发货
                orderType = "sendEd";
            } else {
                orderType = "waitEvaluate";
            }
        }
        return orderType;
    }

    /**
     * Must be set before the user confirms any dialog or finishes a payment, because those
     * callbacks call the listener directly.
     */
    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    /**
     * Implemented by the host screen: the first four methods get a user id and an order id after
     * the user confirms, and the two payment methods get the row position so the host can update
     * that row.
     */
    public interface OrderListener {
        void cancelOrderListener(String userID, String orderId);

        void sureReceiveListener( String userID, String orderId);

        void extendReceiveListener( String userID, String orderId);

        void remindSendListener(String userID, String orderId);

        void onOderPaySucess(int mPosition);

        void onOderPayError(int mPosition, String errorMsg);
    }

    //隐藏dialog
    public boolean dismissDialog() {
        // Returns true only when a dialog was actually showing and was closed, so the caller can
        // tell whether it handled the action itself.
        if (cancelOrderdialog != null && cancelOrderdialog.isShowing()) {
            cancelOrderdialog.dismiss();
            return true;
        }
        return false;
    }


}
