/*
 * Holds a parsed reply whose catArr list of SelfClassifyBean is exposed through a bean getter and
 * setter, so the JSON parser can fill it by property name.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.SelfClassifyBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetSelfClassifyResponse extends JavaCommonResponse {
    private ArrayList<SelfClassifyBean> catArr;

    public ArrayList<SelfClassifyBean> getCatArr() {
        return catArr;
    }

    public void setCatArr(ArrayList<SelfClassifyBean> catArr) {
        this.catArr = catArr;
    }
}
