package cn.fennevel.jkstore.widget;

/**
 * The direction is a plain int, so canPull receives the UP or DOWN constant rather than an enum.
 */
public interface CheckRefresh {
    /** Refresh  图案移动的方向 **/
    int UP = 100;
    int DOWN = 200;

    /**
     * 在 RefreshLayout 中检查在 当前的页面中是否可以刷新
     */
    public boolean canPull(int PULL_DIRECTION);
}
