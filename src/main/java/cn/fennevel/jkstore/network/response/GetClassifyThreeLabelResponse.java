/*
 * Holds a List of CategoryThreeBean entries alongside the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CategoryThreeBean;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :二级分类 对应不同标签
 */
public class GetClassifyThreeLabelResponse extends JavaCommonResponse {

    /**
     * Same field and accessor names as in GetClassLabelResponse, but with CategoryThreeBean
     * elements, so the two types are not interchangeable.
     */
    private List<CategoryThreeBean> CategoryArray;

    public List<CategoryThreeBean> getCategoryArray() {
        return CategoryArray;
    }

    public void setCategoryArray(List<CategoryThreeBean> CategoryArray) {
        this.CategoryArray = CategoryArray;
    }
}
