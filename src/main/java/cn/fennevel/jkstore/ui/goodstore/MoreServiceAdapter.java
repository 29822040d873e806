/*
 * Reuses GoodServiceAdapter with a layout that also shows each service's description, so the list
 * shows the full text rather than just the title.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.goodstore.gooddetail.GoodServiceAdapter;

/**
 * 更多服务弹出层的列表：每项服务的名称和说明。updateData 整体替换数据
 */
public class MoreServiceAdapter extends GoodServiceAdapter {

    public MoreServiceAdapter(Context context) {
        // Passing item_more_service through the protected constructor is the only difference from
        // the parent; the parent fills tv_service_content when this layout has it.
        super(context, R.layout.item_more_service);
    }
}
