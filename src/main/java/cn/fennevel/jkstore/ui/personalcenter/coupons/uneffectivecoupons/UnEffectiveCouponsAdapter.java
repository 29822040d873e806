/*
 * Shows a list of coupons as rows, each with store name, amount, threshold amount and start and
 * end dates. The adapter keeps the caller's list reference and does not copy it, and getDataCount
 * reads that list's size. The caller can therefore change the list and then notify the adapter.
 * For each row, convertData passes the position to the holder. The holder reads the coupon at that
 * index and formats both timestamps with the pattern yyyy.MM.dd.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.uneffectivecoupons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponItemBean;

import com.lorvorix.utillib.utils.TimeUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class UnEffectiveCouponsAdapter extends MyListenerAdapter<UnEffectiveCouponsAdapter.UnEffectiveCouponsHolder> {

    Context context;
    /**
     * Same list instance the fragment fills. It must not be null, because getDataCount and
     * bindViewHolder both read it.
     */
    List<CouponItemBean> lists;

    public UnEffectiveCouponsAdapter(Context context, List<CouponItemBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(UnEffectiveCouponsHolder holder, int position, List<Object> payloads) {
        // Rebinds the whole row from the list entry at this position.
        holder.bindViewHolder(position, payloads);
    }

    @Override
    protected UnEffectiveCouponsHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params without attaching the row, so
        // the list can attach it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_uneffective_coupons_item, parent, false);
        UnEffectiveCouponsHolder hodler = new UnEffectiveCouponsHolder(view);
        return hodler;
    }

    @Override
    protected int getDataCount() {
        // Number of coupon rows. It is read straight from the shared list, so it reflects the
        // list's current contents.
        return lists.size();
    }

    /**
     * Inner class, not static, so bindViewHolder can read the adapter's lists field.
     */
    class UnEffectiveCouponsHolder extends ListenerViewHolder {

        @BindView(R.id.tv_coupons_title)
        TextView idCouponsTitle;
        @BindView(R.id.id_coupons_money)
        TextView idCouponsMoney;
        @BindView(R.id.id_coupons_fullmoney)
        TextView idCouponsFullmoney;
        @BindView(R.id.id_strat_time)
        TextView idStratTime;
        @BindView(R.id.id_end_time)
        TextView idEndTime;
        private int position;

        public UnEffectiveCouponsHolder(View itemView) {
            super(itemView);
            // Fills the five annotated TextView fields from itemView through the matching binding
            // class.
            ButterKnife.bind(this, itemView);
        }

        public void bindViewHolder(final int position, List<Object> payloads) {
            this.position = position;
            // position indexes lists directly and must lie between 0 and size minus 1.
            CouponItemBean couponItemBean = lists.get(position);
            idCouponsTitle.setText(couponItemBean.getStoreName());
            idCouponsMoney.setText(couponItemBean.getCoupouMoney());
            idCouponsFullmoney.setText(couponItemBean.getFullMoney());

            // The pattern gives a four-digit year, a two-digit month and a two-digit day, joined
            // by dots.
            String strat_time = TimeUtil.timeStamp2DateEx2(couponItemBean.getStratTime(), "yyyy.MM.dd");
            idStratTime.setText(strat_time);

            String end_time = TimeUtil.timeStamp2DateEx2(couponItemBean.getEndTime(), "yyyy.MM.dd");
            idEndTime.setText(end_time);

        }

    }
}
