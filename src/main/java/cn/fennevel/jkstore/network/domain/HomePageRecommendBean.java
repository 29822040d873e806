package cn.fennevel.jkstore.network.domain;

/**
 * 首页推荐; 现在的代码不读取其中的字段
 */
public class HomePageRecommendBean {
}
