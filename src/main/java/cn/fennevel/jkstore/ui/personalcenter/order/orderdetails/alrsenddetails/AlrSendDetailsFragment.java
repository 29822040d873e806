/*
 * Shows an order the seller has already shipped and lets the user act on it. onSetUpView creates
 * the two empty lists and their adapters once. onSetEntry, also run by onRefreshData whenever the
 * activity supplies new arguments, reads the serialized response and order id and fills the
 * address, price, time and logistics views. It then refills the lists in place so the adapters
 * keep the same list objects. Clicks do nothing until a response has been read. After that they
 * copy the order number, open logistics or the store, start a customer chat, or confirm through a
 * dialog before asking the presenter to confirm or extend receipt.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.alrsenddetails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.LogisticsListBean;
import cn.fennevel.jkstore.network.domain.orderdetail.GoodsArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.LogisticsInfoBean;
import cn.fennevel.jkstore.network.domain.orderdetail.MayLikeArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist.LogisticslistActivity;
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

/**
 * 已经发送
 */
public class AlrSendDetailsFragment extends MVPBaseFragment<AlrSendDetailsContract.View, AlrSendDetailsPresenter>
        implements AlrSendDetailsContract.View,RefreshDataListener{
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.tv_extend_goods)
    TextView tvExtendGoods;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.guess_rv)
    RecyclerView guessRv;
    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;

    /**
     * Order id taken from the arguments and sent with both the confirm and extend requests.
     */
    private String orderId;
    private GoodsItemDetailsAdapter goodsItemAdapter;
    private GuessLikeAdapter guessLikeAdapter;
    /**
     * The same list instance that goodsItemAdapter holds, so onSetEntry refills it instead of
     * replacing it.
     */
    private List<GoodsArrayBean> goodsLists;
    /**
     * The same list instance that guessLikeAdapter holds; it is refilled the same way as
     * goodsLists.
     */
    private List<MayLikeArrayBean> goodsLikes;
    @BindView(R.id.tv_payname)
    TextView tvPayname;
    @BindView(R.id.tv_orderlogistics_context)
    TextView tvOrderlogisticsContext;
    @BindView(R.id.tv_orderlogistics_time)
    TextView tvOrderlogisticsTime;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    /**
     * Store id from the order info; the store click checks it for emptiness before opening the
     * store screen.
     */
    private String storeId;
    @BindView(R.id.id_order_id)
    TextView idOrderId;
    @BindView(R.id.id_order_2)
    TextView idOrder2;
    @BindView(R.id.id_order_addtime)
    TextView idOrderAddtime;
    @BindView(R.id.id_order_paytime)
    TextView idOrderPaytime;
    @BindView(R.id.id_order_sendtime)
    TextView idOrderSendtime;

    /**
     * Stays null until arguments have been read; onClick ignores every click while it is null.
     */
    private GetOrderDetailResponse response;
    /**
     * Order number that the copy button puts on the clipboard, which is different from orderId.
     */
    private String orderSn;
    /**
     * A single dialog, built on first use and reused for both the extend and confirm prompts; each
     * click sets its message and buttons again before showing it.
     */
    private MyAlertDialog cancelOrderdialog;
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_alr_send_details;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Both lists must exist before the adapters are created, because the adapters keep these
        // instances.
        goodsLists = new ArrayList<>();
        goodsLikes = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(context));
        goodsItemAdapter = new GoodsItemDetailsAdapter(getActivity(), goodsLists);
        tvGoodsState.setText("卖家已发货");
        rv.setAdapter(goodsItemAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0,20));

        guessLikeAdapter = new GuessLikeAdapter(context, goodsLikes);
        // Recommended goods are laid out in a two-column grid.
        guessRv.setLayoutManager(new GridLayoutManager(context, 2));
        guessRv.setAdapter(guessLikeAdapter);
        guessRv.addItemDecoration(new SpacesItemDecoration(20, 10));

        goodsItemAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes goodsLists, the list the adapter displays, so the clicked row
                // maps to the right goods id.
                GoodDetailActivity.startActivity(context, goodsLists.get(position).getGoodsId());
            }
        });
        guessLikeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same rule applies here with goodsLikes and the recommendation grid.
                GoodDetailActivity.startActivity(context, goodsLikes.get(position).getGoodsId());
            }
        });

        tvExtendGoods.setVisibility(View.GONE);
    }

    @Override
    protected void onSetEntry() {
        Bundle bundle = getArguments();
        // With no arguments yet, the views stay unfilled and response stays null, which keeps
        // onClick inactive.
        if (bundle!=null) {
            // The key matches OrderDetailsActivity.ORDERDETAIL, under which the activity stores
            // the response.
            response = (GetOrderDetailResponse) bundle.getSerializable("OrderDetail");
            orderId = bundle.getString("orderId");

            OrderInfoBean orderInfo = response.getOrderInfo();
            storeId = orderInfo.getStoreId();
            orderSn = orderInfo.getOrderSn();
            LogisticsInfoBean logisticsInfo = response.getLogisticsInfo();
            // The number of logistics entries chooses the banner. With none, it is hidden. With
            // one, it shows the latest trace text and time from logisticsInfo. With two or more,
            // the time is hidden and a prompt asks the user to check each shipment.
            if (orderInfo.getLogistics()==null||orderInfo.getLogistics().size()==0){
                rlLogistics.setVisibility(View.GONE);
            }else {
                if (orderInfo.getLogistics().size() == 1) {
                    rlLogistics.setVisibility(View.VISIBLE);
                    tvOrderlogisticsTime.setVisibility(View.VISIBLE);
                    tvOrderlogisticsContext.setText(logisticsInfo.getOrderlogisticsinfo().getContext());
                    tvOrderlogisticsTime.setText(logisticsInfo.getOrderlogisticsinfo().getFtime());
                } else {
                    rlLogistics.setVisibility(View.VISIBLE);
                    tvOrderlogisticsTime.setVisibility(View.GONE);
                    tvOrderlogisticsContext.setText("由于该订单包含多个物流信息，请逐一查收");
                }
            }

            // Consignee name, phone and address come from the logistics info block, not from the
            // order info.
            tvConsignee.setText(logisticsInfo.getOrderconsigneeinfo().getConsignee());
            tvMobile.setText(logisticsInfo.getOrderconsigneeinfo().getMobile());
            tvAddress.setText(logisticsInfo.getOrderconsigneeinfo().getAddress());
            tvSupplierName.setText(orderInfo.getStoreName());
            tvPayname.setText(response.getOrderInfo().getPayName());
            // Amounts are shown as received, with only a yuan sign added in front.
            tvGoodsAmount.setText("¥" + orderInfo.getGoodsAmount());
            tvFreight.setText("¥" + orderInfo.getFreight());
            tvAddPrice.setText("¥" + orderInfo.getGoodsTotalPrice());
            idOrderId.setText("订单编号：" + response.getOrderInfo().getOrderSn());
            idOrder2.setText("订单交易号：" + response.getOrderInfo().getTradeNo());
            // Creation, payment and shipping timestamps are all formatted through TimeUtil with
            // the same full date-time pattern.
            idOrderAddtime.setText("创建时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
            idOrderPaytime.setText("付款时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            idOrderSendtime.setText("发货时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getShippingTime(), "yyyy-MM-dd HH:mm:ss"));

            // clear followed by addAll keeps the list objects the adapters hold, and
            // notifyDataSetChanged makes them redraw; assigning new lists would leave the adapters
            // showing old data.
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
        onSetEntry();
    }

    /**
     * One handler serves every clickable view; tv_show_logistics and rl_logistics share a case
     * below.
     */
    @OnClick({R.id.tv_order_copy, R.id.tv_show_logistics, R.id.tv_extend_goods, R.id.tv_right, R.id.rl_store, R.id.tv_im ,R.id.rl_logistics})
    public void onClick(View view) {
        if (response!=null) {
            switch (view.getId()) {
                case R.id.tv_order_copy:
                    // Copies orderSn, the displayed order number, as plain text under the label
                    // "orderSn".
                    ClipboardManager cm = (ClipboardManager) context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("orderSn", orderSn);
                    cm.setPrimaryClip(clip);
                    ToastUtil.showToast(context, "复制订单号成功");
                    break;
                case R.id.tv_show_logistics:
                case R.id.rl_logistics:
                    // Follows the same count rule as the banner. Zero entries shows a toast, one
                    // opens the tracking screen with that entry's shipping name and invoice
                    // number, and more than one opens the list screen with all entries.
                    ArrayList<LogisticsListBean> logisticBeen1 = response.getOrderInfo().getLogistics();
                    if (logisticBeen1 == null || logisticBeen1.size() == 0) {
                        ToastUtil.showToast(context, "未查询到物流信息");
                    } else if (logisticBeen1.size() == 1) {
                        LogisticsActivity.startActivity(context, logisticBeen1.get(0).getShippingName(), logisticBeen1.get(0).getInvoiceNo());
                    } else {
                        LogisticslistActivity.startActivity(context, logisticBeen1);
                    }
                    break;
                case R.id.tv_extend_goods:
                    // The dialog is built only once and then reused by this case and the
                    // confirm-receipt case.
                    if (cancelOrderdialog ==null){
                        cancelOrderdialog  = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("是否延长收货时间",R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    cancelOrderdialog.dismiss();
                                    // The dialog is dismissed before the request is sent; success
                                    // arrives in extendReceiveSuccess.
                                    presenterImpl.extendReceive(StartApp.getToken(), orderId);
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_right:
                    if (cancelOrderdialog ==null){
                        cancelOrderdialog  = new MyAlertDialog(context).builder();
                    }
                    // Same reused dialog, now showing the confirm-receipt prompt; the positive
                    // button sends sureReceive.
                    cancelOrderdialog.setMessage("是否确认收货",R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    cancelOrderdialog.dismiss();
                                    // The token comes from StartApp and the order id from the
                                    // arguments; success arrives in sureReceiveSuccess, which
                                    // closes the screen.
                                    presenterImpl.sureReceive(StartApp.getToken(), orderId);
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();

                    break;
                case R.id.rl_store:
                    // An empty store id shows a data-error toast instead of opening the store
                    // page.
                    if (TextUtils.isEmpty(storeId)) {
                        ToastUtil.showToast(context, "数据异常");
                    } else {
                        StoreDetailActivity.startActivity(context, storeId);
                    }
                    break;
                case R.id.tv_im:
                    // With no cached chat account, the code first logs in with the current user's
                    // chat id and password and opens the customer chat only after login succeeds;
                    // on failure it shows a toast asking the user to change the password. With an
                    // account already cached, the chat opens directly.
                    if (TextUtils.isEmpty(DemoCache.getAccount())) {
                        NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(),
                                StartApp.getApplication().getUser_2().getChatPwd(),
                                new NimLoginUtils.OnImLoginListener() {
                                    @Override
                                    public void onIMLoginSuccess() {
                                        // Opens a one-to-one chat session with the fixed account
                                        // id "jk_customer_server1".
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
            }
        }
    }

    @Override
    public void sureReceiveSuccess() {
        // Confirming receipt closes the host screen; the toast is shown after finishActivity is
        // called.
        finishActivity();
        ToastUtil.showToast(context,"确认收货成功");
    }

    @Override
    public void extendReceiveSuccess() {
        // Extending receipt only shows a toast; the screen stays open and nothing is fetched
        // again.
        ToastUtil.showToast(context,"延长收货时间成功");
    }
}
