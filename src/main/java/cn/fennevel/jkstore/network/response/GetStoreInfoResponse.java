/*
 * Carries a shop's profile for the store page: name, logo, follow state, ratings, address, deposit
 * state and qualification images. Every score and state is kept as a string, so callers compare or
 * parse the text themselves. The class only holds values; it does no derivation or checking.
 */
package cn.fennevel.jkstore.network.response;

import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 店铺信息
 */
public class GetStoreInfoResponse extends JavaCommonResponse {
    private String shopName;//店铺名称
    private String shopLogo;//店铺logo
    /**
     * Stored as text, not a boolean, so callers must compare it against the server's codes.
     */
    private String shopAttendance;//关注状态
    /**
     * The rate is text as sent, so any percent sign or decimal format comes from the server
     * unchanged.
     */
    private String rate;//好评率
    private String address;//地址
    /**
     * The three shop scores (match, service, logistics) are strings, so sorting or comparing them
     * needs parsing first.
     */
    private String consistent;//描述相符
    private String service;//服务态度
    private String logistics;//物流服务
    /**
     * Kept as a string code, so a check for the paid state is a string comparison, not a numeric
     * one.
     */
    private String deposit;//2 已交保证金
    /**
     * Null until set; a shop with no images may arrive with this list null rather than empty.
     */
    private ArrayList<String> goodsImgArray;//资质图片

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopAttendance() {
        return shopAttendance;
    }

    public void setShopAttendance(String shopAttendance) {
        this.shopAttendance = shopAttendance;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsistent() {
        return consistent;
    }

    public void setConsistent(String consistent) {
        this.consistent = consistent;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public ArrayList<String> getGoodsImgArray() {
        return goodsImgArray;
    }

    public void setGoodsImgArray(ArrayList<String> goodsImgArray) {
        this.goodsImgArray = goodsImgArray;
    }
}
