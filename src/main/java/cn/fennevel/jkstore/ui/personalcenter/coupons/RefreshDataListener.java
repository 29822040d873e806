/*
 * Callback by which CouponsActivity tells the visible coupon page to reload its data.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons;

public interface RefreshDataListener {
    void onRefreshData();
}
