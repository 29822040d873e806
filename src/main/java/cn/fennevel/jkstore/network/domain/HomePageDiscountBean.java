package cn.fennevel.jkstore.network.domain;

/**
 * 首页今日特价; 现在的代码不读取其中的字段
 */
public class HomePageDiscountBean {
}
