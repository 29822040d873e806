/*
 * RecyclerView adapter that shows one row per attribute group, and each row holds its own flexbox
 * list of that group's options. Each holder creates its own inner adapter and option list once. On
 * bind, that list is refilled from the group at the position being bound. A tap on an option is
 * forwarded through the adapter-level listener as a pair of indices: the group's position and the
 * option's position within it.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;
import cn.fennevel.jkstore.network.response.GoodAttrCatBean;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseSpecAdapter extends MyListenerAdapter<ChooseSpecAdapter.ChooseViewHolder> {
    private Context context;
    private ArrayList<GoodAttrCatBean> lists;

    public void setOnSpecClickListener(OnSpecClickListener onSpecClickListener) {
        this.onSpecClickListener = onSpecClickListener;
    }

   private OnSpecClickListener onSpecClickListener;
    public  interface OnSpecClickListener{
        void onSpecClick( int groupPosition, int childPosition);
    }
    /**
     * The group list is kept as passed; the row count and the bound data are read from it each
     * time.
     */
    public ChooseSpecAdapter(Context context, ArrayList<GoodAttrCatBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(ChooseSpecAdapter.ChooseViewHolder holder, int position, List<Object> payloads) {

        GoodAttrCatBean goodAttrCatBean = lists.get(position);
        // The title is a fixed prefix joined directly to the group's attribute name, with no
        // separator.
        holder.tvSpecTitle.setText("分类"+goodAttrCatBean.getAttr_name());
        // The holder's list object is the one given to the inner adapter when the holder was made.
        // It is emptied and refilled in place rather than replaced, and then the inner adapter is
        // notified. This clear step is what removes a recycled row's old options.
        holder.lists.clear();
        holder.lists.addAll(goodAttrCatBean.getArrbeans());
        holder.adapterIn.notifyDataSetChanged();

    }

    @Override
    protected ChooseViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_spec_one, parent, false);
        return new ChooseViewHolder(view);
    }


    /**
     * Non-static so each holder can reach the outer adapter's context and its current spec
     * listener.
     */
    public class ChooseViewHolder extends ListenerViewHolder {
        @BindView(R.id.tv_spec_title)
        TextView tvSpecTitle;
        @BindView(R.id.rv_spec)
        RecyclerView rvSpec;
        private ChooseSpecAdapterIn adapterIn;
        private ArrayList<GoodAttrArrBean> lists;

        public ChooseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            lists = new ArrayList<>();
            adapterIn = new ChooseSpecAdapterIn(context, lists);
            // Options are laid out in a row direction, packed from the start edge.
            FlexboxLayoutManager layout = new FlexboxLayoutManager(context);
            layout.setFlexDirection(FlexDirection.ROW);
            layout.setJustifyContent(JustifyContent.FLEX_START);
            rvSpec.setLayoutManager(layout);
            rvSpec.setAdapter(adapterIn);
            adapterIn.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The listener is read when the tap happens, so one set after the holders were
                    // created still receives taps.
                    if(onSpecClickListener!=null){
                        // The group index is this holder's layout position mapped through
                        // getRealPosition. The child index is the position reported by the inner
                        // adapter.
                        onSpecClickListener.onSpecClick(getRealPosition(getLayoutPosition()),position);
                    }
                }
            });
        }
    }
}
