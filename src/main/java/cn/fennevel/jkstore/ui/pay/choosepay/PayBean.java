/*
 * A checkable payment option holding a display name, a payment type code and an icon resource id,
 * with the checked flag inherited from CheckAble.
 */
package cn.fennevel.jkstore.ui.pay.choosepay;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 一种支付方式：显示名、支付类型代码（"0" 支付宝、"1" 微信、"2" 星禾特惠券）和图标
 */
public class PayBean extends CheckAble {
    private String name;
    private String payType;
    private int iconRes;

    public PayBean(String name, String payType, int iconRes) {
        this.name = name;
        this.payType = payType;
        this.iconRes = iconRes;
    }

    /**
     * Overrides CheckAble's getName to return the display name.
     */
    @Override
    public String getName() {
        return name;
    }

    public String getPayType() {
        return payType;
    }

    public int getIconRes() {
        return iconRes;
    }
}
