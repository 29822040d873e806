/*
 * Shows a list of CheckAble items as rows of checkable text views, with each row taking its item's
 * name and checked state when it is bound. The list is held by reference, so callers such as
 * ChoosePop and SlideHelper change the items or the list and then call notifyDataSetChanged. Click
 * handling comes from the base adapter's listener.
 */
package cn.fennevel.jkstore.ui.screengood.choosepop;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.inter.CheckAble;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAdapter<T extends CheckAble> extends MyListenerAdapter<ChooseAdapter<T>.ChooseViewHolder> {
    private Context context;
    private ArrayList<T> lists;



    public ChooseAdapter(Context context, ArrayList<T> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(ChooseViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every bind redraws both the text and the check state from the
        // item.
        T t = lists.get(position);
        holder.tvChoose.setText(t.getName());
        holder.tvChoose.setChecked(t.getChecked());
    }

    @Override
    protected ChooseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false);
        return new ChooseViewHolder(inflate);
    }

    @Override
    protected int getDataCount() {
        // This is the size of the whole list. SlideHelper caps the rows shown through setMaxCount,
        // and it compares getItemCount with the list size to tell whether that cap is in force.
        return lists.size();
    }

    public class ChooseViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_choose)
        AppCompatCheckedTextView tvChoose;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
