/*
 * Base class for items that have a display name and a checked flag. The flag starts false until
 * setChecked is called.
 */
package cn.fennevel.jkstore.util.inter;

public abstract class CheckAble {
    private boolean isChoose;
    /**
     * 返回CheckAble的显示名称
     */
    public abstract String getName();
    public boolean getChecked() {
        return isChoose;
    }

    public void setChecked(boolean choose) {
        isChoose = choose;
    }
}
