/*
 * Callback for taps and long presses on a list of T, given the parent, row view, item and
 * position.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.utils;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener<T> {
    void onItemClick(ViewGroup parent, View view, T t, int position);

    boolean onItemLongClick(ViewGroup parent, View view, T t, int position);
}
