/*
 * Carries a good's specification options: the attribute categories, the attribute combinations,
 * the numeric goodsId, and stock and quantity as strings. Every member is a plain getter or
 * setter, so nothing here converts goodsStock or goodsNumber to numbers or checks that they are
 * numeric.
 */
package cn.fennevel.jkstore.network.response;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetGoodSpecResponse extends JavaCommonResponse {

    private ArrayList<GoodAttrCatBean> attrCat;
    private ArrayList<GoodAttrArrBean> goodsAttrArr;
    private int goodsId;
    /**
     * Kept as a String, so any numeric comparison must parse it first, and that parse can fail on
     * null or non-numeric text.
     */
    private String goodsStock;
    private String goodsNumber;

    public ArrayList<GoodAttrCatBean> getAttrCat() {
        return attrCat;
    }

    public void setAttrCat(ArrayList<GoodAttrCatBean> attrCat) {
        this.attrCat = attrCat;
    }

    public ArrayList<GoodAttrArrBean> getGoodsAttrArr() {
        return goodsAttrArr;
    }

    public void setGoodsAttrArr(ArrayList<GoodAttrArrBean> goodsAttrArr) {
        this.goodsAttrArr = goodsAttrArr;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(String goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }
}
