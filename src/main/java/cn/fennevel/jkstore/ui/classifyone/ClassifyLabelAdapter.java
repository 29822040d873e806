/*
 * Binds a list of checkable labels to single-row text views. Each row is a CheckedTextView built
 * in code, and binding copies the label's checked flag and name into it. The list is held by
 * reference, so the owner changes checked flags or contents and then notifies the adapter to
 * redraw.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.inter.CheckAble;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class ClassifyLabelAdapter extends MyListenerAdapter<ClassifyLabelAdapter.ClassifyLabelViewHolder> {
    private List<CheckAble> list;

    public ClassifyLabelAdapter(List<CheckAble> list) {
        this.list = list;
    }

    @Override
    protected void convertData(ClassifyLabelViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored; every bind redraws both the checked state and the text from the
        // label at this position.
        CheckAble checkAble = list.get(position);
        holder.tv.setChecked(checkAble.getChecked());
        holder.tv.setText(checkAble.getName());
    }

    @Override
    protected ClassifyLabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CheckedTextView textView = new CheckedTextView(context);
        // Rows span the list width and are 60dp tall; the background selector switches with the
        // checked state.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60));
        textView.setBackgroundResource(R.drawable.selector_check_ffffff_transparent);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        // Text alignment follows gravity only from API 17; earlier versions rely on the centered
        // gravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        return new ClassifyLabelViewHolder(textView);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class ClassifyLabelViewHolder extends ListenerViewHolder {

        private CheckedTextView tv;

        public ClassifyLabelViewHolder(View itemView) {
            super(itemView);
            // The item view is always the CheckedTextView created in
            // onCreateListenerDataViewHolder, so the cast holds.
            tv = (CheckedTextView) itemView;
        }
    }
}
