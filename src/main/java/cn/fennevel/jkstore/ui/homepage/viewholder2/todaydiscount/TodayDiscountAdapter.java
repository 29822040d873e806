package cn.fennevel.jkstore.ui.homepage.viewholder2.todaydiscount;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.HomePageClassifyGoodBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页今日有折: 两列的商品格子(图片、名称、售价、划掉的市场价)
 */
public class TodayDiscountAdapter extends MyListenerAdapter<TodayDiscountAdapter.GoodViewHolder> {

    private Context context;
    private ArrayList<HomePageClassifyGoodBean> list;

    public TodayDiscountAdapter(Context context, ArrayList<HomePageClassifyGoodBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected GoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_good, parent, false);
        return new GoodViewHolder(view);
    }

    @Override
    protected void convertData(GoodViewHolder holder, int position, List<Object> payloads) {
        HomePageClassifyGoodBean bean = list.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
        holder.tvGoodName.setText(bean.getGoodsName());
        holder.tvGoodPrice.setText("¥" + bean.getGoodShopPrice());
        if (!TextUtils.isEmpty(bean.getGoodMarketPrice())) {
            holder.tvGoodMarketPrice.setText("¥" + bean.getGoodMarketPrice());
            holder.tvGoodMarketPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodMarketPrice.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class GoodViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_market_price)
        TextView tvGoodMarketPrice;

        public GoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvGoodMarketPrice.setPaintFlags(tvGoodMarketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
