/*
 * Uses the base store goods adapter unchanged, in its default grid layout, with the list typed as
 * plain StoreGood.
 */
package cn.fennevel.jkstore.ui.storedetail.allgood;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.StoreGood;
import cn.fennevel.jkstore.ui.storedetail.StoreGoodAdapter;

import java.util.ArrayList;

/**
 * 店铺全部商品。setLayoutType: 100 两列网格的条目（默认），200 单列列表的条目
 */
public class AllGoodAdapter extends StoreGoodAdapter {

    public AllGoodAdapter(Context context, ArrayList<StoreGood> lists) {
        super(context, lists);
    }
}
