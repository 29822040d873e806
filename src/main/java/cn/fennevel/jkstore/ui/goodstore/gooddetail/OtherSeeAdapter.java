/*
 * Lists recommended products side by side, each cell an image, a name and a price with a yuan sign
 * in front. The adapter keeps the caller's list and exposes the same reference through getLists,
 * so a click handler can look up the tapped bean by position and the owner can refill the list and
 * then notify. Images are resolved through DomainHelper.getAbstractUrl before loading.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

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
import cn.fennevel.jkstore.network.domain.GoodRecommenBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情"大家都在看"/"24小时热销"的横向商品列表
 */
public class OtherSeeAdapter extends MyListenerAdapter<OtherSeeAdapter.OtherSeeViewHolder> {
    private Context context;
    /**
     * Shared reference; getLists returns this same list, so edits through it change what is shown
     * after a notify call.
     */
    private ArrayList<GoodRecommenBean> lists;

    public OtherSeeAdapter(Context context, ArrayList<GoodRecommenBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    public ArrayList<GoodRecommenBean> getLists() {
        return lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(OtherSeeViewHolder holder, int position, List<Object> payloads) {
        GoodRecommenBean bean = lists.get(position);
        // The stored image path goes through DomainHelper.getAbstractUrl, so a relative path
        // becomes a full address.
        ImageLoadUtil.loadImage(holder.ivGoodImg, DomainHelper.getAbstractUrl(bean.getGoods_img()));
        holder.tvGoodName.setText(bean.getGoods_name());
        // The price string is prefixed as given; a price of "12.50" shows as "¥12.50", and a null
        // price shows as "¥null".
        holder.tvGoodPrice.setText("¥" + bean.getShop_price());
    }

    @Override
    protected OtherSeeViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_see, parent, false);
        return new OtherSeeViewHolder(view);
    }

    public class OtherSeeViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        public OtherSeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
