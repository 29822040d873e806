package cn.fennevel.jkstore.network.domain;

/**
 * 首页活动图; 现在的代码不读取其中的字段
 */
public class HomePageActiveBean {
}
