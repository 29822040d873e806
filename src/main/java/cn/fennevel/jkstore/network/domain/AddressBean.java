/*
 * Holds one shipping address as plain String fields with getters and setters. It implements
 * Serializable, and this works because every field is a String, which is itself Serializable.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private String addressId;//地址ID
    private String userName;//收货人
    private String mobile;//手机号
    private String province;//省
    private String city;//市
    private String district;//区
    private String detailAddress;//详细地址
    /**
     * Kept as text rather than a boolean, so a default check has to compare against the string
     * "1"; a setter given "true" would not match that check.
     */
    private String isDefault;//1 默认地址 0 非默认

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
