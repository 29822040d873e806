/*
 * Describes one home-page item, either a goods list or an advertisement per the class comment.
 * goodsData and advBean both exist as independent fields, and this class does not require that
 * only one of them is set.
 */
package cn.fennevel.supportselflib.network.domain;

import java.util.ArrayList;

/**
 * Description:首页item有两种，1是纯单卖，另一个是广告图.
 */

public class SpsfHomeBean {

    private String itemName;
    private ArrayList<SpsfHomeItemBean> goodsData;
    private SpsfHomeAdvBean advBean;
    //商品样式类型
    private int goodsType;

    public ArrayList<SpsfHomeItemBean> getGoodsData() {
        return goodsData;
    }

    public void setGoodsData(ArrayList<SpsfHomeItemBean> goodsData) {
        this.goodsData = goodsData;
    }

    public SpsfHomeAdvBean getAdvBean() {
        return advBean;
    }

    public void setAdvBean(SpsfHomeAdvBean advBean) {
        this.advBean = advBean;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
