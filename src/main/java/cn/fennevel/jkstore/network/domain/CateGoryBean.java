/*
 * A top-level category tab holding an id and a name and extending CheckAble. typeId is text, so
 * the special value -2 is matched as the string "-2".
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 分类页左侧的一级分类标签
 */
public class CateGoryBean extends CheckAble {
    private String typeId;//分类ID, -2 为地区分类
    private String name;//分类名称

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
