/*
 * Specialises StoreGoodsAdapter for discount stores. Each good cell is filled by wrapping it in a
 * GoodsGridAdapter.GoodViewHolder and calling its showGood, so these cells bind the same way as
 * that grid's cells.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount;

import android.content.Context;
import android.view.View;

import cn.fennevel.jkstore.network.domain.TodayDiscountStoreBean;
import cn.fennevel.jkstore.network.domain.TodayDiscountStoreGoodBean;
import cn.fennevel.jkstore.ui.homepage.GoodsGridAdapter;
import cn.fennevel.jkstore.ui.homepage.secondpage.StoreGoodsAdapter;

import java.util.ArrayList;

/**
 * 今日有折: 每行一个店铺(logo、名称、进店), 下面横排最多 3 个商品(售价、划掉的市场价)。
 * 点店铺回调 doWhat 100, 点商品回调 200 和商品在店铺里的位置。
 */
public class TodayDiscountAdapter extends StoreGoodsAdapter<TodayDiscountStoreGoodBean> {

    public TodayDiscountAdapter(Context context, ArrayList<TodayDiscountStoreBean> list) {
        super(context, list);
    }

    @Override
    protected void showGood(View item, TodayDiscountStoreGoodBean good) {
        // The holder is not kept; it only serves to bind this one cell.
        new GoodsGridAdapter.GoodViewHolder(item).showGood(good);
    }
}
