package cn.fennevel.jkstore.network.domain;

/**
 * 进口商品
 */
public class ImportPageBean {
    private String goodsId;//商品ID

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
