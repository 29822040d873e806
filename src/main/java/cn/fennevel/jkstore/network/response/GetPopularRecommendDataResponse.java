/*
 * Groups three lists into one response object: advert, store and recommend entries, each typed to
 * its own bean. The lists do not reference each other, and each stays null until its setter runs.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.PopularAdvBean;
import cn.fennevel.jkstore.network.domain.PopularRecommendBean;
import cn.fennevel.jkstore.network.domain.PopularStoreBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetPopularRecommendDataResponse extends JavaCommonResponse {
    private ArrayList<PopularAdvBean> advertArray;
    private ArrayList<PopularStoreBean> storeArray;
    private ArrayList<PopularRecommendBean> recommendArray;

    /**
     * Returns the stored list itself, not a copy, and the other two getters do the same, so edits
     * through any of them are visible to every holder of this response.
     */
    public ArrayList<PopularAdvBean> getAdvertArray() {
        return advertArray;
    }

    public void setAdvertArray(ArrayList<PopularAdvBean> advertArray) {
        this.advertArray = advertArray;
    }

    public ArrayList<PopularStoreBean> getStoreArray() {
        return storeArray;
    }

    public void setStoreArray(ArrayList<PopularStoreBean> storeArray) {
        this.storeArray = storeArray;
    }

    public ArrayList<PopularRecommendBean> getRecommendArray() {
        return recommendArray;
    }

    public void setRecommendArray(ArrayList<PopularRecommendBean> recommendArray) {
        this.recommendArray = recommendArray;
    }
}
