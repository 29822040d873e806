/*
 * Renders a list of checkable labels, used for the province choices of the special-goods screen,
 * as full-width centred CheckedTextView rows. Each row is built in code rather than inflated, and
 * each bind picks the text colour from the item's checked flag. The list is the caller's own
 * instance, so the caller changes flags and then calls notifyDataSetChanged to repaint.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend;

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

    /**
     * Same list object the activity fills; its size drives getDataCount.
     */
    private ArrayList<CheckAble> list;
    private Context context;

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
        CheckAble province = list.get(position);
        // Setting a plain colour here replaces the colour state list set in
        // onCreateListenerDataViewHolder, so the shown colour follows getChecked rather than the
        // view's own checked state.
        if (province.getChecked()) {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
        } else {
            holder.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
        }
        holder.tvLabel.setText(province.getName());
    }

    @Override
    protected LabelViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView checkedTextView = new CheckedTextView(context);
        // Full parent width and a fixed height of 60 dp, converted to pixels for this screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 60));
        checkedTextView.setLayoutParams(params);
        checkedTextView.setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on the gravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            checkedTextView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }
        checkedTextView.setTextColor(context.getResources().getColorStateList(R.color.selector_check__222222__d51422));
        return new LabelViewHolder(checkedTextView);
    }

    public class LabelViewHolder extends ListenerViewHolder {


        private CheckedTextView tvLabel;

        public LabelViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateListenerDataViewHolder passes a CheckedTextView as
            // the item view.
            tvLabel = (CheckedTextView) itemView;
        }
    }

}
