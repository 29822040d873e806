package cn.fennevel.jkstore.network.domain;

/**
 * 物流跟踪的一条记录; 现在的代码不读取其中的字段
 */
public class LogisticsBean {
}
