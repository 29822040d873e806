/*
 * Plain holder for one after-sale or refund record, with every field, money and codes included,
 * kept as a raw string. Type and status values are text codes such as "10" or "30", so they must
 * be compared as strings, e.g. "10".equals(backType), not as numbers. Nothing in the class checks,
 * parses or converts any value.
 */
package cn.fennevel.jkstore.network.domain;

public class AfterSaleAndRefundBean {
    private String backId;//售后单Id
    private String storeId;//店铺的Id
    private String storeName;//店铺的名称
    /**
     * Kept as a string flag; its values are not interpreted here.
     */
    private String selfSupport;//店铺是否自营
    private String backType;//售后类型 ‘10’:退货 20’:换货     30 退款
    /**
     * Money stays as text; no parsing or formatting happens in this class.
     */
    private String refundMoney;//退款金额
    private String refundStatus;//10 退款中  20退款成功  30退款失败
    private String goodsName;//商品名称
    private String goodsRank;//商品规格
    private String goodsImage;//商品图片

    private String backStatus;//10待处理 20已通过   30已拒绝   50已取消

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getBackType() {
        return backType;
    }

    public void setBackType(String backType) {
        this.backType = backType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public String getGoodsRank() {
        return goodsRank;
    }

    public void setGoodsRank(String goodsRank) {
        this.goodsRank = goodsRank;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    /**
     * Returns the code as stored; turning codes into labels happens outside this class.
     */
    public String getBackStatus() {
        return backStatus;
    }

    public void setBackStatus(String backStatus) {
        this.backStatus = backStatus;
    }

    /**
     * Returns refundStatus as stored, or null if it was never set.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
