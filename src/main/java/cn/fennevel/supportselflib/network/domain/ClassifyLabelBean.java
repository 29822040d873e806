/*
 * Holds a label's typeId and name as Strings; any other state comes from the SelfCheckAble
 * superclass.
 */
package cn.fennevel.supportselflib.network.domain;

import cn.fennevel.supportselflib.util.inter.SelfCheckAble;

/**
 * 自营分类左侧的标签
 */
public class ClassifyLabelBean extends SelfCheckAble {
    private String typeId;//分类ID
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
