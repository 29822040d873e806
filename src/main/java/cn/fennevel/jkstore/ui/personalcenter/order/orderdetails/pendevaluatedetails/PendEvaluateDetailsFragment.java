/*
 * Shows the detail screen of a finished order that awaits a review, built from an order-detail
 * response passed in the fragment arguments. onSetEntry reads the arguments, fills the consignee,
 * price, time and logistics views, and reloads the two lists the adapters were bound to in
 * onSetUpView. Click handling stays idle until onSetEntry has stored that response. Deleting the
 * order goes through the presenter, which calls cancelOrderSuccess to close the host. A result
 * from the after-sales screen makes the host activity reload, and onRefreshData re-runs
 * onSetEntry.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.pendevaluatedetails;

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
import cn.fennevel.jkstore.network.domain.orderdetail.OrderconsigneeinfoBean;
import cn.fennevel.jkstore.network.response.GetOrderDetailResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.AppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist.LogisticslistActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GoodsItemDetailsAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.GuessLikeAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.OrderDetailsActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.RefreshDataListener;
import cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.ApplyServiceActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the MVP view for its presenter and as a RefreshDataListener, so a host can ask it
 * to redraw from its arguments.
 */
public class PendEvaluateDetailsFragment extends MVPBaseFragment<PendEvaluateDetailsContract.View, PendEvaluateDetailsPresenter> implements PendEvaluateDetailsContract.View, RefreshDataListener {

    @BindView(R.id.tv_supplier_name)
    TextView tvSupplierName;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_payname)
    TextView tvPayname;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;
    @BindView(R.id.id_order_id)
    TextView idOrderId;
    @BindView(R.id.id_order_addtime)
    TextView idOrderAddtime;
    @BindView(R.id.id_order_paytime)
    TextView idOrderPaytime;
    @BindView(R.id.id_order_sendtime)
    TextView idOrderSendtime;
    @BindView(R.id.id_order_2)
    TextView idOrder2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.guess_rv)
    RecyclerView guessRv;
    /**
     * Order fields copied from the response in onSetEntry; they stay null until that runs, and the
     * click cases read them.
     */
    private String orderSn;
    private GetOrderDetailResponse response;
    private GoodsItemDetailsAdapter goodsItemAdapter;
    private List<GoodsArrayBean> goodsLists;
    private List<MayLikeArrayBean> goodsLikes;
    private GuessLikeAdapter guessLikeAdapter;
    private MyAlertDialog cancelOrderdialog;
    private OrderInfoBean orderInfo;
    private String orderId, storeId;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_orderlogistics_time)
    TextView tvOrderlogisticsTime;
    @BindView(R.id.tv_orderlogistics_context)
    TextView tvOrderlogisticsContext;
    @BindView(R.id.rl_logistics)
    RelativeLayout rlLogistics;
    @BindView(R.id.tv_goods_state)
    TextView tvGoodsState;
    @BindView(R.id.id_apply_service)
    TextView idApplyService;

    /**
     * Request code for the after-sales screen; onActivityResult looks only at the result code, so
     * any RESULT_OK reloads the host.
     */
    public static final int TO_APPLY_SERVICE = 100;
    /**
     * Review state picked by showView: 0 gives the first label, 1 the follow-up label, and any
     * other value the done label. The label is only set inside onSetEntry, so setEvaluate must
     * come before that call to show up.
     */
    private int evaluate = 0;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_pend_evaluate_details;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // The adapters keep these same list objects, so onSetEntry has to change them in place and
        // notify, not swap in new lists.
        goodsLists = new ArrayList<>();
        goodsLikes = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(context));
        goodsItemAdapter = new GoodsItemDetailsAdapter(getActivity(), goodsLists);
        tvGoodsState.setText("交易成功");
        rv.setAdapter(goodsItemAdapter);

        rv.addItemDecoration(new SpacesItemDecoration(0, 20));

        guessLikeAdapter = new GuessLikeAdapter(context, goodsLikes);
        guessRv.setLayoutManager(new GridLayoutManager(context, 2));
        guessRv.setAdapter(guessLikeAdapter);

        guessRv.addItemDecoration(new SpacesItemDecoration(20, 10));

        goodsItemAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes goodsLists, the list the adapter was built with, so it
                // matches the row that was tapped.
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

    @OnClick({R.id.id_apply_service,R.id.tv_order_copy, R.id.tv_im, R.id.rl_store, R.id.tv_cancel, R.id.rl_logistics, R.id.tv_right})
    public void onClick(View view) {
        // Every button is ignored until onSetEntry has loaded a response from the arguments.
        if(response != null) {
            switch (view.getId()) {
                case R.id.tv_cancel:
                    if (TextUtils.isEmpty(orderId)) {
                        ToastUtil.showToast(context, "订单异常");
                        return;
                    }
                    // The dialog is built once and reused; its message and both listeners are set
                    // again on each show.
                    if (cancelOrderdialog == null) {
                        cancelOrderdialog = new MyAlertDialog(context).builder();
                    }
                    cancelOrderdialog.setMessage("确认要删除订单吗", R.color.cl_222222)
                            .setCancelable(true)
                            .setPositiveButton("确认", R.color.cl_d51422, new MyAlertDialog.PositiveListner() {
                                @Override
                                public void onPositiveClick() {
                                    cancelOrderdialog.dismiss();
                                    // The token goes in as the presenter's userId argument.
                                    // Success comes back later through cancelOrderSuccess.
                                    presenterImpl.cancelOrder(StartApp.getToken(), orderId);
                                }
                            }).setNegativeButton("取消", R.color.cl_4ca8f9, new MyAlertDialog.NegativeListner() {
                        @Override
                        public void onNegativeClick() {
                            cancelOrderdialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.rl_logistics:
                    // Picks the screen by how many shipments there are: none shows a toast, one
                    // opens its tracking directly with carrier name and invoice number, and more
                    // open the list screen.
                    ArrayList<LogisticsListBean> logisticBeen = orderInfo.getLogistics();
                    if (logisticBeen == null || logisticBeen.size() == 0) {
                        ToastUtil.showToast(context, "未查询到物流信息");
                        return;
                    }
                    if (logisticBeen.size() == 1) {
                        LogisticsActivity.startActivity(context, logisticBeen.get(0).getShippingName(), logisticBeen.get(0).getInvoiceNo());
                    } else {
                        LogisticslistActivity.startActivity(context, logisticBeen);

                    }
                    break;
                case R.id.tv_right:
                    Intent intent = new Intent(context, AppraiseActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_store:
                    //去店铺详情
                    if (TextUtils.isEmpty(storeId)) {
                        ToastUtil.showToast(context, "数据异常");
                        return;
                    }
                    StoreDetailActivity.startActivity(context, storeId);
                    break;
                case R.id.tv_im:
                    // With no cached IM account it logs in with the current user's chat
                    // credentials first and opens the session only on success. Otherwise it opens
                    // the session at once.
                    if (TextUtils.isEmpty(DemoCache.getAccount())) {
                        NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(), StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                            @Override
                            public void onIMLoginSuccess() {
                                NimUIKit.startP2PSession(context, "jk_customer_server1");
                            }

                            @Override
                            public void onImLoginError(String errorMsg) {
                                ToastUtil.showToast(context,"当前账号存在安全风险，请修改密码后重试");
                            }
                        });
                    } else {
                        NimUIKit.startP2PSession(context, "jk_customer_server1");
                    }
                    break;
                case R.id.tv_order_copy:
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order number saved in onSetEntry, which may be null if the
                    // response held none.
                    ClipData clip = ClipData.newPlainText("orderSn", orderSn);
                    cm.setPrimaryClip(clip);
                    ToastUtil.showToast(context, "复制订单号成功");
                    break;
                case R.id.id_apply_service:
                    Intent intent1 = new Intent(context, ApplyServiceActivity.class);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("orderInfo", orderInfo);
                    // Started for a result so that onActivityResult can reload the order once
                    // after-sales is filed.
                    startActivityForResult(intent1,TO_APPLY_SERVICE);
                    break;
            }
        }
    }

    /**
     * Needs the arguments "OrderDetail" (a serializable GetOrderDetailResponse) and "orderId".
     * Without arguments nothing is drawn and clicks stay idle.
     */
    @Override
    protected void onSetEntry() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            response = (GetOrderDetailResponse) arguments.getSerializable("OrderDetail");
            orderId = arguments.getString("orderId");
            OrderconsigneeinfoBean orderconsigneeinfo = response.getLogisticsInfo().getOrderconsigneeinfo();
            orderInfo = response.getOrderInfo();
            orderSn = orderInfo.getOrderSn();
            storeId = orderInfo.getStoreId();
            LogisticsInfoBean logisticsInfo = response.getLogisticsInfo();
            // The logistics row follows the shipment count, the same split the click handler uses.
            // It is hidden for none. For one it shows the latest trace text and time from
            // logisticsInfo. For several it hides the time and shows a fixed notice.
            if (orderInfo.getLogistics() == null || orderInfo.getLogistics().size() == 0) {
                rlLogistics.setVisibility(View.GONE);
            } else if (orderInfo.getLogistics().size() == 1) {
                rlLogistics.setVisibility(View.VISIBLE);
                tvOrderlogisticsTime.setVisibility(View.VISIBLE);
                tvOrderlogisticsContext.setText(logisticsInfo.getOrderlogisticsinfo().getContext());
                tvOrderlogisticsTime.setText(logisticsInfo.getOrderlogisticsinfo().getFtime());
            } else {
                rlLogistics.setVisibility(View.VISIBLE);
                tvOrderlogisticsTime.setVisibility(View.GONE);
                tvOrderlogisticsContext.setText("由于该订单包含多个物流信息，请逐一查收");

            }
            tvConsignee.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getConsignee());
            tvMobile.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getMobile());
            tvAddress.setText(response.getLogisticsInfo().getOrderconsigneeinfo().getAddress());
            tvSupplierName.setText(orderInfo.getStoreName());
            tvPayname.setText(orderInfo.getPayName());
            tvGoodsAmount.setText("¥" + orderInfo.getGoodsAmount());
            tvFreight.setText("¥" + orderInfo.getFreight());
            tvAddPrice.setText("¥" + orderInfo.getGoodsTotalPrice());
            idOrderId.setText("订单编号：" + orderInfo.getOrderSn());
            idOrder2.setText("订单交易号：" + orderInfo.getTradeNo());
            // Each timestamp is turned into a full date and time in yyyy-MM-dd HH:mm:ss form
            // before its label is added.
            idOrderAddtime.setText("创建时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
            idOrderPaytime.setText("付款时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
            idOrderSendtime.setText("发货时间：" + TimeUtil.timeStamp2DateEx2(orderInfo.getShippingTime(), "yyyy-MM-dd HH:mm:ss"));
            showView(evaluate);
            // A consignee order status of exactly "4" switches the after-sales button to its
            // applied label and stops clicks. Any other value turns clicking back on, since a
            // refresh can come after either state.
            if ("4".equals(orderconsigneeinfo.getOrderStatus())) {
                idApplyService.setText("已申请售后");
                idApplyService.setClickable(false);
            } else {
                idApplyService.setText("申请售后");
                idApplyService.setClickable(true);
            }

            // Clearing first lets a repeat call from onRefreshData replace the rows rather than
            // add to them.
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

    @Override
    public void cancelOrderSuccess() {
        ToastUtil.showToast(context, "删除订单成功");
        // The order is gone, so the host screen is closed, not refreshed.
        finishActivity();
    }

    /**
     * Takes the state as a parameter; onSetEntry passes the evaluate field.
     */
    private void showView(int evaluate) {
        if (evaluate == 0) {
            //待评价
            tvRight.setText("评价");
        } else if (evaluate == 1) {
            //已评价
            tvRight.setText("追加评价");
        } else {
            tvRight.setText("已评价");
        }
    }

    /**
     * Returns the review state stored by setEvaluate, 0 unless set.
     */
    public int getEvaluate() {
        return evaluate;
    }

    /**
     * Only stores the value; the label changes on the next onSetEntry.
     */
    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    @OnClick(R.id.id_apply_service)
    public void onClick() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode){
            case Activity.RESULT_OK:
                ((OrderDetailsActivity)getActivity()).onSetEntry();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
