/*
 * Binds one child row of a grouped message list. It records the row's group and child position for
 * the click handler and hides the separator lines on the last child of each group.
 */
package cn.fennevel.jkstore.ui.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.message.MessageAdapter;

import java.util.List;

public class MessageItemHolder extends MessageAdapter.MessageViewHolder {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.view_line_bottom)
    View viewLineBottom;
    @BindView(R.id.ll_message_im)
    RelativeLayout llMessageIm;

    public MessageItemHolder(Context context, View itemView) {
        super(context, itemView);

        if (llMessageIm != null) {
            llMessageIm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemViewDoClickListener() != null) {
                        // Positions are read at click time, so they reflect the latest bind of
                        // this recycled holder.
                        getOnItemViewDoClickListener().onItemViewClick(100, groupPosition, childPosition);
                    }
                }
            });
        }
    }

    @Override
    public void bindViewHolder(List<List<String>> data, int groupPosition, int childPosition, List<Object> payloads) {
        // Positions are stored before the null check, so clicks report the right row even when the
        // line views are absent.
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        if (viewLine == null || viewLineBottom == null) {
            return;
        }
        // Example: in a group of 3 children, child 2 is last, so its top line becomes invisible
        // but keeps its space, while the bottom line is removed.
        if (childPosition == data.get(groupPosition).size() - 1) {
            viewLine.setVisibility(View.INVISIBLE);
            viewLineBottom.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            viewLineBottom.setVisibility(View.VISIBLE);
        }
    }
}
