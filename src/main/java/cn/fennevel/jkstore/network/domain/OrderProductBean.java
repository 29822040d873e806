/*
 * Holds invoice details for an order: title, payee, goods content, invoice type and title id, all
 * as strings with plain accessors.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 发票的Bean
 */

public class OrderProductBean {
    /**
     * Null until set; this class applies no default to any invoice field.
     */
    private String invCompName;//发票抬头
    private String invPayee;//发票开单人
    private String invGoodsType;//发票商品内容
    private String invContent;//发票类型
    /**
     * Stored as a String next to invCompName; nothing here checks that the id and the name belong
     * together.
     */
    private String invCompId;//发票抬头id


    public String getInvContent() {
        return invContent;
    }

    public void setInvContent(String invContent) {
        this.invContent = invContent;
    }

    public String getInvPayee() {
        return invPayee;
    }

    public void setInvPayee(String invPayee) {
        this.invPayee = invPayee;
    }

    public String getInvGoodsType() {
        return invGoodsType;
    }

    public void setInvGoodsType(String invGoodsType) {
        this.invGoodsType = invGoodsType;
    }

    public String getInvCompId() {
        return invCompId;
    }

    public void setInvCompId(String invCompId) {
        this.invCompId = invCompId;
    }

    public String getInvCompName() {
        return invCompName;
    }

    public void setInvCompName(String invCompName) {
        this.invCompName = invCompName;
    }

}
