/*
 * Fixes the base store goods adapter to the single-column list item by calling the protected
 * constructor with TYPE_LIST.
 */
package cn.fennevel.jkstore.ui.storedetail.newgoods;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.NewGoodsBean;
import cn.fennevel.jkstore.ui.storedetail.StoreGoodAdapter;

import java.util.ArrayList;

/**
 * 店铺上新的商品（单列列表）
 */
public class NewGoodAdapter extends StoreGoodAdapter {

    public NewGoodAdapter(Context context, ArrayList<NewGoodsBean> lists) {
        super(context, lists, TYPE_LIST);
    }
}
