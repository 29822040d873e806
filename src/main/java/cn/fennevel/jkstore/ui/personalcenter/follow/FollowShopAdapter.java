/*
 * Binds ConcernShopBeen rows into item_follow_shop views, showing the shop logo and the shop name.
 * The logo is loaded from the address DomainHelper.getAbstractUrl builds. The list is held by
 * reference, so the owning screen changes it and notifies the adapter. MarketAdapter,
 * SpecialtyAdapter and SuperMarketAdapter extend this class without changes.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow;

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
import cn.fennevel.jkstore.network.domain.ConcernShopBeen;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 关注的店铺（商场、特产、超市）：店铺 logo 和名称，点击打开店铺。
 */
public class FollowShopAdapter extends MyListenerAdapter<FollowShopAdapter.ShopHolder> {
    private Context context;
    /**
     * Not copied: getDataCount and convertData read it live, so the RecyclerView sees changes only
     * after a notify call.
     */
    private List<ConcernShopBeen> lists;

    public FollowShopAdapter(Context context, List<ConcernShopBeen> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected ShopHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_shop, parent, false);
        return new ShopHolder(view);
    }

    @Override
    protected void convertData(ShopHolder holder, int position, List<Object> payloads) {
        ConcernShopBeen bean = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivShopLogo, DomainHelper.getAbstractUrl(bean.getShopLogo()));
        holder.tvShopName.setText(bean.getShopName());
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    /**
     * In the constructor, ButterKnife fills the annotated logo and name fields from the inflated
     * row, so they can be used as soon as the holder exists.
     */
    class ShopHolder extends ListenerViewHolder {
        @BindView(R.id.iv_shop_logo)
        ImageView ivShopLogo;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;

        ShopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
