/*
 * Plain holder for one tab's name and type. Because it is Serializable, both fields travel inside
 * an Intent exactly as set.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import java.io.Serializable;

/**
 * 二级界面的一个标签页：名称和类型（首页图标的 labelName，如 labelName11）。
 * 随 Intent 传给 SelfSecondPageActivity，所以可序列化。
 */
public class SelfTempTabBean implements Serializable {
    private String tabName;
    private String tabType;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }
}
