/*
 * Describes one promotion label of a store: its name, end time, rule text, range and range
 * content. It extends CheckAble, so it can be used wherever a CheckAble is expected.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 店铺的促销活动标签
 */
public class PromotionLabelBean extends CheckAble {
    private String name;//活动名称
    /**
     * A 10-digit timestamp counts seconds, not milliseconds; multiply by 1000 before building a
     * java.util.Date, e.g. "1500000000" becomes 1500000000000L.
     */
    private String endTime;//结束时间(10位时间戳)
    private String actTypeExt;//促销规则
    private String actRange;//活动范围
    private String actRangeExt;//活动范围的内容

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActTypeExt() {
        return actTypeExt;
    }

    public void setActTypeExt(String actTypeExt) {
        this.actTypeExt = actTypeExt;
    }

    public String getActRange() {
        return actRange;
    }

    public void setActRange(String actRange) {
        this.actRange = actRange;
    }

    public String getActRangeExt() {
        return actRangeExt;
    }

    public void setActRangeExt(String actRangeExt) {
        this.actRangeExt = actRangeExt;
    }
}
