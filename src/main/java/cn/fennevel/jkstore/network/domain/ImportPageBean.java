package cn.fennevel.jkstore.network.domain;

/**
 * 进口商品
 */
public class ImportPageBean extends GridGoodBean {
}
