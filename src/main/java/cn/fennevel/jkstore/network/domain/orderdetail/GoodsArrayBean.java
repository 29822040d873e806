/*
 * Extends OrderGoodsBean with the goods ID, so each goods line in an order detail also records
 * which goods item it refers to.
 */
package cn.fennevel.jkstore.network.domain.orderdetail;

import cn.fennevel.jkstore.network.domain.OrderGoodsBean;

/**
 * 订单详情中的商品
 */
public class GoodsArrayBean extends OrderGoodsBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
