/*
 * Supplies a list of checkable labels to a RecyclerView, building each row in code as a
 * full-width, 60dp-tall, centred CheckedTextView. Each bind reads the item's checked flag and name
 * straight from the shared list. Callers change the selection by changing the list items and then
 * notifying the adapter. Item click handling comes from the MyListenerAdapter base class.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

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
     * Held by reference from the caller, not copied, so changes the activity makes to its items
     * show up at the next bind.
     */
    private ArrayList<CheckAble> list;

    public AreaLabelAdapter(Context context,ArrayList<CheckAble> list) {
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
        // The colour is picked from the item's checked flag on every bind, overriding the colour
        // state list set at creation, so a recycled row never keeps the previous item's colour.
        if (checkAble.getChecked()){
            holder.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.cl_d51422));
        }else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
        }
        holder.tvLabel.setText(checkAble.getName());
    }

    @Override
    protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView tv = new CheckedTextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60f));
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17; on older versions the gravity set above is all
        // that centres the text.
        if (Build.VERSION.SDK_INT>= 17){
            tv.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        tv.setTextColor(context.getResources().getColorStateList(R.color.selector_check__222222__d51422));
        return new LabelViewHolder(tv);
    }

    public class LabelViewHolder extends ListenerViewHolder{

        private CheckedTextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The item view is the CheckedTextView itself, matching what
            // onCreateListenerDataViewHolder builds, so this cast holds.
            tvLabel = (CheckedTextView) itemView;
        }
    }

}
