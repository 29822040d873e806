/*
 * Carries the label reply that SpsfSelfClassifyLabelRequest parses into. Its ClassifyLabelBean
 * list is copied into the activity's SelfCheckAble label list, so each entry also serves as a
 * SelfCheckAble.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.ClassifyLabelBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetClassifyLabelResponse extends JavaCommonResponse {
    private ArrayList<ClassifyLabelBean> CategoryArray;

    public ArrayList<ClassifyLabelBean> getCategoryArray() {
        return CategoryArray;
    }

    public void setCategoryArray(ArrayList<ClassifyLabelBean> categoryArray) {
        CategoryArray = categoryArray;
    }
}
