/*
 * Combines one purchased item and the user's review of it in a single flat object: goods fields,
 * order fields and review fields side by side. Every field is a String, which lets the class be
 * Serializable without extra work. Screens can pick between showing a review and offering to write
 * one from the same instance, because the review fields and the fields needed to post a new review
 * live together.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 我买过的一件商品和我对它的评价（commentId 为空表示还没评价）
 */
public class EvaluateBean implements Serializable {
    private String commentId;//评价ID
    private String evaluateContent;//评价内容
    private String addEvaluateContent;//追评内容
    /**
     * Several addresses share one string, so display code has to split it on commas; with a single
     * picture there is no comma and the whole string is that one address.
     */
    private String evaluateImg;//评价图片, 多张以逗号分隔
    /**
     * A 10-digit timestamp counts seconds, while java.util.Date takes milliseconds, so the parsed
     * value must be multiplied by 1000 first: 1500000000 becomes 1500000000000.
     */
    private String evaluateTime;//评价时间(10位时间戳)
    private String goodsImage;//商品图片
    private String goodsName;//商品名称
    /**
     * A String, so the value must be parsed before any arithmetic or numeric sorting.
     */
    private String goodsPrice;//商品价格
    private String selfSupport;//1 自营
    private String orderId;//订单ID, 未评价时发表评价用
    private String goodsId;//商品ID
    private String recId;//订单商品记录ID

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getAddEvaluateContent() {
        return addEvaluateContent;
    }

    public void setAddEvaluateContent(String addEvaluateContent) {
        this.addEvaluateContent = addEvaluateContent;
    }

    public String getEvaluateImg() {
        return evaluateImg;
    }

    public void setEvaluateImg(String evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }
}
