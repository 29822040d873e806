/*
 * Adds nothing of its own: it passes a list of HomePageSpecialGoodBean to GoodsGridAdapter, which
 * does all the inflating and binding.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;
import cn.fennevel.jkstore.ui.homepage.GoodsGridAdapter;

import java.util.ArrayList;

/**
 * 特产推荐: 两列的商品格子(图片、名称、售价、划掉的市场价)
 */
public class SpecialGoodReocmmendAdapter extends GoodsGridAdapter {

    public SpecialGoodReocmmendAdapter(Context context, ArrayList<HomePageSpecialGoodBean> list) {
        super(context, list);
    }
}
