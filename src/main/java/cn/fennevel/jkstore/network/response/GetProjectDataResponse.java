/*
 * Holds two lists, recommended projects and project details, on a response type that also
 * implements Serializable.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ProjectBean;
import cn.fennevel.jkstore.network.domain.ProjectRecommendBean;

import java.io.Serializable;
import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Java serialization writes both ArrayLists with their elements, so it throws
 * NotSerializableException unless ProjectRecommendBean and ProjectBean are serializable too. If
 * JavaCommonResponse is not Serializable, its fields are skipped and it needs an accessible no-arg
 * constructor.
 */
public class GetProjectDataResponse extends JavaCommonResponse implements Serializable {
    private ArrayList<ProjectRecommendBean> recommendArray;
    private ArrayList<ProjectBean> detailArray;

    public ArrayList<ProjectRecommendBean> getRecommendArray() {
        return recommendArray;
    }

    public void setRecommendArray(ArrayList<ProjectRecommendBean> recommendArray) {
        this.recommendArray = recommendArray;
    }

    public ArrayList<ProjectBean> getDetailArray() {
        return detailArray;
    }

    public void setDetailArray(ArrayList<ProjectBean> detailArray) {
        this.detailArray = detailArray;
    }
}
