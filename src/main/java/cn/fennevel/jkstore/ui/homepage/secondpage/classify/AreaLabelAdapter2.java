/*
 * Renders a list of CheckAble items as full-width text rows, one per entry, in a RecyclerView that
 * gets its click handling from MyListenerAdapter. Each row is a CheckedTextView built in code.
 * Binding reads each item's name and checked flag from the list the caller passed in, so the
 * caller changes that list and then notifies the adapter to redraw.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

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

public class AreaLabelAdapter2 extends MyListenerAdapter<AreaLabelAdapter2.LabelViewHolder> {
    /**
     * This is the caller's own list instance, stored by reference, so items added and checked
     * flags changed by the caller appear after a notify call.
     */
    private ArrayList<CheckAble> list;
    private Context context;

    protected int getDataCount() {
        return list.size();
    }

    public AreaLabelAdapter2(Context context, ArrayList<CheckAble> dataList) {
        this.context = context;
        this.list = dataList;
    }

    @Override
    protected void convertData(LabelViewHolder holder, int position, List<Object> payloads) {
        CheckAble check = list.get(position);
        // The color comes from the item's checked flag, not from the view's checked state;
        // setTextColor with a single color replaces the color state list set in
        // onCreateListenerDataViewHolder.
        if (check.getChecked()) {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
        } else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));


        }

        holder.tvLabel.setText(check.getName());
    }

    @Override
    protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {

        CheckedTextView imageView = new CheckedTextView(context);
        // Each row fills the parent's width and is 60dp tall, converted to pixels for the current
        // screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60));
        imageView.setLayoutParams(layoutParams);
        imageView.setGravity(Gravity.CENTER);
        if (Build.VERSION.SDK_INT >= 17) {
            imageView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        imageView.setTextColor(context.getResources().getColorStateList(R.color.selector_check__222222__d51422));
        return new LabelViewHolder(imageView);
    }

    public class LabelViewHolder extends MyListenerAdapter.ListenerViewHolder {

        private CheckedTextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            tvLabel = (CheckedTextView) itemView;
        }

    }
}
