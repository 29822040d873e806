/*
 * Specialises StoreGoodsAdapter for store rows whose goods are PopularRecommendBean. The base
 * class builds each row and its strip, and showGood fills one good cell by looking up its views by
 * id.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PopularRecommendBean;
import cn.fennevel.jkstore.network.domain.PopularStoreBean;
import cn.fennevel.jkstore.ui.homepage.secondpage.StoreGoodsAdapter;

import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 人气推荐-有好店: 每行一个店铺(logo、名称、进店), 下面横排最多 3 个商品。
 * 点店铺回调 doWhat 100, 点商品回调 200 和商品在店铺里的位置。
 */
public class HaveGoodStoreAdapter extends StoreGoodsAdapter<PopularRecommendBean> {

    public HaveGoodStoreAdapter(Context context, ArrayList<PopularStoreBean> list) {
        super(context, list);
    }

    @Override
    protected void showGood(View item, PopularRecommendBean good) {
        // Views are found by id on every call because the base class inflates fresh cells on each
        // bind. The price gets a ¥ prefix with no number formatting.
        ImageLoadUtil.loadImage((ImageView) item.findViewById(R.id.iv_good_img), DomainHelper.getAbstractUrl(good.getGoodsImage()));
        ((TextView) item.findViewById(R.id.tv_good_name)).setText(good.getGoodsName());
        ((TextView) item.findViewById(R.id.tv_good_price)).setText("¥" + good.getGoodsPrice());
        // 人气推荐的商品只有一个价格
        item.findViewById(R.id.tv_good_market_price).setVisibility(View.GONE);
    }
}
