/*
 * Wraps an inner adapter and puts a list of header rows in front of it. Adapter positions below
 * getHeaderViewCount are headers; the rest are shifted down by that count before they reach the
 * inner adapter. Header views are inflated from the layout id used as their view type and bound by
 * the subclass. setHeaderView does not notify, so callers notify after changing headers.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * description：给内层 adapter 加上头部。每个头部是一个布局 id 加一份数据，
 * 由子类在 onBindHeaderHolder 里绑定；头部的 viewType 就是它的布局 id。
 */
public abstract class SelfHeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RecyclerView.Adapter mInnerAdapter;
    /**
     * mHeaderLayoutIds and mHeaderDatas stay the same length and index-aligned; entry i holds the
     * layout and data of header i.
     */
    private final List<Integer> mHeaderLayoutIds = new ArrayList<>();
    private final List<Object> mHeaderDatas = new ArrayList<>();

    public SelfHeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(SelfViewHolder holder, int headerPos, int layoutId, Object o);

    /**
     * 设置第 pos 个头部（已有则替换，否则追加）
     */
    public void setHeaderView(int pos, int layoutId, Object data) {
        // A pos past the end appends at the next index, not at pos: with two headers, pos 5
        // becomes header 2.
        if (pos < mHeaderLayoutIds.size()) {
            mHeaderLayoutIds.set(pos, layoutId);
            mHeaderDatas.set(pos, data);
        } else {
            mHeaderLayoutIds.add(layoutId);
            mHeaderDatas.add(data);
        }
    }

    public int getHeaderViewCount() {
        return mHeaderLayoutIds.size();
    }

    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return mHeaderLayoutIds.get(position);
        }
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type equal to a header layout id is treated as a header, so inner view types
        // must not equal those ids.
        if (mHeaderLayoutIds.contains(viewType)) {
            return SelfViewHolder.createViewHolder(parent.getContext(), parent, viewType);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // The cast holds because onCreateViewHolder makes every header holder a
            // SelfViewHolder.
            onBindHeaderHolder((SelfViewHolder) holder, position, mHeaderLayoutIds.get(position), mHeaderDatas.get(position));
            return;
        }
        // Example: with 2 headers, adapter position 5 binds inner position 3.
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + mInnerAdapter.getItemCount();
    }
}
