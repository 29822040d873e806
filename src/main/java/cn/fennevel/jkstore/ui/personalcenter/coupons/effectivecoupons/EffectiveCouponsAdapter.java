/*
 * RecyclerView adapter that lists coupon rows from a list it shares with its owner. The base
 * adapter asks for getDataCount and for a new holder per row. It then calls convertData, which
 * forwards to the holder's bindViewHolder to fill the row from the matching CouponItemBean. The
 * list is read live, so the owner must notify the adapter after changing it.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons;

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

public class EffectiveCouponsAdapter extends MyListenerAdapter<EffectiveCouponsAdapter.EffectiveCouponsHolder> {
    Context context;
    /**
     * This is the caller's own list, read on every count and every bind.
     */
    List<CouponItemBean> lists;
    
    public EffectiveCouponsAdapter(Context context, List<CouponItemBean> lists) {
        this.context = context;
        this.lists = lists;
    }
    
    @Override
    protected void convertData(EffectiveCouponsHolder holder, int position, List<Object> payloads) {
        holder.bindViewHolder(position, payloads);
    }
    
    @Override
    protected EffectiveCouponsHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, so the RecyclerView can
        // add and lay it out itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_effective_coupons_item, parent, false);
        return new EffectiveCouponsHolder(view);
    }
    
    @Override
    protected int getDataCount() {
        return lists.size();
    }
    
    /**
     * An inner class, so bindViewHolder can read the adapter's lists directly.
     */
    class EffectiveCouponsHolder extends ListenerViewHolder {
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
        
        public EffectiveCouponsHolder(View itemView) {
            super(itemView);
            // Fills the five annotated fields from itemView; without this call they stay null.
            ButterKnife.bind(this, itemView);
        }
        
        public void bindViewHolder(int position, List<Object> payloads) {
            this.position = position;
            // position must be below lists.size(), the value getDataCount reported to the base
            // adapter.
            CouponItemBean couponItemBean = lists.get(position);
            idCouponsTitle.setText(couponItemBean.getStoreName());
            idCouponsMoney.setText(couponItemBean.getCoupouMoney());
            idCouponsFullmoney.setText(couponItemBean.getFullMoney());
            // Start and end timestamps are formatted with the pattern yyyy.MM.dd: a four-digit
            // year, then a two-digit month and day, separated by dots.
            String stratTime = TimeUtil.timeStamp2DateEx2(couponItemBean.getStratTime(), "yyyy.MM.dd");
            idStratTime.setText(stratTime);
            String endTime = TimeUtil.timeStamp2DateEx2(couponItemBean.getEndTime(), "yyyy.MM.dd");
            idEndTime.setText(endTime);
            
        }
    }
    
  
}
