/*
 * Hands a list of CatGoodBean to the store goods base through its wildcard list type; rows start
 * in the grid layout and can be switched with setLayoutType.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.CatGoodBean;
import cn.fennevel.jkstore.ui.storedetail.StoreGoodAdapter;

import java.util.ArrayList;

/**
 * 店铺某分类下的商品。setLayoutType: 100 两列网格的条目（默认），200 单列列表的条目
 */
public class GoodCatDetailAdapter extends StoreGoodAdapter {

    public GoodCatDetailAdapter(Context context, ArrayList<CatGoodBean> lists) {
        super(context, lists);
    }
}
