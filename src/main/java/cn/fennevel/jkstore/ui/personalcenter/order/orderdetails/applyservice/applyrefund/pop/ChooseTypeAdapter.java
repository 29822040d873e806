/*
 * Shows a list of strings as checked-text rows built in code rather than inflated from a layout,
 * and is used by CheckGoodsTypePop. The base MyListenerAdapter calls
 * onCreateListenerDataViewHolder to build each row, convertData to bind its text and getDataCount
 * for the row count. ChooseViewHolder extends the base listener holder, which the base class uses
 * to report item clicks.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund.pop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeAdapter extends MyListenerAdapter<ChooseTypeAdapter.ChooseViewHolder> {
    /**
     * This is the same list object the caller passed in, so the row count and the labels are read
     * from it each time.
     */
    private ArrayList<String> lists;
    private Context context;

    public ChooseTypeAdapter(Context context,ArrayList<String> lists) {
        this.context = context;
        this.lists = lists;
    }


    @Override
    protected void convertData(ChooseViewHolder holder, int position, List<Object> payloads) {
        // Only the text is bound here; the payloads are not used.
        holder.tv.setText(lists.get(position));
    }

    @Override
    protected ChooseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        AppCompatCheckedTextView tv = new AppCompatCheckedTextView(context);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The 15 dp left padding and the 40 dp row height below are converted to pixels for the
        // current screen density.
        tv.setPadding(DisplayUtil.dip2px(context,15),0,0,0);
        // The text color comes from a color state list, so it follows the view's state, such as
        // checked.
        tv.setTextColor(ContextCompat.getColorStateList(context,R.color.selector_check__222222__d51422));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.height = DisplayUtil.dip2px(context,40);
        tv.setLayoutParams(params);
        return new ChooseViewHolder(tv);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class ChooseViewHolder extends MyListenerAdapter.ListenerViewHolder {
        AppCompatCheckedTextView tv;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            // The cast holds because each row view is the AppCompatCheckedTextView created in
            // onCreateListenerDataViewHolder.
            tv = (AppCompatCheckedTextView) itemView;
        }

    }

}
