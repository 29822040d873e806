/*
 * Carries the classify content reply: a ClassifyContentBean list set through setCategoryArray,
 * which SelfClassifyActivity.getClassifyContentSuccess copies into the grid adapter's backing
 * list.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.ClassifyContentBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetClassifyContentResponse extends JavaCommonResponse {
    private ArrayList<ClassifyContentBean> CategoryArray;

    public ArrayList<ClassifyContentBean> getCategoryArray() {
        return CategoryArray;
    }

    public void setCategoryArray(ArrayList<ClassifyContentBean> categoryArray) {
        CategoryArray = categoryArray;
    }
}
