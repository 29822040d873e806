package cn.fennevel.jkstore.network.domain;

/**
 * 首页广告; 现在的代码不读取其中的字段
 */
public class HomePageAdvBean {
}
