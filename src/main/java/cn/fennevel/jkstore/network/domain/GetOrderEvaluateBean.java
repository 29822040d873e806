package cn.fennevel.jkstore.network.domain;

/**
 * 待评价订单: GetOrder 接口返回的订单, 与 GetOrderBean 相同
 */
public class GetOrderEvaluateBean extends GetOrderBean {
}
