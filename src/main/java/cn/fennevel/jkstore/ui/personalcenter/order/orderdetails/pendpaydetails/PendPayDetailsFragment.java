/*
 * Shows an order still awaiting payment, filled from a GetOrderDetailResponse stored in the
 * fragment arguments under "OrderDetail", together with an "orderId" string. onSetUpView must run
 * first, because it creates the two backing lists and their adapters. onSetEntry then copies the
 * response into the text views and refills those lists, and onRefreshData simply reruns it. Clicks
 * open the store, the payment chooser or an IM chat, or confirm a cancel that goes to the
 * presenter, whose success callback closes the screen.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendpaydetails;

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
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.MayLikeArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GoodsItemDetailsAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GuessLikeAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.RefreshDataListener;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

public class PendPayDetailsFragment  extends MVPBaseFragment<PendPayDetailsContract.View, PendPayDetailsPresenter> implements PendPayDetailsContract.View, RefreshDataListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_invoiceno)
    TextView tvInvoiceno;
    @BindView(R.id.tv_addTime)
    TextView tvAddTime;
    @BindView(R.id.tv_goods_total_price)
    TextView tvGoodsTotalPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_payname)
    TextView tvPayname;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.guess_rv)
    RecyclerView guessRv;
    /**
     * Backing list shared with goodsItemAdapter; it is refilled in place and never replaced, so
     * the adapter keeps seeing the same instance.
     */
    List<GoodsArrayBean> goodsLists;
    /**
     * Set in onSetEntry; the pay click reads the order number and total from it, so it must be
     * filled before that button is used.
     */
    GetOrderDetailResponse response;
    String orderId;//订单ID
    String storeId;
    /**
     * Built on the first cancel click and reused afterwards; both button listeners dismiss this
     * same instance.
     */
    private MyAlertDialog cancelOrderdialog;
    GoodsItemDetailsAdapter goodsItemAdapter;
    /**
     * Backing list shared with guessLikeAdapter, kept in place the same way as goodsLists.
     */
    List<MayLikeArrayBean> goodsLikes;
    GuessLikeAdapter guessLikeAdapter;
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_pend_pay_details;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // The lists are created before the adapters that wrap them, and onSetEntry relies on them
        // already existing.
        goodsLists = new ArrayList<>();
        goodsLikes = new ArrayList<>();

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The state text is fixed here because this fragment only shows orders that are waiting
        // for payment.
        tvGoodsState.setText("等待买家付款");

        goodsItemAdapter = new GoodsItemDetailsAdapter(getActivity(), goodsLists);
        rv.setAdapter(goodsItemAdapter);
        rv.addItemDecoration( new SpacesItemDecoration(0,20));

        guessLikeAdapter = new GuessLikeAdapter(context,goodsLikes);
        // The guess-you-like list is laid out as a two-column grid, unlike the single-column goods
        // list.
        guessRv.setLayoutManager(new GridLayoutManager(context, 2));
        guessRv.setAdapter(guessLikeAdapter);
        guessRv.addItemDecoration( new SpacesItemDecoration(20,10));

        //购物详情
        goodsItemAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes goodsLists directly, which holds because the adapter was
                // built on that same list.
                GoodDetailActivity.startActivity(context,goodsLists.get(position).getGoodsId());
            }
        });

        //猜你喜欢
        guessLikeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Likewise indexes goodsLikes, the list guessLikeAdapter wraps.
                GoodDetailActivity.startActivity(context,goodsLikes.get(position).getGoodsId());
            }
        });
    }

    @Override
    protected void onSetEntry() {

        Bundle arguments = getArguments();
        // Without arguments nothing is filled: the views keep their layout text and both lists
        // stay empty.
        if (arguments != null) {
            response = (GetOrderDetailResponse) arguments.getSerializable("OrderDetail");
            orderId   = arguments.getString("orderId");
            // The cast response supplies order fields through orderInfo and the consignee fields
            // through its logistics info.
            OrderInfoBean orderInfo = response.getOrderInfo();

            //店铺id
            storeId = orderInfo.getStoreId();

            tvAddTime.setText(TimeUtil.timeStamp2DateEx2(orderInfo.getAddTime(),"yyyy-MM-dd HH:mm:ss"));
            tvInvoiceno.setText(orderInfo.getOrderSn());
            tvGoodsTotalPrice.setText("¥" + orderInfo.getGoodsTotalPrice());
            tvSupplierName.setText(orderInfo.getStoreName());
            // The pay button, the total line and tvAddPrice below all show getGoodsTotalPrice, the
            // same figure later sent to the payment screen as the fee.
            tvPay.setText("付款 " + orderInfo.getGoodsTotalPrice());

            tvConsignee.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getConsignee());
            tvMobile.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getMobile());
            tvAddress.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getAddress());


            tvPayname.setText(orderInfo.getPayName());
            tvGoodsAmount.setText("¥" + orderInfo.getGoodsAmount());
            tvFreight.setText("¥" + orderInfo.getFreight());
            tvAddPrice.setText("¥" + orderInfo.getGoodsTotalPrice());

            // Clearing before adding stops a repeated call from onRefreshData from doubling the
            // rows; notifyDataSetChanged then redraws the whole list.
            goodsLists.clear();
            goodsLists.addAll(orderInfo.getGoodsArray());
            goodsItemAdapter.notifyDataSetChanged();

            goodsLikes.clear();
            goodsLikes.addAll(response.getMayLikeArray());
            guessLikeAdapter.notifyDataSetChanged();


        }




    }

    @Override
    public void onRefreshData() {
        // Reloads from the same fragment arguments, so it redraws what was passed in rather than
        // fetching new data.
        onSetEntry();

    }

    /**
     * One handler serves four views and branches on the clicked view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_pay,R.id.rl_store,R.id.tv_im})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_store:

                // If onSetEntry never filled storeId, a toast is shown instead of opening the
                // store page.
                if (TextUtils.isEmpty(storeId)) {
                    ToastUtil.showToast(context, "数据异常");
                    return;
                }
                StoreDetailActivity.startActivity(context, storeId);
                break;
            case R.id.tv_cancel:

                // orderId also comes from the arguments; without it no cancel dialog is offered.
                if (TextUtils.isEmpty(orderId)) {
                    ToastUtil.showToast(context, "订单异常");
                    return;
                }

                if (cancelOrderdialog == null) {
                    cancelOrderdialog = new MyAlertDialog(context).builder();
                }
                // Confirming dismisses the dialog and asks the presenter to cancel, passing
                // StartApp.getToken() as the userId argument; the screen stays open until
                // cancelOrderSuccess is called back.
                cancelOrderdialog.setMessage("确认要删除订单吗", R.color.cl_222222)
                        .setCancelable(true)
                        .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                            @Override
                            public void onPositiveClick() {
                                cancelOrderdialog.dismiss();
                                presenterImpl.cancelOrder(StartApp.getToken(), orderId);
                            }
                        }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                    @Override
                    public void onNegativeClick() {
                        cancelOrderdialog.dismiss();

                    }
                }).show();


                break;
            case R.id.tv_pay:

                // The payment screen gets the order number and the goods total price as its fee;
                // on success this screen's activity is finished, while a payment error is left
                // unhandled here.
                OrderSnDomain orderSnDomain = new OrderSnDomain();
                orderSnDomain.setOrder_sn(response.getOrderInfo().getOrderSn());
                orderSnDomain.setTotalFee(response.getOrderInfo().getGoodsTotalPrice());

                ChoosePayActivity.startActivity(context, orderSnDomain, new ChoosePayActivity.OnPayResultListener() {
                    @Override
                    public void onPaySuccess() {
                        finishActivity();
                    }

                    @Override
                    public void onPayError(String errorMsg) {

                    }
                });
                break;

            case R.id.tv_im:

                // An empty cached IM account means no IM login yet: the user's chat id and
                // password are used to log in first, then a peer-to-peer session opens with the
                // fixed account "jk_customer_server1"; a failed login only shows a toast.
                if (TextUtils.isEmpty(DemoCache.getAccount())) {
                    NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(), StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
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
                    // Already logged in, so the chat session opens directly.
                    NimUIKit.startP2PSession(context, "jk_customer_server1");
                }
                break;

        }
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtil.showToast(context,"取消订单成功");
        finishActivity();
    }

}
