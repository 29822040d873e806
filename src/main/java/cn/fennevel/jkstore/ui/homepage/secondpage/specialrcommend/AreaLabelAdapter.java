/*
 * Renders a list of checkable labels as full-width, centered text rows 60dp tall, coloring each
 * row's text by its checked flag. The constructor keeps a reference to the caller's list, so the
 * caller changes that list and its checked flags and then calls notifyDataSetChanged to refresh
 * the rows. Row views are built in code with no layout file, and the view holder simply treats the
 * row itself as its text view.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.inter.CheckAble;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaLabelAdapter extends MyListenerAdapter<AreaLabelAdapter.LabelViewHolder> {
    private Context context;
    /**
     * Shared with the caller; the item count and each row's content are read from it on every
     * bind.
     */
    private ArrayList<CheckAble> list;

    public AreaLabelAdapter(Context context, ArrayList<CheckAble> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    @Override
    protected void convertData(LabelViewHolder holder, int position, List<Object> payloads) {
        CheckAble checkAble = list.get(position);
        // The plain color set here replaces the color state list set when the row was created, so
        // the checked flag on the data, not the view's own checked state, decides the color.
        if (checkAble.getChecked()) {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
        } else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
        }
        holder.tvLabel.setText(checkAble.getName());
    }

    @Override
    protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView tv = new CheckedTextView(context);
        // Width fills the parent and height is 60dp converted to pixels for the device density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60));
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        // Text alignment by gravity exists only from API 17, so older devices rely on setGravity
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tv.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        tv.setTextColor(context.getResources().getColorStateList(R.color.selector_check__222222__d51422));
        return new LabelViewHolder(tv);
    }

    public class LabelViewHolder extends MyListenerAdapter.ListenerViewHolder {
        private CheckedTextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateListenerDataViewHolder passes a CheckedTextView here.
            tvLabel = (CheckedTextView) itemView;
        }
    }
}
