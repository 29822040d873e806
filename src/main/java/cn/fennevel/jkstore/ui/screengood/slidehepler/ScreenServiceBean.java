/*
 * Holds one filter option's display name, returned through the CheckAble getName override, and the
 * type value read through getType, both fixed at construction.
 */
package cn.fennevel.jkstore.ui.screengood.slidehepler;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 筛选里的一种服务（如 "包邮"、"满减"）：显示名和提交给服务器的类型值
 */
public class ScreenServiceBean extends CheckAble {
    private String name;
    private String type;

    public ScreenServiceBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
