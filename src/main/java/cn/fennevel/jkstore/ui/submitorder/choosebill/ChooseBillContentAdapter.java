/*
 * Renders invoice-content options as checkboxes and forwards taps to the base adapter's item click
 * listener. The adapter keeps the list passed to its constructor, so the owner changes that list's
 * beans and calls notifyDataSetChanged to redraw checked states.
 */
package cn.fennevel.jkstore.ui.submitorder.choosebill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.BillContentBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseBillContentAdapter extends MyListenerAdapter<ChooseBillContentAdapter.ChooseBillViewHolder> {


    private Context context;
    private ArrayList<BillContentBean> lists;

    public ChooseBillContentAdapter(Context context, ArrayList<BillContentBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(ChooseBillViewHolder holder, int position, List<Object> payloads) {
        BillContentBean billContentBean = lists.get(position);
        // Checked state comes only from the bean, so a checkbox's own toggle on tap is replaced at
        // the next bind. The click listener must therefore update the bean.
        holder.cb.setChecked(billContentBean.getChecked());
        holder.cb.setText(billContentBean.getName());
    }

    @Override
    protected ChooseBillViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_bill_content, parent, false);
        return new ChooseBillViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The item count tracks the shared list's current size, so the owner must notify after
        // clearing or adding entries.
        return lists.size();
    }

    public class ChooseBillViewHolder extends MyListenerAdapter.ListenerViewHolder {

        @BindView(R.id.cb)
        CheckBox cb;

        public ChooseBillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position goes through the base adapter's getRealPosition before
                    // being reported. The listener then uses the reported value as an index into
                    // the data list.
                    onItemClick(getRealPosition(getLayoutPosition()));
                }
            });
        }
    }
}
