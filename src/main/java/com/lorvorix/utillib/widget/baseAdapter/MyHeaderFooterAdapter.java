/*
 * Wraps a subclass's data rows with header and footer views and an optional empty view, mapping
 * list positions to data positions by subtracting the header count. Each fixed view gets its own
 * viewType from register, getItemViewType returns it via fixedViewAt, and onCreateViewHolder hands
 * that same View back in a holder that is never bound. Row counts go through getShowDataCount, and
 * in a GridLayoutManager a span lookup installed on attach or on holder creation gives fixed views
 * a full row.
 */
package com.lorvorix.utillib.widget.baseAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 带头部、尾部和空视图的 RecyclerView 适配器。列表顺序：头部、数据、尾部。
 * 数据为空且设置了空视图时：SHOW_NONE 只显示空视图；SHOW_ALL 显示头部、空视图、尾部。
 * 在 GridLayoutManager 里头部、尾部、空视图占满一行。
 */
public abstract class MyHeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public enum ShowWhat {
        /** 空数据时只显示空视图 */
        SHOW_NONE,
        /** 空数据时头部、尾部和空视图一起显示 */
        SHOW_ALL
    }

    /** 头部、尾部、空视图的 viewType 从这里往上编号，不会和数据的 viewType 冲突 */
    private static final int TYPE_FIXED_BASE = -1000000;
    /**
     * Next key to hand out; it only grows, so every registered view keeps a distinct viewType, and
     * data viewTypes must stay clear of this range.
     */
    private int nextFixedType = TYPE_FIXED_BASE;
    /**
     * Keyed by viewType; entries are never removed, so a removed header keeps its type and gets
     * the same one if added again.
     */
    private final SparseArray<View> fixedViews = new SparseArray<>();
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<View> footers = new ArrayList<>();
    private View emptyView;
    private ShowWhat showWhat = ShowWhat.SHOW_NONE;

    /** 数据条数 */
    protected abstract int getDataCount();

    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDataViewHolder(VH holder, int position, List<Object> payloads);

    /** 第 position 条数据的 viewType */
    protected int getDataItemType(int position) {
        return 0;
    }

    /** GridLayoutManager 里第 position 条数据占的列数 */
    protected int getDataSpanSize(int position, int spanCount) {
        return 1;
    }

    /** 实际显示的数据条数 */
    protected int getShowDataCount() {
        // Overridable so a subclass can show fewer rows than getDataCount; all row counting and
        // position math read this rather than getDataCount.
        return getDataCount();
    }

    /**
     * 给固定视图分配一个自己的 viewType（同一个视图只分配一次）
     */
    private void register(View view) {
        // indexOfValue compares by reference, so the same View object is registered once even when
        // it is both a header and the empty view.
        if (fixedViews.indexOfValue(view) < 0) {
            fixedViews.put(nextFixedType++, view);
        }
    }

    public void addHeaderView(View view) {
        // A view already in the list is ignored, so one view never appears twice among the
        // headers.
        if (headers.contains(view)) return;
        headers.add(view);
        register(view);
        // The whole list is notified, since a new header shifts every later row.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footers.contains(view)) return;
        footers.add(view);
        register(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(View emptyView, ShowWhat showWhat) {
        this.emptyView = emptyView;
        this.showWhat = showWhat;
        // Registers the new empty view; an earlier one keeps its entry in fixedViews.
        register(emptyView);
        notifyDataSetChanged();
    }

    public int getHeaderSize() {
        return headers.size();
    }

    /**
     * 列表位置换算成数据位置
     */
    public int getRealPosition(int layoutPosition) {
        // e.g. with 2 headers, list position 2 is data position 0, and header positions give
        // negative results.
        return layoutPosition - getHeaderSize();
    }

    private boolean isEmptyShown() {
        // The empty view shows only when one is set and there are no data rows to show.
        return emptyView != null && getShowDataCount() == 0;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            // e.g. 2 headers and 1 footer give 4 rows with SHOW_ALL and 1 with SHOW_NONE; with 5
            // data rows the count is 2 + 5 + 1 = 8.
            return showWhat == ShowWhat.SHOW_ALL ? headers.size() + 1 + footers.size() : 1;
        }
        return headers.size() + getShowDataCount() + footers.size();
    }

    /**
     * 固定视图（头部/尾部/空视图）在 position 处时返回它，数据位置返回 null
     */
    private View fixedViewAt(int position) {
        if (isEmptyShown()) {
            // With SHOW_NONE the single row is the empty view whatever position is asked for.
            if (showWhat == ShowWhat.SHOW_NONE) return emptyView;
            if (position < headers.size()) return headers.get(position);
            if (position == headers.size()) return emptyView;
            // Footers follow the empty view's single row, e.g. with 2 headers position 3 is footer
            // 0.
            return footers.get(position - headers.size() - 1);
        }
        if (position < headers.size()) return headers.get(position);
        int footer = position - headers.size() - getShowDataCount();
        // With 2 headers and 5 data rows, positions 2 to 6 give a negative footer index and so
        // null for data, and position 7 gives footer 0.
        return footer >= 0 ? footers.get(footer) : null;
    }

    @Override
    public int getItemViewType(int position) {
        View fixed = fixedViewAt(position);
        if (fixed != null) {
            // The key registered for this view is its viewType, which onCreateViewHolder uses to
            // find the view again.
            return fixedViews.keyAt(fixedViews.indexOfValue(fixed));
        }
        return getDataItemType(getRealPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent instanceof RecyclerView) {
            // Installs the span lookup here too, covering a layout manager set after the adapter
            // was attached.
            setUpSpanSize((RecyclerView) parent);
        }
        View fixed = fixedViews.get(viewType);
        if (fixed == null) {
            return onCreateDataViewHolder(parent, viewType);
        }
        // A View can have only one parent, so the fixed view is detached from wherever it is still
        // attached before being wrapped again.
        if (fixed.getParent() != null) {
            ((ViewGroup) fixed.getParent()).removeView(fixed);
        }
        if (fixed.getLayoutParams() == null) {
            // Params are added only when the view has none: full width, with the empty view also
            // taking full height.
            fixed.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    fixed == emptyView ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FixedViewHolder(fixed);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Delegates with an empty payload list so both bind paths share one implementation.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Fixed views carry their own content, so their holders are never bound.
        if (holder instanceof FixedViewHolder) return;
        // Data holders come from onCreateDataViewHolder, which is why the cast to VH holds.
        onBindDataViewHolder((VH) holder, getRealPosition(position), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        setUpSpanSize(recyclerView);
    }

    /**
     * GridLayoutManager 下让固定视图占满一行，数据按 getDataSpanSize
     */
    private void setUpSpanSize(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof GridLayoutManager)) return;
        final GridLayoutManager gridManager = (GridLayoutManager) manager;
        // The private marker subclass shows this adapter already installed its lookup, so repeated
        // calls do not wrap it again; any other lookup set on the manager is replaced.
        if (gridManager.getSpanSizeLookup() instanceof FixedSpanSizeLookup) return;
        gridManager.setSpanSizeLookup(new FixedSpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (fixedViewAt(position) != null) {
                    // Header, footer and empty rows span every column.
                    return gridManager.getSpanCount();
                }
                return getDataSpanSize(getRealPosition(position), gridManager.getSpanCount());
            }
        });
    }

    private abstract static class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
