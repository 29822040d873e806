/*
 * Carries two independent lists, region entries of type ClassifyAreaDomain and ClassifyItemDomain
 * entries, over the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ClassifyItemDomain;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetClassifyDataResponse extends JavaCommonResponse {

    /**
     * region and RecommendArray are set separately, so either may be null while the other is
     * filled.
     */
    private ArrayList<ClassifyAreaDomain> region;
    /**
     * The capitalised name is matched by getRecommendArray and setRecommendArray; the setter uses
     * this because its parameter shares the name.
     */
    private ArrayList<ClassifyItemDomain> RecommendArray;

    public ArrayList<ClassifyAreaDomain> getRegion() {
        return region;
    }

    public void setRegion(ArrayList<ClassifyAreaDomain> region) {
        this.region = region;
    }

    public ArrayList<ClassifyItemDomain> getRecommendArray() {
        return RecommendArray;
    }

    public void setRecommendArray(ArrayList<ClassifyItemDomain> RecommendArray) {
        this.RecommendArray = RecommendArray;
    }

}
