package cn.fennevel.jkstore.network.domain;

/**
 * 筛选结果中的商品
 */
public class GoodListBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
