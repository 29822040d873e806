package cn.fennevel.jkstore.network.domain;

/**
 * 首页地区馆; 现在的代码不读取其中的字段
 */
public class HomePageRegionalBean {
}
