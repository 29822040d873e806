/*
 * Lets the detail activity tell its fragment to reload its arguments.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

public interface RefreshDataListener {
    void onRefreshData();
}
