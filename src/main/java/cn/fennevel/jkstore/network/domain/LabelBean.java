/*
 * Filter label whose display text adds its count in parentheses when a count is set.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 评价筛选标签(全部、有图、追评、最新), 显示名称后带数量
 */
public class LabelBean extends CheckAble {
    private String name;//标签名称
    private String code;//标签编号, 即请求中的评价类型
    private String count;//该类评价的数量

    public LabelBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * 有数量时显示为 "全部(12)"
     */
    @Override
    public String getName() {
        // A null or empty count gives the bare name, e.g. "最新" with count "" stays "最新".
        return count == null || count.isEmpty() ? name : name + "(" + count + ")";
    }
}
