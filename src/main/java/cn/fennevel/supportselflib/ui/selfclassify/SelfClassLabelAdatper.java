/*
 * Renders category labels as a vertical list of checkable text rows. Each row is a CheckedTextView
 * built in code, and convertData copies the checked flag and name from the SelfCheckAble at that
 * position. The adapter reads the list it was given, so its owner changes that list and then calls
 * a notify method to refresh the rows.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.util.inter.SelfCheckAble;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class SelfClassLabelAdatper extends MyListenerAdapter<SelfClassLabelAdatper.ClassifyLabelViewHolder>{
    /**
     * Shared with the caller, not copied; getDataCount reads its size each time it is called.
     */
    private List<SelfCheckAble> list;

    public SelfClassLabelAdatper(List<SelfCheckAble> list) {
        this.list = list;
    }

    @Override
    protected void convertData(ClassifyLabelViewHolder viewHolder, int position, List<Object> payLoads) {
        SelfCheckAble selfCheckAble = list.get(position);
        viewHolder.tv.setChecked(selfCheckAble.getChecked());
        viewHolder.tv.setText(selfCheckAble.getName());
    }

    @Override
    protected ClassifyLabelViewHolder onCreateListenerDataViewHolder(ViewGroup viewGroup, int type) {
        Context context = viewGroup.getContext();
        CheckedTextView tv = new CheckedTextView(context);

        // Full width with a fixed 60dp height, converted to pixels for the screen density.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60));
        tv.setBackgroundResource(R.drawable.spsf_selector_check_ffffff_d7d7d7);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on the gravity alone.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            tv.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }

        return new ClassifyLabelViewHolder(tv);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class ClassifyLabelViewHolder extends ListenerViewHolder{
        private CheckedTextView tv;

        public ClassifyLabelViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateListenerDataViewHolder passes the CheckedTextView
            // itself as the item view.
            tv = (CheckedTextView) itemView;
        }
    }
}
