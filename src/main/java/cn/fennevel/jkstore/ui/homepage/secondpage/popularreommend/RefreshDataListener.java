/*
 * Callback that a page implements so its host can tell it to reload the data it shows.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend;

/**
 * 功    能：刷新数据的接口
 */
public interface RefreshDataListener {
    void onRefresh();
}
