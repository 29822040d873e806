/*
 * Binds a list of strings to rows that are each a single AppCompatCheckedTextView built in code
 * rather than inflated. The item count is the list size, and binding sets a row's text from the
 * list entry at its position. The constructor keeps the caller's list reference instead of copying
 * it, so the owner's changes to that list show up once the adapter is refreshed.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment.pop;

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
    private Context context;
    private ArrayList<String> list;

    public ChooseTypeAdapter(Context context,ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(ChooseViewHolder holder, int position, List<Object> payloads) {

        // Payloads are ignored; every bind resets the full text of the row.
        holder.tv.setText(list.get(position));
    }

    @Override
    protected ChooseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Each row is a checked text view, so its text colour can follow view state through the
        // colour state list set below.
        AppCompatCheckedTextView textView = new AppCompatCheckedTextView(context);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DisplayUtil.dip2px(context, 15), 0, 0, 0);
        textView.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_check__222222__d51422));
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the WRAP_CONTENT height given in the constructor with a fixed value from
        // DisplayUtil.dip2px, so every row has the same height.
        layoutParams.height = DisplayUtil.dip2px(context, 40);
        textView.setLayoutParams(layoutParams);
        ChooseViewHolder viewHolder = new ChooseViewHolder(textView);
        return viewHolder;
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class ChooseViewHolder extends MyListenerAdapter.ListenerViewHolder {

        AppCompatCheckedTextView tv;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            // The cast assumes the item view is the checked text view built in
            // onCreateListenerDataViewHolder; any other view type would throw ClassCastException.
            tv = (AppCompatCheckedTextView) itemView;
        }
    }
}
