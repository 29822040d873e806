/*
 * Only forwards the context and the shop list to FollowShopAdapter, so rows, binding and count all
 * come from that class.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.supermarket;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.ConcernShopBeen;
import cn.fennevel.jkstore.ui.personalcenter.follow.FollowShopAdapter;

import java.util.List;

/**
 * 关注的超市店铺：店铺 logo 和名称，点击打开店铺。
 */
public class SuperMarketAdapter extends FollowShopAdapter {

    public SuperMarketAdapter(Context context, List<ConcernShopBeen> lists) {
        super(context, lists);
    }
}
