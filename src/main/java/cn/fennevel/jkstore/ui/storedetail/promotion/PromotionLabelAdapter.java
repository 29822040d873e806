/*
 * Draws each promotion as a plain text label in a horizontal strip, colored by whether it is
 * checked. The adapter reads the fragment's own label list, so the fragment sets the checked flags
 * and calls notify on this adapter to redraw. Views are built in code, not inflated. Click
 * handling comes from the base adapter, which the fragment uses to move the selection.
 */
package cn.fennevel.jkstore.ui.storedetail.promotion;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PromotionLabelBean;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PromotionLabelAdapter extends MyListenerAdapter<PromotionLabelAdapter.PromotionLabelViewHolder> {
    private Context context;
    /**
     * Shared with the fragment and not copied, so changes the fragment makes show after it calls
     * notify.
     */
    private ArrayList<PromotionLabelBean> lists;

    public PromotionLabelAdapter(Context context, ArrayList<PromotionLabelBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(PromotionLabelViewHolder holder, int position, List<Object> payloads) {
        PromotionLabelBean promotionLabelBean = lists.get(position);
        // The cast is valid because onCreateListenerDataViewHolder makes every item view a
        // TextView.
        TextView textView = (TextView) holder.itemView;
        textView.setText(promotionLabelBean.getName());
        if(promotionLabelBean.getChecked()){
            textView.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
        }else{
            textView.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
        }

    }


    @Override
    protected PromotionLabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Each label is a bare TextView: 10sp centered text with 15dp of left padding only, which
        // spaces it from the label before it.
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DisplayUtil.dip2px(context, 15), 0, 0, 0);
        // Wrap-content width lets labels differ in width. Match-parent height fills the height of
        // the strip.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        return new PromotionLabelViewHolder(textView);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class PromotionLabelViewHolder extends MyListenerAdapter.ListenerViewHolder {

        public PromotionLabelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
