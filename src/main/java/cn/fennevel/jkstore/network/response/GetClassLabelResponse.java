/*
 * Holds a List of CateGoryBean entries alongside the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CateGoryBean;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :一级分类 对应不同标签
 */
public class GetClassLabelResponse extends JavaCommonResponse {

    /**
     * Capitalised field name; the setter's parameter has the same name, so the assignment needs
     * this to reach the field.
     */
    private List<CateGoryBean> CategoryArray;

    public List<CateGoryBean> getCategoryArray() {
        return CategoryArray;
    }

    public void setCategoryArray(List<CateGoryBean> CategoryArray) {
        this.CategoryArray = CategoryArray;
    }
}
