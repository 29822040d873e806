/*
 * Passes a list of ImportPageBean unchanged to GoodsGridAdapter, which handles all layout and
 * binding for these goods.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

import android.content.Context;

import cn.fennevel.jkstore.network.domain.ImportPageBean;
import cn.fennevel.jkstore.ui.homepage.GoodsGridAdapter;

import java.util.ArrayList;

/**
 * 进口商品: 两列的商品格子(图片、名称、售价、划掉的市场价)
 */
public class ImportedGoodsAdapter extends GoodsGridAdapter {

    public ImportedGoodsAdapter(Context context, ArrayList<ImportPageBean> list) {
        super(context, list);
    }
}
