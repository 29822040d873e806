/*
 * Base adapter for single-layout lists. Every row is inflated from mLayoutId through
 * SelfViewHolder, and the subclass's convert binds one item. An optional listener gets click and
 * long-click with the item and its data position. setDatas swaps the list without notifying, so
 * callers notify the adapter themselves.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * description：单一布局的通用 adapter，子类在 convert 里绑定一条数据。
 * 点击回调的 position 是数据位置（包在 SelfHeaderRecyclerAndFooterWrapperAdapter 里时不含头部）。
 */
public abstract class SelfCommonAdapter<T> extends RecyclerView.Adapter<SelfViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    /**
     * Read at bind time: rows bound before a listener is set stay without click handlers until
     * rebound.
     */
    private SelfOnItemClickListener<T> mOnItemClickListener;

    public SelfCommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(SelfViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(SelfOnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public SelfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SelfViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final SelfViewHolder holder, final int position) {
        // Throws if the position is outside mDatas, so the list must match what the adapter last
        // reported.
        final T t = mDatas.get(position);
        if (mOnItemClickListener != null) {
            // The parent is read at bind time, not at click time, and handed to the listener as it
            // was then.
            final ViewGroup parent = (ViewGroup) holder.itemView.getParent();
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(parent, v, t, position);
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mOnItemClickListener.onItemLongClick(parent, v, t, position);
                }
            });
        }
        // convert runs after the listeners are attached, so a subclass can replace them on the
        // convert view.
        convert(holder, t);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }
}
