package cn.fennevel.jkstore.network.domain;

/**
 * 今日特价的商品
 */
public class TodayDiscountStoreGoodBean extends GridGoodBean {
}
