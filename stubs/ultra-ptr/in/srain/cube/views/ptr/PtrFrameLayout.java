// Stand-in for the load-more fork of ultra-ptr (in.srain.cube.views.ptr; the served official 1.0.11
// lacks the load-more API the app calls, so it is not used): called members only, plus
// autoRefresh()/autoLoadMore() to start a refresh / load-more in code. There is no pull gesture.
// The layout holds a header view (above), the content child and a footer view (below); the header
// slides in over the top while refreshing, the footer over the bottom while loading more.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PtrFrameLayout extends ViewGroup {

    /** Which pulls are offered: none, pull-down refresh, pull-up load more, or both. */
    public enum Mode {
        NONE, REFRESH, LOAD_MORE, BOTH
    }

    private Mode mode = Mode.REFRESH;
    private PtrHandler handler;
    private View headerView;
    private View footerView;
    private boolean refreshing;
    private boolean loadingMore;

    public PtrFrameLayout(Context context) {
        super(context);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        handler = ptrHandler;
    }

    public void setHeaderView(View header) {
        headerView = replaceChild(headerView, header, 0);
    }

    public void setFooterView(View footer) {
        footerView = replaceChild(footerView, footer, -1);
    }

    private View replaceChild(View old, View view, int index) {
        if (old != null) {
            removeView(old);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(view, index);
        return view;
    }

    /** The content: the child that is neither header nor footer. */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    protected View getHeaderView() {
        return headerView;
    }

    protected View getFooterView() {
        return footerView;
    }

    /** Starts a refresh if the mode offers one and nothing is running; calls onRefreshBegin. */
    public boolean autoRefresh() {
        if (mode != Mode.REFRESH && mode != Mode.BOTH || refreshing || loadingMore || handler == null) {
            return false;
        }
        refreshing = true;
        onStateChanged(true, false);
        handler.onRefreshBegin(this);
        return true;
    }

    /** Starts a load-more if the mode offers one and nothing is running; calls onLoadMoreBegin. */
    public boolean autoLoadMore() {
        if (mode != Mode.LOAD_MORE && mode != Mode.BOTH || refreshing || loadingMore || !(handler instanceof PtrHandler2)) {
            return false;
        }
        loadingMore = true;
        onStateChanged(true, true);
        ((PtrHandler2) handler).onLoadMoreBegin(this);
        return true;
    }

    /** Ends the refresh or load-more that is running. */
    public void refreshComplete() {
        if (!refreshing && !loadingMore) {
            return;
        }
        boolean wasLoadMore = loadingMore;
        refreshing = false;
        loadingMore = false;
        onStateChanged(false, wasLoadMore);
    }

    public boolean isRefreshing() {
        return refreshing || loadingMore;
    }

    /** Called when a refresh (loadMore false) or load-more begins or completes. */
    protected void onStateChanged(boolean begin, boolean loadMore) {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        View content = getContentView();
        int width = content == null ? 0 : content.getMeasuredWidth();
        int height = content == null ? 0 : content.getMeasuredHeight();
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        int offset = 0;
        if (refreshing && headerView != null) {
            offset = headerView.getMeasuredHeight();
        } else if (loadingMore && footerView != null) {
            offset = -footerView.getMeasuredHeight();
        }
        View content = getContentView();
        if (content != null) {
            content.layout(left, top + offset, left + content.getMeasuredWidth(),
                    top + offset + content.getMeasuredHeight());
        }
        if (headerView != null) {
            int h = headerView.getMeasuredHeight();
            headerView.layout(left, top - h + offset, left + headerView.getMeasuredWidth(), top + offset);
        }
        if (footerView != null) {
            int h = footerView.getMeasuredHeight();
            footerView.layout(left, bottom + offset, left + footerView.getMeasuredWidth(), bottom + h + offset);
        }
    }
}
