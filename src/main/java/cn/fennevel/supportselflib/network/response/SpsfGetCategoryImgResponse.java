/*
 * Holds a parsed reply whose categoryUrl list carries SelfCategroyLink entries, with a bean-style
 * getter and setter so a JSON parser can fill it by property name.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.SelfCategroyLink;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetCategoryImgResponse extends JavaCommonResponse {
    private List<SelfCategroyLink> categoryUrl;

    public List<SelfCategroyLink> getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(List<SelfCategroyLink> categoryUrl) {
        this.categoryUrl = categoryUrl;
    }
}
