/*
 * Holds one day's sign-in state: an int day and an isSign text code, "1" or "2", compared as a
 * string.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

public class DaySignBean implements Serializable {
    private int day;
    private String isSign;//"1"  "2"      1 表示已经签到，2 表示 未签到

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }
}
