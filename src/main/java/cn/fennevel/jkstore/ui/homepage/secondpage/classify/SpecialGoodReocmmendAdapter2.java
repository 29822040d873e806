/*
 * Adds nothing of its own: it hands a list of HomePageSpecialGoodBean to GoodsGridAdapter, which
 * does all the inflating and binding.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;
import cn.fennevel.jkstore.ui.homepage.GoodsGridAdapter;

import java.util.ArrayList;

/**
 * 特产分类(知名特产/全国特产)的商品: 两列的商品格子(图片、名称、售价、划掉的市场价)
 */
public class SpecialGoodReocmmendAdapter2 extends GoodsGridAdapter {

    public SpecialGoodReocmmendAdapter2(Context context, ArrayList<HomePageSpecialGoodBean> list) {
        super(context, list);
    }
}
