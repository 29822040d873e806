/*
 * Renders the values of one spec category as tappable labels and styles each from its
 * GoodAttrArrBean flags. The adapter holds the caller's list, so the spec picker changes checked
 * or checkAble on the beans and then asks for a redraw; the adapter itself never changes a flag.
 * Colours come from resources through ContextCompat and the stored context.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个规格分类里的规格值。选中的红底白字，不可选的灰字，其余黑字
 */
public class ChooseSpecAdapterIn extends MyListenerAdapter<ChooseSpecAdapterIn.SpecViewHolder> {
    private Context context;
    /**
     * The caller's list, not a copy, so flag changes made elsewhere show after a notify call.
     */
    private ArrayList<GoodAttrArrBean> lists;

    public ChooseSpecAdapterIn(Context context, ArrayList<GoodAttrArrBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(SpecViewHolder holder, int position, List<Object> payloads) {
        GoodAttrArrBean bean = lists.get(position);
        holder.tvSpecValue.setText(bean.getAttr_value());
        // The checked state is tested first, so a value that is both checked and marked
        // unselectable still draws as selected.
        if (bean.getChecked()) {
            holder.tvSpecValue.setBackgroundResource(R.drawable.shape_2_d51422_non_non);
            holder.tvSpecValue.setTextColor(ContextCompat.getColor(context, R.color.cl_ffffff));
        } else {
            // Unchecked values share one background; only the text colour separates selectable
            // (dark) from unselectable (light grey).
            holder.tvSpecValue.setBackgroundResource(R.drawable.shape_8_f0f0f0_non_non);
            holder.tvSpecValue.setTextColor(ContextCompat.getColor(context,
                    bean.isCheckAble() ? R.color.cl_333333 : R.color.cl_999999));
        }
    }

    @Override
    protected SpecViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // The stored context inflates the cell; attachToRoot is false so the RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_spec_two, parent, false);
        return new SpecViewHolder(view);
    }

    public class SpecViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_spec_value)
        TextView tvSpecValue;

        public SpecViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
