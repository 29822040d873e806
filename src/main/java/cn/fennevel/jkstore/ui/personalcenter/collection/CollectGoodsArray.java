/*
 * Holds one titled group of collected goods: the goods list plus a typeName key, which the goods
 * list's title rows switch on to choose their label.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection;

import cn.fennevel.jkstore.network.domain.CollectGoodsArrayBean;

import java.util.List;

public class CollectGoodsArray {

    List<CollectGoodsArrayBean> lists;
    /**
     * GoodsCollFragment.setdata sets this to "one", "two" or "three", one value per time bucket.
     */
    String typeName;

    public CollectGoodsArray(List<CollectGoodsArrayBean> lists, String typeName) {
        this.lists = lists;
        this.typeName = typeName;
    }

    public List<CollectGoodsArrayBean> getLists() {
        return lists;
    }

    public void setLists(List<CollectGoodsArrayBean> lists) {
        this.lists = lists;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
