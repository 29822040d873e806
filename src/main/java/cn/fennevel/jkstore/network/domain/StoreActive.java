package cn.fennevel.jkstore.network.domain;

/**
 * 店铺首页的活动; 现在的代码不读取其中的字段
 */
public class StoreActive {
}
