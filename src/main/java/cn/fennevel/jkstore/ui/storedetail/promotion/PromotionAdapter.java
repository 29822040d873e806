package cn.fennevel.jkstore.ui.storedetail.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.StoreGood;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺促销活动里的商品（两列网格）
 */
public class PromotionAdapter extends MyListenerAdapter<PromotionAdapter.PromotionGoodViewHolder> {
    private Context context;
    private ArrayList<StoreGood> lists;

    public PromotionAdapter(Context context, ArrayList<StoreGood> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(PromotionGoodViewHolder holder, int position, List<Object> payloads) {
        StoreGood good = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(good.getGoodsImg()));
        holder.tvGoodName.setText(good.getGoodsName());
        holder.tvGoodPrice.setText("¥" + good.getGoodsPrice());
    }

    @Override
    protected PromotionGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_detail_all_good_grid, parent, false);
        return new PromotionGoodViewHolder(view);
    }

    public class PromotionGoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        public PromotionGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
