/*
 * Holds a list of PaySuccessRecomendBean entries, under the field name specialtyArray, with the
 * inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.PaySuccessRecomendBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class EveryoneLookedResponse extends JavaCommonResponse {

    /**
     * Null until setSpecialtyArray runs; the getter returns the stored list itself, so changes
     * made through it show up in this object.
     */
    private ArrayList<PaySuccessRecomendBean> specialtyArray;

    public ArrayList<PaySuccessRecomendBean> getSpecialtyArray() {
        return specialtyArray;
    }

    public void setSpecialtyArray(ArrayList<PaySuccessRecomendBean> specialtyArray) {
        this.specialtyArray = specialtyArray;
    }

}
