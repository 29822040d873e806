/*
 * Stores a set of shop values, all as String: logo, name, title, attendance, an attention value,
 * three counts, a province and city, an IM value and supType. The accessors return fields as
 * stored and the setters overwrite them, with no parsing or checks. Even the counts and the
 * attention value therefore reach callers as text.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreDataResponse extends JavaCommonResponse {
    private String shopLogo;
    private String shopName;
    private String shopTitle;
    private String shopAttendance;
    /**
     * A String rather than a boolean, so callers must compare its text themselves; getIsAttention
     * keeps the is prefix in the getter name.
     */
    private String isAttention;
    /**
     * This and the next two counts are strings. Turning "12" into 12 needs Integer.parseInt, which
     * throws NumberFormatException for null or non-numeric text.
     */
    private String numOfAllGoods;
    private String numOfAct;
    private String numOfNewGoods;
    //    地址
    private String province;
    /**
     * Set independently of province; nothing here keeps the two consistent.
     */
    private String city;
    //IM
    private String IM;
    /**
     * Stored as free text with no check of its value.
     */
    private String supType;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The uppercase field name gives accessors getIM and setIM. JavaBeans decapitalization leaves
     * the property name as IM because its first two letters are capitals.
     */
    public String getIM() {
        return IM;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    public String getSupType() {
        return supType;
    }

    public void setSupType(String supType) {
        this.supType = supType;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAttendance() {
        return shopAttendance;
    }

    public void setShopAttendance(String shopAttendance) {
        this.shopAttendance = shopAttendance;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public String getNumOfAllGoods() {
        return numOfAllGoods;
    }

    public void setNumOfAllGoods(String numOfAllGoods) {
        this.numOfAllGoods = numOfAllGoods;
    }

    public String getNumOfAct() {
        return numOfAct;
    }

    public void setNumOfAct(String numOfAct) {
        this.numOfAct = numOfAct;
    }

    public String getNumOfNewGoods() {
        return numOfNewGoods;
    }

    public void setNumOfNewGoods(String numOfNewGoods) {
        this.numOfNewGoods = numOfNewGoods;
    }
}
