/*
 * Holds a List of ClassifyCatDomain entries, catList, together with the inherited common response
 * fields; the list is null until setCatList stores one.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ClassifyCatDomain;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetClassifyResponse extends JavaCommonResponse {

    private List<ClassifyCatDomain> catList;

    public List<ClassifyCatDomain> getCatList() {
        return catList;
    }

    public void setCatList(List<ClassifyCatDomain> catList) {
        this.catList = catList;
    }
}
