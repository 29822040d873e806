/*
 * Abstract base that keeps a checked flag, false until set, and requires each subclass to provide
 * a name.
 */
package cn.fennevel.supportselflib.util.inter;

public abstract class SelfCheckAble {
    private boolean isChoose;

    public boolean getChecked() {
        return isChoose;
    }

    public void setChecked(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public abstract String getName();
}
