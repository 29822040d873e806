/*
 * Holds a parsed reply with a list of HotCityBean under the hotcity property, exposed through a
 * bean-style getter and setter for the JSON parser.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.HotCityBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetHotCityResponse extends JavaCommonResponse {
    private ArrayList<HotCityBean> hotcity;

    public ArrayList<HotCityBean> getHotcity() {
        return hotcity;
    }

    public void setHotcity(ArrayList<HotCityBean> hotcity) {
        this.hotcity = hotcity;
    }
}
