/*
 * Holds the data for the home header: one banner list, three image-link lists and two icon lists,
 * each with a plain getter and setter. The lists are stored and returned by reference, so changing
 * a returned list changes this object. Any list that has not been set is null.
 */
package cn.fennevel.supportselflib.network.domain;

import java.util.ArrayList;

public class SelfHomeHeadDomain {
    private ArrayList<LinkImgUrl> banner;
    private ArrayList<LinkImgUrl> first;
    private ArrayList<LinkImgUrl> second;
    private ArrayList<LinkImgUrl> third;
    /**
     * The two nav lists hold ActiveIcon entries, whereas the other four lists hold LinkImgUrl.
     */
    private ArrayList<ActiveIcon> nav1;
    private ArrayList<ActiveIcon> nav2;

    public ArrayList<LinkImgUrl> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<LinkImgUrl> banner) {
        this.banner = banner;
    }

    public ArrayList<LinkImgUrl> getFirst() {
        return first;
    }

    public void setFirst(ArrayList<LinkImgUrl> first) {
        this.first = first;
    }

    public ArrayList<LinkImgUrl> getSecond() {
        return second;
    }

    public void setSecond(ArrayList<LinkImgUrl> second) {
        this.second = second;
    }

    public ArrayList<LinkImgUrl> getThird() {
        return third;
    }

    public void setThird(ArrayList<LinkImgUrl> third) {
        this.third = third;
    }

    public ArrayList<ActiveIcon> getNav1() {
        return nav1;
    }

    public void setNav1(ArrayList<ActiveIcon> nav1) {
        this.nav1 = nav1;
    }

    public ArrayList<ActiveIcon> getNav2() {
        return nav2;
    }

    public void setNav2(ArrayList<ActiveIcon> nav2) {
        this.nav2 = nav2;
    }
}
