package cn.fennevel.jkstore.network.domain;

/**
 * 地区特产的分类(catSpecial 接口返回的数组元素)
 */
public class ClassifyCatDomain extends CategoryThreeBean {
}
