package cn.fennevel.jkstore.network.domain;

/**
 * 购物车的猜你喜欢
 */
public class ShopCarMayLikeBean extends GoodListBean {
}
