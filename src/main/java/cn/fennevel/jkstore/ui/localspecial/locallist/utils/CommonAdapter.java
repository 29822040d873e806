/*
 * Base adapter for single-layout lists. Every row is inflated from one layout id through
 * ViewHolder. onBindViewHolder takes the item at the position, wires the optional click and
 * long-click callbacks, then hands the holder and item to the subclass's convert. The list is only
 * referenced, not copied, so setDatas must be followed by a change notification before the new
 * list shows.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用的单布局适配器：每条数据用 layoutId 的布局，由子类在 convert 里绑定。
 * 数据可以先为 null（显示 0 条），之后用 setDatas 换成新列表再通知刷新。
 * 条目点击回调 OnItemClickListener，position 是数据位置（被包在带头部的适配器里也一样）。
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> mDatas;
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        mContext = context;
        mLayoutId = layoutId;
        mDatas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    public void setDatas(List<T> datas) {
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Runs only for positions below getItemCount, so a null list is never read here.
        final T t = mDatas.get(position);
        if (mOnItemClickListener != null) {
            // The item and position are captured at bind time, and a listener set after binding
            // only reaches rows bound later.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parent passed on is the row's direct parent cast to ViewGroup.
                    mOnItemClickListener.onItemClick((ViewGroup) v.getParent(), v, t, position);
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value decides whether the long press is consumed.
                    return mOnItemClickListener.onItemLongClick((ViewGroup) v.getParent(), v, t, position);
                }
            });
        }
        // convert 里给整条设的点击事件会覆盖上面的
        convert(holder, t);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
