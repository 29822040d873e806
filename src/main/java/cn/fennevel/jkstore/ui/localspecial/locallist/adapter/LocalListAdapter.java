/*
 * Binds a list of Province objects to rows built from the given layout, and convert fills each
 * row's tvCity view from one province.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.adapter;

import android.content.Context;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.CommonAdapter;
import cn.fennevel.jkstore.ui.localspecial.locallist.utils.ViewHolder;
import cn.fennevel.jkstore.util.addressutil.Province;

import java.util.List;

public class LocalListAdapter extends CommonAdapter<Province> {

    public LocalListAdapter(Context context, int layoutId, List<Province> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder holder, Province cityBean) {
        // Only the province name is shown. The parameter holds a Province, whatever its name says.
        holder.setText(R.id.tvCity, cityBean.getName());
    }
}
