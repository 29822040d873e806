/*
 * Fixes the base store goods adapter to the two-column grid item by calling the protected
 * constructor with TYPE_GRID.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.StoreGood;
import cn.fennevel.jkstore.ui.storedetail.StoreGoodAdapter;

import java.util.ArrayList;

/**
 * 店铺促销活动里的商品（两列网格）
 */
public class PromotionAdapter extends StoreGoodAdapter {

    public PromotionAdapter(Context context, ArrayList<StoreGood> lists) {
        super(context, lists, TYPE_GRID);
    }
}
