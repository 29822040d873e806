/*
 * Holds a list of GetFootMarkBean entries, footmarkArray, on top of the inherited common response
 * fields; it stays null until setFootmarkArray stores a list.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GetFootMarkBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetFootMarkResponse extends JavaCommonResponse {

    private ArrayList<GetFootMarkBean> footmarkArray;

    public ArrayList<GetFootMarkBean> getFootmarkArray() {
        return footmarkArray;
    }

    public void setFootmarkArray(ArrayList<GetFootMarkBean> footmarkArray) {
        this.footmarkArray = footmarkArray;
    }

}
