package cn.fennevel.jkstore.network.domain.orderdetail;

import cn.fennevel.jkstore.network.domain.GoodListBean;

/**
 * 订单详情的猜你喜欢
 */
public class MayLikeArrayBean extends GoodListBean {
}
