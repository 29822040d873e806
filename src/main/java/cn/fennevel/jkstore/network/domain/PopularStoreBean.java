package cn.fennevel.jkstore.network.domain;

/**
 * 人气推荐的有好店
 */
public class PopularStoreBean extends StoreGoodsBean<PopularRecommendBean> {
}
