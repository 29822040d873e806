/*
 * Wraps a List of CategroyLink entries with the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CategroyLink;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :分类广告返回数据
 */
public class GetCategoryImgResponse extends JavaCommonResponse{

    /**
     * Declared as List rather than ArrayList, so the setter accepts any List implementation.
     */
    private List<CategroyLink> categoryUrl;

    public List<CategroyLink> getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(List<CategroyLink> categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

}
