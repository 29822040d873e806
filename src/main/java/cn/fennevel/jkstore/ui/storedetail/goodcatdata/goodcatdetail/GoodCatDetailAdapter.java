package cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail;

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
import cn.fennevel.jkstore.network.domain.CatGoodBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺某分类下的商品。setLayoutType: 100 两列网格的条目（默认），200 单列列表的条目
 */
public class GoodCatDetailAdapter extends MyListenerAdapter<GoodCatDetailAdapter.CatGoodViewHolder> {
    private static final int TYPE_GRID = 100;
    private static final int TYPE_LIST = 200;
    private Context context;
    private ArrayList<CatGoodBean> lists;
    private int layoutType = TYPE_GRID;

    public GoodCatDetailAdapter(Context context, ArrayList<CatGoodBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected int getDataItemType(int position) {
        return layoutType == TYPE_LIST ? TYPE_LIST : TYPE_GRID;
    }

    @Override
    protected void convertData(CatGoodViewHolder holder, int position, List<Object> payloads) {
        CatGoodBean good = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(good.getGoodsImg()));
        holder.tvGoodName.setText(good.getGoodsName());
        holder.tvGoodPrice.setText("¥" + good.getGoodsPrice());
    }

    @Override
    protected CatGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType == TYPE_LIST
                ? R.layout.item_store_detail_all_good_list : R.layout.item_store_detail_all_good_grid, parent, false);
        return new CatGoodViewHolder(view);
    }

    public class CatGoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        public CatGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
