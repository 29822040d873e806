/*
 * Only forwards the context and the shop list to FollowShopAdapter, so rows, binding and count all
 * come from that class.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.specialty;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.ConcernShopBeen;
import cn.fennevel.jkstore.ui.personalcenter.follow.FollowShopAdapter;

import java.util.List;

/**
 * 关注的特产店铺：店铺 logo 和名称，点击打开店铺。
 */
public class SpecialtyAdapter extends FollowShopAdapter {

    public SpecialtyAdapter(Context context, List<ConcernShopBeen> lists) {
        super(context, lists);
    }
}
