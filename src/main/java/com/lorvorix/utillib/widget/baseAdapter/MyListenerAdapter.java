/*
 * Adds whole-item click handling and a cap on shown rows on top of MyHeaderFooterAdapter.
 * Subclasses create holders in onCreateListenerDataViewHolder and bind them in convertData.
 * onCreateDataViewHolder wraps holder creation and attaches a click listener to the item view,
 * unless the subclass has already set one. That listener turns the holder's layout position into a
 * data position through getRealPosition and then calls onItemClick. getShowDataCount limits the
 * data count to maxCount; setMaxCount changes the cap and refreshes the list.
 */
package com.lorvorix.utillib.widget.baseAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 带条目点击的适配器（含头部、尾部、空视图）。点击条目时回调 OnItemClickListener，位置是数据位置；
 * 条目自己在 itemView 上设了点击事件的，不再覆盖。setMaxCount 限制最多显示几条数据。
 */
public abstract class MyListenerAdapter<VH extends MyListenerAdapter.ListenerViewHolder> extends MyHeaderFooterAdapter<VH> {
    protected OnItemClickListener onItemClickListener;
    protected OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts at Integer.MAX_VALUE, so by default the min() in getShowDataCount leaves the data
     * count unchanged.
     */
    private int maxCount = Integer.MAX_VALUE;

    protected abstract VH onCreateListenerDataViewHolder(ViewGroup parent, int viewType);

    protected abstract void convertData(VH holder, int position, List<Object> payloads);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 最多显示 maxCount 条数据
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // A full refresh is used because the number of shown rows can grow or shrink when the cap
        // changes.
        notifyDataSetChanged();
    }

    @Override
    protected int getShowDataCount() {
        // For example, 25 data items with maxCount 10 shows 10 rows, and 3 items with maxCount 10
        // shows 3.
        return Math.min(getDataCount(), maxCount);
    }

    /**
     * 条目被点击，position 为数据位置
     */
    protected void onItemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    @Override
    protected VH onCreateDataViewHolder(ViewGroup parent, int viewType) {
        final VH holder = onCreateListenerDataViewHolder(parent, viewType);
        // A listener set by the subclass on itemView wins, and then onItemClick is never called
        // for that holder.
        if (!holder.itemView.hasOnClickListeners()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured here, because the
                    // holder is reused for other rows. NO_POSITION means the holder is not
                    // currently placed, so the click is ignored.
                    int layoutPosition = holder.getLayoutPosition();
                    if (layoutPosition != RecyclerView.NO_POSITION) {
                        // getRealPosition maps the layout position, which counts header rows, to
                        // the data position that listeners receive.
                        onItemClick(getRealPosition(layoutPosition));
                    }
                }
            });
        }
        return holder;
    }

    @Override
    protected void onBindDataViewHolder(VH holder, int position, List<Object> payloads) {
        convertData(holder, position, payloads);
    }

    public static class ListenerViewHolder extends RecyclerView.ViewHolder {
        public ListenerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 条目里某个控件被点击
     */
    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }
}
