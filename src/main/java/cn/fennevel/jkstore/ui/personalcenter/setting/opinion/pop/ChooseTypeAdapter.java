/*
 * Supplies the rows for the feedback-type popup from a list that it holds by reference. Rows are
 * built in code rather than inflated from a layout. Each row is a checked text view with a fixed
 * height, a left padding and a text color taken from a color state list. Because the list is
 * shared, the owner's changes to it show up after a notify call. convertData only sets the name at
 * each position, and getDataCount reports the current list size.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.opinion.pop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.FeedbackStateBean;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 可选择的类型
 * <p>
 */
public class ChooseTypeAdapter extends MyListenerAdapter<ChooseTypeAdapter.ChooseViewHolder> {

    private Context context;
    private ArrayList<FeedbackStateBean> lists;

    public ChooseTypeAdapter(Context context, ArrayList<FeedbackStateBean> lists) {
        this.context = context;
        // No copy is made, so the caller's later clear and addAll calls change what this adapter
        // shows.
        this.lists = lists;
    }

    public class ChooseViewHolder extends MyListenerAdapter.ListenerViewHolder {
        AppCompatCheckedTextView tv;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            // The row view is the text view itself, so this cast holds only because
            // onCreateListenerDataViewHolder creates that type.
            tv = (AppCompatCheckedTextView) itemView;
        }
    }

    @Override
    protected void convertData(ChooseViewHolder holder, int position, List<Object> payloads) {
        holder.tv.setText(lists.get(position).getName());
    }

    @Override
    protected ChooseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        AppCompatCheckedTextView appCompatCheckedTextView = new AppCompatCheckedTextView(context);
        appCompatCheckedTextView.setTextSize(14);
        appCompatCheckedTextView.setGravity(Gravity.CENTER_VERTICAL);
        appCompatCheckedTextView.setPadding(DisplayUtil.dip2px(context, 15f), 0, 0, 0);
        // The state-list color lets the text color follow the checked state of the view.
        appCompatCheckedTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_check__222222__d51422));
        RecyclerView.LayoutParams layoutParams = new
                RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This fixed height, computed with dip2px from 40, replaces the WRAP_CONTENT height passed
        // just above.
        layoutParams.height = DisplayUtil.dip2px(context, 40f);
        appCompatCheckedTextView.setLayoutParams(layoutParams);
        return new ChooseViewHolder(appCompatCheckedTextView);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

}
