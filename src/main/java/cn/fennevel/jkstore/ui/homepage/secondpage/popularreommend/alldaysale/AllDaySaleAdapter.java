/*
 * Shows 24-hour-sale recommendations as RecyclerView rows, one per element of the list it
 * receives. The list object is kept rather than copied, so its owner can replace the contents and
 * call notifyDataSetChanged to redraw. Rows are inflated from item_all_day_sale and bound by
 * ButterKnife in the holder, and convertData fills in the image, names and price for a position.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PopularRecommendBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：24小时热销adapter
 */

public class AllDaySaleAdapter extends MyListenerAdapter<AllDaySaleAdapter.AllDaySaleViewHolder> {

    private Context context;
    private ArrayList<PopularRecommendBean> lists;

    public AllDaySaleAdapter(Context context, ArrayList<PopularRecommendBean> lists) {
        this.context = context;
        this.lists = lists;
    }
    /**数据*/
    @Override
    protected void convertData(AllDaySaleViewHolder holder, int position, List<Object> payloads) {
        // Position must be below lists.size(), which getDataCount reports as the row count.
        PopularRecommendBean popularRecommendBean = lists.get(position);
        ImageLoadUtil.ImageLoadConfig config = ImageLoadUtil.getDefaultConfig();
        config.setLoadType(1);
        /**好店名字*/
        holder.tvGoodContent.setText(popularRecommendBean.getStoreName());
        /**商品图片*/
        ImageLoadUtil.loadImage(config,holder.ivGood, DomainHelper.getAbstractUrl(popularRecommendBean.getGoodsImage()));
        /**商品标题*/
        holder.tvGoodTitle.setText(popularRecommendBean.getGoodsName());
        /**商品价格*/
        holder.tvGoodPrice.setText(popularRecommendBean.getGoodsPrice());
    }

    /**创建viewholder*/
    @Override
    protected AllDaySaleViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout parameters.
        View view =  LayoutInflater.from(context).inflate(R.layout.item_all_day_sale,parent,false);
        return new AllDaySaleViewHolder(view);
    }
    /**条目数*/
    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class AllDaySaleViewHolder extends MyListenerAdapter.ListenerViewHolder{
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.btn_go)
        Button btnGo;

        public AllDaySaleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
