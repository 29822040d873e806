/*
 * Passes a list of HomePageClassifyGoodBean unchanged to GoodsGridAdapter, which handles all
 * layout and binding.
 */
package cn.fennevel.jkstore.ui.homepage.viewholder2.todaydiscount;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.HomePageClassifyGoodBean;
import cn.fennevel.jkstore.ui.homepage.GoodsGridAdapter;

import java.util.ArrayList;

/**
 * 首页今日有折: 两列的商品格子(图片、名称、售价、划掉的市场价)
 */
public class TodayDiscountAdapter extends GoodsGridAdapter {

    public TodayDiscountAdapter(Context context, ArrayList<HomePageClassifyGoodBean> list) {
        super(context, list);
    }
}
