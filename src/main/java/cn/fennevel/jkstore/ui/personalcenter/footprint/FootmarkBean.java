/*
 * Plain holder for one footprint group: a display date string and the goods browsed that day.
 * FootprintAdapter reads the date as the group header and the goods list as the group's children.
 */
package cn.fennevel.jkstore.ui.personalcenter.footprint;

import cn.fennevel.jkstore.network.domain.GetFootMarkBean;

import java.util.ArrayList;

/**
 * 足迹的一组：同一天（time，如 2018年05月20日）浏览过的商品
 */
public class FootmarkBean {
    private String time;
    private ArrayList<GetFootMarkBean> getFootMarkBeen;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<GetFootMarkBean> getGetFootMarkBeen() {
        return getFootMarkBeen;
    }

    public void setGetFootMarkBeen(ArrayList<GetFootMarkBean> getFootMarkBeen) {
        this.getFootMarkBeen = getFootMarkBeen;
    }
}
