/*
 * Wraps a list of GoodsClassBean entries alongside the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GoodsClassBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 分类导航展示数据
 */
public class CategoryImportResponse extends JavaCommonResponse {

    /**
     * The field starts with a capital letter while its accessors are getCategoryImport and
     * setCategoryImport; the setter can assign it without this because the parameter name differs
     * in case.
     */
    private ArrayList<GoodsClassBean> CategoryImport;

    public ArrayList<GoodsClassBean> getCategoryImport() {
        return CategoryImport;
    }

    public void setCategoryImport(ArrayList<GoodsClassBean> categoryImport) {
        CategoryImport = categoryImport;
    }

}
