/*
 * Describes one coupon with money, discount and time fields stored as strings and converted on
 * read. getDiscount and getMinusMoney parse to double, the time getters append three zeros to turn
 * 10-digit second stamps into millisecond text, and getMaxCutPrice reformats the stored amount
 * without trailing zeros. As a CheckAble it can sit in checkable lists, but getName returns null.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * 优惠券的类
 */

public class CouponBean extends CheckAble implements Serializable {
    private String couId;//优惠券的ID
    private String couponType;//优惠券类型  1 现金券  2是折扣券  3是红包 5易币 6易积分
    private String discount;//折扣券的折扣
    private String minusMoney;//满减金额
    private String fullMoney;//满减的满足数
    private String timeType;//是否限时 1 不限时 2 限时

    private String startTime;//限时的开始时间
    private String endTime;//限时的结束时间
    private String getTime;//领取的时间
    private String userType;//用户类型 1 普通用户 2 vip用户
    private int couponStatus;//优惠券状态 0 未领 1 优惠券已领 2 优惠券已发送
    /**
     * These boolean setters drop the is prefix, e.g. setNotPlatform, setShowValidReason and
     * setCanGet.
     */
    private boolean isNotPlatform;//是否是平台优惠券
    private boolean isShowValidReason;//是否显示无效原因
    private boolean isCanGet;//是否可以领取

    private String supplierId;//优惠券关联供应商
    private String maxCutPrice;//最大可抵扣价格
    private String redPacket;//红包金额


    public boolean isCanGet() {
        return isCanGet;
    }

    public void setCanGet(boolean canGet) {
        isCanGet = canGet;
    }

    public String getCouId() {
        return couId;
    }

    public void setCouId(String couId) {
        this.couId = couId;
    }

    public boolean isNotPlatform() {
        return isNotPlatform;
    }

    public void setNotPlatform(boolean notPlatform) {
        isNotPlatform = notPlatform;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    /*商品的范围，用于填写商品的范围（1 全部商品 2自营商品 3特定商品）*/
    private String goodsScope;
    /*优惠券适用的商品类型   0：全部商品   1：普通商品    2：会员商品  3：赠送商品*/
    private String goodsType;
    /* 优惠券范围为特定商品时，填写该指定商品分类的分类id*/
    private String catId;

    public String getGoodsScope() {
        return goodsScope;
    }

    public void setGoodsScope(String goodsScope) {
        this.goodsScope = goodsScope;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Parses the stored text on each call: "8.5" gives 8.5, a null discount throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public double getDiscount() {
        return Double.parseDouble(discount);
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Same parsing as getDiscount: "10" gives 10.0, while null or non-numeric text throws.
     */
    public double getMinusMoney() {
        return Double.parseDouble(minusMoney);
    }

    public void setMinusMoney(String minusMoney) {
        this.minusMoney = minusMoney;
    }

    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    /**
     * Appends "000" every time: "1234567890" becomes "1234567890000", and a null field yields
     * "null000".
     */
    public String getStartTime() {
        //传过来的是10位，使用时需要添加3位
        return startTime + "000";
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Zeros are added only when timeType is "1"; for any other value, null included, endTime is
     * returned as stored.
     */
    public String getEndTime() {
        //传过来的是10位，使用时需要添加3位
        return "1".equals(timeType) ? endTime + "000" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Like getStartTime, always appends the zeros.
     */
    public String getGetTime() {
        //传过来的是10位，使用时需要添加3位
        return getTime + "000";
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isShowValidReason() {
        return isShowValidReason;
    }

    public void setShowValidReason(boolean showValidReason) {
        isShowValidReason = showValidReason;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * 去掉后面的零
     *
     * @return 最大可抵扣金额
     */
    public String getMaxCutPrice() {
        // The pattern keeps at most two decimals and drops trailing zeros: "12.50" becomes "12.5",
        // "3.00" becomes "3", and with half-even rounding "0.125" becomes "0.12".
        String pattern = "0.##";
        DecimalFormat f2 = new DecimalFormat(pattern.toString());
        //舍入方式设为半偶数舍入
        f2.setRoundingMode(RoundingMode.HALF_EVEN);
        try {
            // The formatted text is written back into the field, so later calls reformat an
            // already formatted value and give the same result.
            maxCutPrice = f2.format(f2.parse(maxCutPrice));
        } catch (ParseException e) {
            // On unparsable text or a null field the stack trace is printed and the stored value
            // is returned unchanged.
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return maxCutPrice;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setMaxCutPrice(String maxCutPrice) {
        this.maxCutPrice = maxCutPrice;
    }

    @Override
    public String getName() {
        // Always null; coupons have no display name through CheckAble.
        return null;
    }
}
