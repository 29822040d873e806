/*
 * Holds one list of HotCityBean entries, hotcity, with a plain getter and setter. The list is null
 * until it is set.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.HotCityBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetHotCityResponse extends JavaCommonResponse {

    private ArrayList<HotCityBean> hotcity;

    public ArrayList<HotCityBean> getHotcity() {
        return hotcity;
    }

    public void setHotcity(ArrayList<HotCityBean> hotcity) {
        this.hotcity = hotcity;
    }
}
