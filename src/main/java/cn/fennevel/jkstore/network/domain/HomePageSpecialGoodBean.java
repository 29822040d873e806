package cn.fennevel.jkstore.network.domain;

/**
 * 特产推荐的商品
 */
public class HomePageSpecialGoodBean extends GridGoodBean {
}
