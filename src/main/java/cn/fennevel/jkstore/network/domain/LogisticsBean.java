/*
 * One tracking step: a time string and a status text, both stored as given; the time is never
 * parsed here, so any ordering comes from the list order.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 物流跟踪的一条记录（testQuery 返回的 data 数组，最新的在前）
 */
public class LogisticsBean {
    private String time;//时间, 如 2018-05-20 10:21:33
    private String context;//物流状态描述

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
