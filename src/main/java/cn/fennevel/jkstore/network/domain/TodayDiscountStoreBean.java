package cn.fennevel.jkstore.network.domain;

/**
 * 今日特价的店铺(商品是店铺的特价商品)
 */
public class TodayDiscountStoreBean extends StoreGoodsBean<TodayDiscountStoreGoodBean> {
}
