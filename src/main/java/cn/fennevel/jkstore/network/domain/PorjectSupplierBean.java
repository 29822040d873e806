/*
 * Pairs one supplier record with the list of that supplier's goods types. Because it is
 * Serializable, serializing it also serializes the ProjectSupplierNameBean and every
 * ProjectGoodsBean it holds, which must therefore be serializable themselves.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 说明 : 项目单-商家对应项目和商品类型的bean
 */

public class PorjectSupplierBean implements Serializable {
    private ProjectSupplierNameBean sup;//商家名称
    private ArrayList<ProjectGoodsBean> goods;//对应商家商品类型

    public ProjectSupplierNameBean getSup() {
        return sup;
    }

    public void setSup(ProjectSupplierNameBean sup) {
        this.sup = sup;
    }

    public ArrayList<ProjectGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<ProjectGoodsBean> goods) {
        this.goods = goods;
    }
}
