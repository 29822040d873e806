package cn.fennevel.jkstore.network.domain;

/**
 * 店铺新品
 */
public class NewGoodsBean extends StoreGood {
}
