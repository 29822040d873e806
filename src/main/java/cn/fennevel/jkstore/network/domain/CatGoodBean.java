package cn.fennevel.jkstore.network.domain;

/**
 * 店铺分类下的商品
 */
public class CatGoodBean extends StoreGood {
}
