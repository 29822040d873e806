/*
 * Prepends header rows to another adapter. Positions below the header count are headers: their
 * view type is their layout id, and the subclass binds them in onBindHeaderHolder. Every later
 * position is shifted down by the header count and forwarded to the inner adapter for its type,
 * creation and binding. With 2 headers, position 5 goes to inner position 3, and getItemCount is 2
 * plus the inner count.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.utils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 给另一个适配器加头部：头部按位置排在最前，每个头部是一个布局 id 加一份数据，
 * 由子类在 onBindHeaderHolder 里按布局 id 绑定；其余位置交给被包装的适配器（位置减去头部数）。
 * 被包装的适配器换数据后通知本适配器刷新。
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;
    /** 第 i 个头部的布局 id 和数据 */
    private final ArrayList<Integer> mHeaderLayoutIds = new ArrayList<>();
    /**
     * Kept index-aligned with mHeaderLayoutIds; setHeaderView always changes both lists together.
     */
    private final ArrayList<Object> mHeaderDatas = new ArrayList<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * 设置第 pos 个头部（已有则替换，pos 等于头部数时追加）
     */
    public void setHeaderView(int pos, int layoutId, Object data) {
        if (pos < mHeaderLayoutIds.size()) {
            mHeaderLayoutIds.set(pos, layoutId);
            mHeaderDatas.set(pos, data);
        } else {
            // Any pos at or past the current count appends at the end, so setHeaderView(5, ...)
            // with 2 headers creates header index 2.
            mHeaderLayoutIds.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayoutIds.size();
    }

    private boolean isHeaderPosition(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // 头部的 viewType 就是它的布局 id
            return mHeaderLayoutIds.get(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type counts as a header when it matches any header layout id, so the inner
        // adapter's view types must differ from those ids.
        if (mHeaderLayoutIds.contains(viewType)) {
            return ViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // Header holders are always built by ViewHolder.createViewHolder, which is why this
            // cast holds.
            onBindHeaderHolder((ViewHolder) holder, position, mHeaderLayoutIds.get(position), mHeaderDatas.get(position));
        } else {
            mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
