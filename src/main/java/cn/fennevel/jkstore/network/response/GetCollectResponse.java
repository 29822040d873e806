/*
 * Carries two separate collections, ProjectBean entries and CollectGoodsArrayBean entries, on top
 * of the inherited common response fields. The accessors for the goods list come first in the
 * class, but the two lists have no ordering or size link between them.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.CollectGoodsArrayBean;
import cn.fennevel.jkstore.network.domain.ProjectBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetCollectResponse extends JavaCommonResponse {

    /**
     * Set independently of collectGoodsArray; null until setCollectArticleArray stores a list.
     */
    private ArrayList<ProjectBean> collectArticleArray;
    private ArrayList<CollectGoodsArrayBean> collectGoodsArray;

    public ArrayList<CollectGoodsArrayBean> getCollectGoodsArray() {
        return collectGoodsArray;
    }

    public void setCollectGoodsArray(ArrayList<CollectGoodsArrayBean> collectGoodsArray) {
        this.collectGoodsArray = collectGoodsArray;
    }

    public ArrayList<ProjectBean> getCollectArticleArray() {
        return collectArticleArray;
    }

    public void setCollectArticleArray(ArrayList<ProjectBean> collectArticleArray) {
        this.collectArticleArray = collectArticleArray;
    }

}
