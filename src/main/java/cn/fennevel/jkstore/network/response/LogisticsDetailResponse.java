/*
 * Carries a shipment's tracking result: a status code and the list of tracking events. The state
 * is kept as a string and matched against the codes named on the class; the events are plain
 * LogisticsBean entries.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.LogisticsBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 物流跟踪: state 0在途中 1已揽收 2疑难 3已签收 4退签 5同城派送中 6退回 7转单
 */
public class LogisticsDetailResponse extends JavaCommonResponse {
    /**
     * Kept as text, so a status check is a string comparison, e.g. "3" for signed, not an int
     * comparison.
     */
    private String state;
    /**
     * Null until set; a shipment without events may leave it null.
     */
    private ArrayList<LogisticsBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ArrayList<LogisticsBean> getData() {
        return data;
    }

    public void setData(ArrayList<LogisticsBean> data) {
        this.data = data;
    }
}
