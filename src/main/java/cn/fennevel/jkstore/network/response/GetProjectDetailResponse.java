/*
 * Pairs one supplier bean with a list of detail beans and a collect flag.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.PorjectDetailBean;
import cn.fennevel.jkstore.network.domain.PorjectSupplierBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetProjectDetailResponse extends JavaCommonResponse {
    /**
     * A single object rather than a list; getSupplier returns null until setSupplier is called, so
     * callers reading its fields must check for that.
     */
    private PorjectSupplierBean supplier;
    private ArrayList<PorjectDetailBean> detailArray;
    /**
     * A primitive boolean, so it reads false until setCollect(true) runs. Under JavaBeans naming,
     * isCollect and setCollect expose it as the property collect.
     */
    private boolean collect;

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public ArrayList<PorjectDetailBean> getDetailArray() {
        return detailArray;
    }

    public void setDetailArray(ArrayList<PorjectDetailBean> detailArray) {
        this.detailArray = detailArray;
    }

    public PorjectSupplierBean getSupplier() {
        return supplier;
    }

    public void setSupplier(PorjectSupplierBean supplier) {
        this.supplier = supplier;
    }
}
