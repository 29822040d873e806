/*
 * Callback pair for item clicks and long clicks, passing the parent, the clicked view, its data
 * item and its position.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * description：地址 相关事件
 */
public interface SelfOnItemClickListener<T> {

    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
