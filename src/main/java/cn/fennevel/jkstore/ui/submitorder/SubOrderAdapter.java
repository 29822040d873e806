/*
 * Shows each store of an order being submitted as one list row: store name, its goods in a nested
 * list, freight, item count, bill switch, buyer note, coupon state and total price. Rows read
 * ShopCarStoreBean entries from the list passed to the constructor, which the adapter keeps as is.
 * Each holder owns a goods list that is refilled in place for its nested SubOrderGoodAdapter. Taps
 * on the coupon text or the bill switch go to the item-view click listener with the data index,
 * while note edits are written into the bean directly. Partial refreshes come through
 * notifyItemDataChange with a SparseArray payload keyed by the two PAYLOAD constants.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubOrderAdapter extends MyListenerAdapter<SubOrderAdapter.SubOrderViewHolder> {

    private Context context;

    /**
     * Store rows in data order, held as the same instance the caller passed, so the caller's later
     * changes to it are seen on the next bind.
     */
    private ArrayList<ShopCarStoreBean> data;

    /**
     * payloads值  商家发票状态设置
     */
    public static final int PAYLOAD_SCBILL_CHECK = 100;
    /**
     * payloads值  选择优惠券
     */
    public static final int PAYLOAD_COUPON = 200;


    public SubOrderAdapter(Context context, ArrayList<ShopCarStoreBean> lists) {
        this.context = context;
        this.data = lists;
    }

    /**
     * Shifts the data position by the header count so the matching adapter row is refreshed; with
     * 1 header, data position 2 refreshes row 3.
     */
    public void notifyItemDataChange(int position, Object payload) {
        notifyItemChanged(getHeaderSize() + position, payload);
    }

    @Override
    protected void convertData(SubOrderViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read, and it must be a SparseArray or the cast throws; each
        // key decides what type its value holds.
        if (!payloads.isEmpty()) {
            SparseArray<Object> sparseArray = (SparseArray<Object>) payloads.get(0);
            for (int i = 0; i < sparseArray.size(); i++) {
                int key = sparseArray.keyAt(i);
                switch (key) {

                    case PAYLOAD_SCBILL_CHECK:
                        // For the bill key the value is the whole store list, indexed by this
                        // row's position, not a single bean.
                        ArrayList<ShopCarStoreBean> list = ((ArrayList<ShopCarStoreBean>) sparseArray.get(key));
                        ShopCarStoreBean storeBean = list.get(position);
                        holder.scBill.setChecked(storeBean.getChecked());
                        break;

                    case PAYLOAD_COUPON:
                        // For the coupon key the value is the single store bean itself.
                        ShopCarStoreBean bean = (ShopCarStoreBean)sparseArray.get(key);
                        int canUseCouponCount = bean.getSupplierUsableCouponCount();
                        CouponBean couponBean = bean.getCouponBean();
                        // A chosen coupon shows its cut amount. With no coupon, a usable count of
                        // 0 hides the coupon row, and a count of 3 shows "3张可用".
                        if (couponBean != null) {
                            double cutPrice = bean.getCutPirce();
                            holder.tvChooseCoupon.setText("优惠 " + String.valueOf(cutPrice));
                            holder.llChooseCoupon.setVisibility(View.VISIBLE);
                        } else {
                            if (canUseCouponCount == 0) {
                                holder.llChooseCoupon.setVisibility(View.GONE);
                            } else {
                                holder.tvChooseCoupon.setText(canUseCouponCount + "张可用");
                                holder.llChooseCoupon.setVisibility(View.VISIBLE);
                            }
                        }
                        PriceUtils.setPriceText(holder.tvGoodPrice, String.valueOf(bean.getTotalPrice()));
                        break;
                }
            }
        }


        // The full bind below runs even when a payload was handled. The goods list is cleared and
        // refilled in place because the nested adapter holds this same instance; assigning a new
        // list here would leave it showing the old goods.
        holder.lists.clear();
        ShopCarStoreBean storeBean = data.get(position);
        holder.lists.addAll(storeBean.getStoreGoodsArray());

        holder.orderGoodAdapter.notifyDataSetChanged();

        holder.tvStoreName.setText(storeBean.getStoreBrandName());
        // Raised around setText so the note watcher ignores text set during binding and does not
        // write it back into whichever bean the holder's current position points at.
        holder.bindingNote = true;
        holder.etBbs.setText(storeBean.getSupplementMessage());
        holder.bindingNote = false;
        // A freight of 0 shows a fixed label in place of the number.
        holder.tvLogisticAttitude.setText(storeBean.getFreight() == 0 ? "免邮" : String.valueOf(storeBean.getFreight()));
        holder.tvGoodsNumber.setText("共" + storeBean.getAllCount() + "件商品");
        holder.scBill.setChecked(storeBean.getChecked());
        int canUseCouponCount = storeBean.getSupplierUsableCouponCount();
        CouponBean couponBean = storeBean.getCouponBean();
        if (couponBean != null) {
            double cutPrice = storeBean.getCutPirce();
            holder.tvChooseCoupon.setText("优惠 " + String.valueOf(cutPrice));
            holder.llChooseCoupon.setVisibility(View.VISIBLE);
        } else {
            if (canUseCouponCount == 0) {
                holder.llChooseCoupon.setVisibility(View.GONE);
            } else {
                holder.tvChooseCoupon.setText(canUseCouponCount + "张可用");
                holder.llChooseCoupon.setVisibility(View.VISIBLE);
            }
        }
        PriceUtils.setPriceText(holder.tvGoodPrice, String.valueOf(storeBean.getTotalPrice()));
    }

    @Override
    protected SubOrderViewHolder onCreateListenerDataViewHolder(ViewGroup viewGroup, int itemViewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_order_one, viewGroup, false);
        return new SubOrderViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return data.size();
    }

    public class SubOrderViewHolder extends ListenerViewHolder {

        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_logistic_attitude)
        TextView tvLogisticAttitude;
        @BindView(R.id.tv_choose_coupon)
        TextView tvChooseCoupon;
        @BindView(R.id.sc_bill)
        SwitchCompat scBill;
        @BindView(R.id.et_bbs)
        AppCompatEditText etBbs;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.ll_choose_coupon)
        LinearLayout llChooseCoupon;

        /**
         * Goods of the store currently bound to this holder, shared by reference with
         * orderGoodAdapter.
         */
        private ArrayList<ShopCarGoodBean> lists;

        private SubOrderGoodAdapter orderGoodAdapter;

        private boolean bindingNote;

        public SubOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lists = new ArrayList<>();
            // Clears focus from the note field and keeps the nested goods list from taking focus.
            etBbs.clearFocus();
            rvGoods.setFocusable(false);
            orderGoodAdapter = new SubOrderGoodAdapter(context, lists);
            rvGoods.setLayoutManager(new LinearLayoutManager(context));
            rvGoods.setAdapter(orderGoodAdapter);

            etBbs.addTextChangedListener(new InnterTextWatcher());


        }

        @OnClick({R.id.tv_choose_coupon, R.id.sc_bill})
        public void onClick(View view) {
            // With no item-view click listener set, taps do nothing here, and the switch keeps
            // whatever state the tap gave it.
            if (onItemViewClickListener != null) {
                switch (view.getId()) {
                    case R.id.tv_choose_coupon:
                        onItemViewClickListener.onItemViewClick(tvChooseCoupon, getRealPosition(getLayoutPosition()));
                        break;
                    case R.id.sc_bill:
                        // For the bill switch, the bean's state is read first. When the bean is
                        // unchecked, the switch is set back to unchecked, so the tap alone does
                        // not turn it on; when the bean is checked, the tap's unchecked state is
                        // left as is. In both cases the listener receives the switch and the data
                        // index.
                        ShopCarStoreBean goodBean = data.get(getRealPosition(getLayoutPosition()));
                        boolean checked = goodBean.getChecked();
                        if (!checked) {
                            scBill.setChecked(checked);
                        }
                        onItemViewClickListener.onItemViewClick(scBill, getRealPosition(getLayoutPosition()));
                        break;
                }
            }
        }


        private class InnterTextWatcher implements TextWatcher {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every user edit is written straight into the store bean at this holder's current
                // position.
                if (bindingNote) {
                    return;
                }
                // The holder's current position is used rather than the position at bind time, so
                // edits land in the bean of the row the holder now shows.
                ShopCarStoreBean storeBean = data.get(getRealPosition(getLayoutPosition()));
                storeBean.setSupplementMessage(s.toString());
            }
        }


    }
}
