package cn.fennevel.jkstore.network.domain;

/**
 * 首页广告(轮播图): 带链接的图片, 字段同 LinkImgUrl
 */
public class HomePageAdvBean extends LinkImgUrl {
}
