package cn.fennevel.jkstore.ui.storedetail.newgoods;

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
import cn.fennevel.jkstore.network.domain.NewGoodsBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺上新的商品（单列列表）
 */
public class NewGoodAdapter extends MyListenerAdapter<NewGoodAdapter.NewGoodViewHolder> {
    private Context context;
    private ArrayList<NewGoodsBean> lists;

    public NewGoodAdapter(Context context, ArrayList<NewGoodsBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(NewGoodViewHolder holder, int position, List<Object> payloads) {
        NewGoodsBean good = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(good.getGoodsImg()));
        holder.tvGoodName.setText(good.getGoodsName());
        holder.tvGoodPrice.setText("¥" + good.getGoodsPrice());
    }

    @Override
    protected NewGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_detail_all_good_list, parent, false);
        return new NewGoodViewHolder(view);
    }

    public class NewGoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        public NewGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
