/*
 * Builds the grouped message list on top of MyGroupAdapter. The group count and each group's child
 * count come from the nested data list, and every group header gets view type GROUP_GAP while
 * every child gets MESSAGE_ITEM. onCreateItemViewHolder makes a 10 dp blank view for a header, or
 * inflates item_message into a MessageItemHolder for a child, and hands either one the current
 * click listener. Binding passes the whole data list with the group and child positions to the
 * holder's bindViewHolder, using -1 as the child position for headers.
 */
package cn.fennevel.jkstore.ui.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.message.viewholder.MessageItemHolder;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 消息列表：分组显示，data 的每个子列表是一组，组头是一段 10dp 的空白，组里每一项是一行消息入口
 * （MessageItemHolder）。行里控件的点击通过 OnItemViewDoClickListener 回调动作码和组、子条目位置。
 */
public class MessageAdapter extends MyGroupAdapter<MessageAdapter.MessageViewHolder> {
    /**
     * The two view type values only need to differ from each other, since onCreateItemViewHolder
     * tells rows apart by them.
     */
    private static final int GROUP_GAP = 100;
    private static final int MESSAGE_ITEM = 200;

    private Context context;
    private List<List<String>> data;
    /**
     * Copied into each holder at creation, so a listener set later only reaches holders created
     * afterwards.
     */
    private OnItemViewDoClickListener onItemViewDoClickListener;

    public MessageAdapter(Context context, List<List<String>> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
        this.onItemViewDoClickListener = onItemViewDoClickListener;
    }

    @Override
    protected int getGroupCount() {
        return data.size();
    }

    @Override
    protected int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).size();
    }

    @Override
    protected int getGroupItemType(int groupPosition) {
        return GROUP_GAP;
    }

    @Override
    protected int getGroupChildItemType(int groupPosition, int childPosition) {
        return MESSAGE_ITEM;
    }

    @Override
    protected MessageViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder viewHolder;
        if (viewType == GROUP_GAP) {
            View gap = new View(context);
            // The gap is as wide as the list and 10 dp high, converted to pixels, e.g. 20 px at a
            // density of 2.
            gap.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 10)));
            // The gap holder only records its positions, because it has no views to fill.
            viewHolder = new MessageViewHolder(context, gap) {
                @Override
                public void bindViewHolder(List<List<String>> data, int groupPosition, int childPosition, List<Object> payloads) {
                    this.groupPosition = groupPosition;
                    this.childPosition = childPosition;
                }
            };
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
            viewHolder = new MessageItemHolder(context, itemView);
        }
        viewHolder.setOnItemViewDoClickListener(onItemViewDoClickListener);
        return viewHolder;
    }

    @Override
    protected void converGroupData(MessageViewHolder holder, int groupPosition, List<Object> payloads) {
        // -1 marks a group header, as the listener interface documents.
        holder.bindViewHolder(data, groupPosition, -1, payloads);
    }

    @Override
    protected void converChildData(MessageViewHolder holder, int groupPosition, int childPosition, List<Object> payloads) {
        holder.bindViewHolder(data, groupPosition, childPosition, payloads);
    }

    public interface OnItemViewDoClickListener {
        /**
         * what 为动作码（100：打开聊天），childPosition 为 -1 时是组头
         */
        void onItemViewClick(int what, int groupPosition, int childPosition);
    }

    /**
     * 各行的基类：绑定控件，记下最近一次绑定的位置，供构造时设好的点击事件使用
     */
    public static abstract class MessageViewHolder extends MyListenerAdapter.ListenerViewHolder {
        /**
         * Written by bindViewHolder and read by the click handlers, so they always reflect this
         * holder's last bind.
         */
        protected int groupPosition;
        protected int childPosition;
        private OnItemViewDoClickListener onItemViewDoClickListener;

        public MessageViewHolder(Context context, View itemView) {
            super(itemView);
            // Binds the annotated fields of subclasses; the anonymous gap holder declares none.
            ButterKnife.bind(this, itemView);
        }

        public OnItemViewDoClickListener getOnItemViewDoClickListener() {
            return onItemViewDoClickListener;
        }

        public void setOnItemViewDoClickListener(OnItemViewDoClickListener onItemViewDoClickListener) {
            this.onItemViewDoClickListener = onItemViewDoClickListener;
        }

        public abstract void bindViewHolder(List<List<String>> data, int groupPosition, int childPosition, List<Object> payloads);
    }
}
