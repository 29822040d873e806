/*
 * Only forwards the context and the shop list to FollowShopAdapter, so rows, binding and count all
 * come from that class.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.market;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.ConcernShopBeen;
import cn.fennevel.jkstore.ui.personalcenter.follow.FollowShopAdapter;

import java.util.List;

/**
 * 关注的商场店铺：店铺 logo 和名称，点击打开店铺。
 */
public class MarketAdapter extends FollowShopAdapter {

    public MarketAdapter(Context context, List<ConcernShopBeen> lists) {
        super(context, lists);
    }
}
