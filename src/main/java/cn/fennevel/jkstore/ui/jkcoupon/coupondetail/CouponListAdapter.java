/*
 * Binds the coupon detail records into item_coupon_list rows. Each JkCouponBean's name, time and
 * money strings are copied straight into three text views, and the item count always follows the
 * list size.
 */
package cn.fennevel.jkstore.ui.jkcoupon.coupondetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.JkCouponBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 特惠券明细列表：每条记录的说明、时间和变动金额。列表是页面持有的那个，页面改完后通知刷新。
 */
public class CouponListAdapter extends MyListenerAdapter<CouponListAdapter.CouponListViewHolder> {
    private Context context;
    private ArrayList<JkCouponBean> list;

    public CouponListAdapter(Context context, ArrayList<JkCouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(CouponListViewHolder holder, int position, List<Object> payloads) {
        JkCouponBean bean = list.get(position);
        holder.tvCouponName.setText(bean.getVouchersName());
        holder.tvCouponTime.setText(bean.getVouchersTime());
        // The amount is shown exactly as the bean gives it, with no currency sign or number
        // formatting.
        holder.tvCouponMoney.setText(bean.getVouchersMoney());
    }

    @Override
    protected CouponListViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        return new CouponListViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class CouponListViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_coupon_name)
        TextView tvCouponName;
        @BindView(R.id.tv_coupon_time)
        TextView tvCouponTime;
        @BindView(R.id.tv_coupon_money)
        TextView tvCouponMoney;

        public CouponListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
