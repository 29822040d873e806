/*
 * Shows a list of Province entries by writing each one's name into the tvCity text view of the row
 * layout the caller supplies; the list itself and the row handling belong to SelfCommonAdapter.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.adapter;

import android.content.Context;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfCommonAdapter;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils.SelfViewHolder;
import cn.fennevel.supportselflib.util.addressutil.Province;

import java.util.List;

/**
 * description：地址 adapter
 */

public class SelfLocalListAdapter extends SelfCommonAdapter<Province> {

    public SelfLocalListAdapter(Context context, int layoutId, List<Province> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(SelfViewHolder holder, Province cityBean) {
        holder.setText(R.id.tvCity, cityBean.getName());
    }
}
