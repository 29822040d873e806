/*
 * Holds one cart line kept on the device: store and product, chosen spec, quantity, display text
 * and prices. greenDAO loads and saves it through the full constructor and the setters; storeId
 * ties rows to their store, so rows sharing a storeId come back together as that store's goods. No
 * method here computes anything, so quantity, unit price and total stay consistent only if callers
 * keep them so.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 说明 : 未登录时本地购物车中的商品（greenDAO 实体，表 LOCAL_SHOP_GOOD_BEAN），按 storeId 归属店铺。
 * 登录时随 LocalShopCarStoreBean 一起提交给服务器（AddShopCarRequest）。
 */
public class LocalShopGoodBean {
    /**
     * A Long, not long, so it is null on an object from the no-arg constructor until a value is
     * set.
     */
    private Long id;//本地主键，自增
    /**
     * Must equal the owning store's storeId; a mismatch leaves the row out of that store's goods
     * list.
     */
    private String storeId;//店铺ID，关联 LocalShopCarStoreBean
    private String goodsId;//商品ID
    private String goodsName;//商品名称
    /**
     * Defaults to 0 with the no-arg constructor; no lower bound is enforced here.
     */
    private int goodsNum;//购买数量
    private String productId;//货品ID（规格组合）
    /**
     * The separators differ: split attrIds on "|", which is a regex metacharacter so String.split
     * needs "\\|", and split attrs on ";".
     */
    private String attrIds;//规格ID，以 | 分隔
    private String attrs;//规格名称，以 ; 分隔
    private String collect;//是否收藏
    private int goodsEvaluationNumber;//评价数
    private String goodsNote;//商品简介
    /**
     * One text column; parse the JSON to get individual image addresses.
     */
    private String goodImgs;//商品图片（JSON 数组）
    /**
     * These prices are text while productPrice and allPrice are doubles, so mixing them needs
     * parsing, e.g. "19.90" to 19.9.
     */
    private String goodsOldPrice;//原价
    private String goodsPrice;//现价
    private String selfSupport;//是否自营
    /**
     * Not derived from goodsNum and productPrice in this class; after a quantity change callers
     * must update it too, e.g. 3 at 12.5 gives 37.5.
     */
    private double allPrice;//总价
    private double productPrice;//货品单价
    private Long modyTime;//修改时间

    /**
     * Eighteen positional arguments in field order, id first and modyTime last; neighbours often
     * share a type, so a swap compiles silently.
     */
    public LocalShopGoodBean(Long id, String storeId, String goodsId, String goodsName, int goodsNum, String productId, String attrIds, String attrs, String collect, int goodsEvaluationNumber, String goodsNote, String goodImgs, String goodsOldPrice, String goodsPrice, String selfSupport, double allPrice, double productPrice, Long modyTime) {
        this.id = id;
        this.storeId = storeId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsNum = goodsNum;
        this.productId = productId;
        this.attrIds = attrIds;
        this.attrs = attrs;
        this.collect = collect;
        this.goodsEvaluationNumber = goodsEvaluationNumber;
        this.goodsNote = goodsNote;
        this.goodImgs = goodImgs;
        this.goodsOldPrice = goodsOldPrice;
        this.goodsPrice = goodsPrice;
        this.selfSupport = selfSupport;
        this.allPrice = allPrice;
        this.productPrice = productPrice;
        this.modyTime = modyTime;
    }

    public LocalShopGoodBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAttrIds() {
        return attrIds;
    }

    public void setAttrIds(String attrIds) {
        this.attrIds = attrIds;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getGoodsEvaluationNumber() {
        return goodsEvaluationNumber;
    }

    public void setGoodsEvaluationNumber(int goodsEvaluationNumber) {
        this.goodsEvaluationNumber = goodsEvaluationNumber;
    }

    public String getGoodsNote() {
        return goodsNote;
    }

    public void setGoodsNote(String goodsNote) {
        this.goodsNote = goodsNote;
    }

    public String getGoodImgs() {
        return goodImgs;
    }

    public void setGoodImgs(String goodImgs) {
        this.goodImgs = goodImgs;
    }

    public String getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public void setGoodsOldPrice(String goodsOldPrice) {
        this.goodsOldPrice = goodsOldPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(double allPrice) {
        this.allPrice = allPrice;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public Long getModyTime() {
        return modyTime;
    }

    public void setModyTime(Long modyTime) {
        this.modyTime = modyTime;
    }
}
