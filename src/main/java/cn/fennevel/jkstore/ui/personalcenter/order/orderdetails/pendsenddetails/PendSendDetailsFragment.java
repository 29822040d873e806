/*
 * Shows the details of a paid order that has not yet shipped, built entirely from a serialized
 * order response passed in the fragment arguments. onSetUpView creates the two lists and their
 * adapters, and onSetEntry later refills those same list objects and fills the text views, so it
 * must run after setup. onRefreshData reruns onSetEntry to redraw. Clicks start other screens,
 * copy the order number, or, after a confirmation dialog, ask the presenter to remind the seller,
 * which reports back through remindSendSuccess. An OK result from the refund screen is passed up
 * to the host OrderDetailsActivity so it reloads.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendsenddetails;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.MayLikeArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GoodsItemDetailsAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GuessLikeAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.OrderDetailsActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.RefreshDataListener;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.ApplyRefundActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发货
 *
 */
public class PendSendDetailsFragment extends MVPBaseFragment<PendSendDetailsContract.View, PendSendDetailsPresenter> implements PendSendDetailsContract.View, RefreshDataListener {
    /**
     * Request code used when opening the refund application screen.
     */
    public static final int TO_APPLY_SERVICE = 200;
    @BindView(R.id.id_order_id)
    TextView idOrderId;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    @BindView(R.id.id_order_2)
    TextView idOrder2;
    @BindView(R.id.id_order_addtime)
    TextView idOrderAddtime;
    @BindView(R.id.id_order_paytime)
    TextView idOrderPaytime;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.guess_rv)
    RecyclerView guessRv;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_payname)
    TextView tvPayname;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    /**
     * The adapters keep references to goodsLists and goodsLikes, so those lists are edited in
     * place and never reassigned after setup; otherwise notifyDataSetChanged would redraw data the
     * adapters no longer see.
     */
    GoodsItemDetailsAdapter goodsItemAdapter;
    GuessLikeAdapter guessLikeAdapter;
    List<GoodsArrayBean> goodsLists;
    List<MayLikeArrayBean> goodsLikes;
    /**
     * Set from the arguments in onSetEntry; the refund click reads its order info, so it is
     * expected to be filled before that button is tapped.
     */
    GetOrderDetailResponse response;
    String orderId;
    /**
     * storeId and orderSn stay null until onSetEntry copies them from the order info; the store
     * click checks storeId for emptiness, while the copy click uses orderSn as is.
     */
    String storeId;
    String orderSn;
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_pend_send_details;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        goodsLists = new ArrayList<>();
        goodsLikes = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(context));
        // The status label is fixed here and not read from the response.
        tvGoodsState.setText("买家已付款");
        goodsItemAdapter = new GoodsItemDetailsAdapter(getActivity(), goodsLists);
        rv.setAdapter(goodsItemAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));

        guessLikeAdapter = new GuessLikeAdapter(context, goodsLikes);
        // Guess-you-like goods are laid out two per row.
        guessRv.setLayoutManager(new GridLayoutManager(context, 2));
        guessRv.setAdapter(guessLikeAdapter);
        guessRv.addItemDecoration(new SpacesItemDecoration(20, 10));
        // Positions index directly into goodsLists because the adapter was built on that same
        // list; a tap opens that goods item's detail page.
        goodsItemAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, goodsLists.get(position).getGoodsId());
            }
        });
        guessLikeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, goodsLikes.get(position).getGoodsId());
            }
        });

    }

    /**
     * Fills every view from the arguments bundle: the serialized response under "OrderDetail" and
     * the id under "orderId". With no bundle nothing changes. Because both lists are cleared
     * before being refilled, calling this again replaces the items rather than duplicating them.
     */
    @Override
    protected void onSetEntry() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            response = (GetOrderDetailResponse) bundle.getSerializable("OrderDetail");
            orderId = bundle.getString("orderId");
            // Store id and order number are kept in fields for the later clicks; consignee,
            // payment and amount values are only displayed.
            OrderInfoBean orderInfoBean = response.getOrderInfo();
            storeId = orderInfoBean.getStoreId();
            orderSn = orderInfoBean.getOrderSn();
            tvConsignee.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getConsignee());
            tvMobile.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getMobile());
            tvAddress.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getAddress());
            tvSupplierName.setText(orderInfoBean.getStoreName());
            tvPayname.setText(orderInfoBean.getPayName());
            tvGoodsAmount.setText("¥" + orderInfoBean.getGoodsAmount());
            tvFreight.setText("¥" + orderInfoBean.getFreight());
            tvAddPrice.setText("¥" + orderInfoBean.getGoodsTotalPrice());
            idOrderId.setText("订单编号：" + response.getOrderInfo().getOrderSn());
            idOrder2.setText("订单交易号：" + response.getOrderInfo().getTradeNo());
            // Both timestamps go through TimeUtil with the same pattern, giving year-month-day and
            // 24-hour time with seconds.
            idOrderAddtime.setText("创建时间：" + TimeUtil.timeStamp2DateEx2(orderInfoBean.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
            idOrderPaytime.setText("付款时间：" + TimeUtil.timeStamp2DateEx2(orderInfoBean.getPayTime(), "yyyy-MM-dd HH:mm:ss"));

            // 订单状态 4：已申请退款
            if ("4".equals(response.getLogisticsInfo().getOrderconsigneeinfo().getOrderStatus())) {
                tvRefund.setText("已申请退款");
                // Turning off clickability keeps the refund screen from opening again once a
                // refund has been requested; any other status leaves the button tappable.
                tvRefund.setClickable(false);
            } else {
                tvRefund.setText("退款");
                tvRefund.setClickable(true);
            }


            goodsLists.clear();
            goodsLists.addAll(orderInfoBean.getGoodsArray());
            goodsItemAdapter.notifyDataSetChanged();

            goodsLikes.clear();
            goodsLikes.addAll(response.getMayLikeArray());
            guessLikeAdapter.notifyDataSetChanged();

        }
    }

    @OnClick({R.id.tv_order_copy, R.id.tv_refund, R.id.tv_right, R.id.tv_im, R.id.rl_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Without an order id no reminder request can be sent, so the user gets a toast
                // instead.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showToast(context, "订单异常");
                    return;
                }
                // The dialog is built once; its message and buttons are set again on each tap, and
                // both buttons dismiss it before acting.
                if (cancelOrderdialog == null) {
                    cancelOrderdialog = new MyAlertDialog(context).builder();
                }
                cancelOrderdialog.setMessage("是否卖家提醒发货", R.color.cl_222222)
                        .setCancelable(true)
                        .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                            @Override
                            public void onPositiveClick() {
                                cancelOrderdialog.dismiss();
                                // The stored token is passed as the userId argument of remindSend;
                                // success comes back through remindSendSuccess.
                                presenterImpl.remindSend(StartApp.getToken(),orderId);
                            }
                        }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                    @Override
                    public void onNegativeClick() {
                        cancelOrderdialog.dismiss();
                    }
                }).show();
                break;


            case R.id.rl_store:
                if (TextUtils.isEmpty(storeId)) {
                    ToastUtil.showToast(context, "数据异常");
                    return;
                }
                StoreDetailActivity.startActivity(context, storeId);
                break;
            case R.id.tv_im:
                // When DemoCache has no account, the app first logs in with the current user's
                // chat id and password and opens the peer session only on success, showing just a
                // toast on failure; otherwise the session opens directly.
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    NimLoginUtils.login(context,StartApp.getApplication().getUser_2().getChatId(),StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                        @Override
                        public void onIMLoginSuccess() {
                            NimUIKit.startP2PSession(context, "jk_customer_server1");
                        }

                        @Override
                        public void onImLoginError(String errorMsg) {
                            ToastUtil.showToast(context, "当前账号存在安全风险，请修改密码后重试");
                        }
                    });

                } else {
                    NimUIKit.startP2PSession(context, "jk_customer_server1");
                }
                break;
            case R.id.tv_order_copy:
                // 复制订单编号
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("orderSn", orderSn);
                cm.setPrimaryClip(clip);
                ToastUtil.showToast(context, "复制订单号成功");
                break;

            case R.id.tv_refund:
                // Opens the refund application with the order id and order info; its result
                // returns to onActivityResult.
                Intent intent = new Intent(context, ApplyRefundActivity.class);
                intent.addFlags(0);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderInfo", response.getOrderInfo());
                startActivityForResult(intent, TO_APPLY_SERVICE);
                break;
        }

    }

    @Override
    public void onRefreshData() {
        // Called through RefreshDataListener; it re-reads the original arguments, so it redraws
        // the data passed at creation rather than fetching new data.
        onSetEntry();
    }

    @OnClick(R.id.rl_store)
    public void onClick() {
    }


    /**
     * Confirmation dialog for the shipping reminder, created on the first tap and shared by later
     * taps.
     */
    private MyAlertDialog cancelOrderdialog;

    @Override
    public void remindSendSuccess() {
        ToastUtil.showToast(context, "提醒发货成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, makes the host reload; the cast requires the
        // host activity to be OrderDetailsActivity.
        if (resultCode == Activity.RESULT_OK) {
            ((OrderDetailsActivity) getActivity()).onSetEntry();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
