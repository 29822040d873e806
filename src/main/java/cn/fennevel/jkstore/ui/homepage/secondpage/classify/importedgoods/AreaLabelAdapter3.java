/*
 * A RecyclerView adapter that shows a list of CheckAble labels as centred text rows, red when
 * checked and dark grey otherwise. Rows are built in code as CheckedTextViews rather than inflated
 * from a layout. convertData sets each row's color and text from the list entry at its position.
 * The list is stored without copying, so changes made by the caller appear once the adapter is
 * notified.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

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

/**
 * <pre>
 *     desc   : 适配器
 * </pre>
 */
public class AreaLabelAdapter3 extends MyListenerAdapter<AreaLabelAdapter3.LabelViewHolder> {

    private Context context;
    /**
     * Shared with the caller; getDataCount reads its size directly, so a null list fails on the
     * first count.
     */
    private ArrayList<CheckAble> list;

    public AreaLabelAdapter3(Context context, ArrayList<CheckAble> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    @Override
    protected void convertData(LabelViewHolder holder, int position, List<Object> payloads) {

        CheckAble bean = list.get(position);

        //判断是否已经被选中
        if (bean.getChecked()){
            holder.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.cl_d51422));
        }else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
        }
        holder.tvLabel.setText(bean.getName());

    }

    @Override
    protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {

        CheckedTextView tv = new CheckedTextView(context);
        // Each row fills the parent's width and is 60 dp tall, converted to pixels by DisplayUtil
        // for the device.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DisplayUtil.dip2px(context,60));
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17; older devices rely on gravity alone for
        // centring.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            tv.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        tv.setTextColor(context.getResources().getColorStateList(R.color.selector_check__222222__d51422));
        return new LabelViewHolder(tv);
    }

    public class LabelViewHolder extends MyListenerAdapter.ListenerViewHolder{

        private CheckedTextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateListenerDataViewHolder passes a CheckedTextView as
            // the item view.
            this.tvLabel = (CheckedTextView) itemView;
        }
    }
}
