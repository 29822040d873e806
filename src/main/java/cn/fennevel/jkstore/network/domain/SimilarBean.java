package cn.fennevel.jkstore.network.domain;

/**
 * 找相似的商品
 */
public class SimilarBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
