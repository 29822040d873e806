/*
 * Renders the header's grid of icon buttons from a list of (image source, label) pairs that the
 * fragment owns. The adapter keeps only a reference to that list; the fragment fills it and calls
 * notifyDataSetChanged. Each bind sets the row spacing, loads the image with an error placeholder
 * and sets the label. Item clicks are reported by position through MyListenerAdapter's listener.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfHomeHeadButtonAdapter extends MyListenerAdapter<SelfHomeHeadButtonAdapter.SelfHomeHeadButtonViewHolder> {


    private Context context;
    private ArrayList<Pair<Object, String>> list;

    public SelfHomeHeadButtonAdapter(Context context, ArrayList<Pair<Object, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(SelfHomeHeadButtonViewHolder holder, int position, List<Object> payloads) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Positions 5 and up sit in the second or later row of the fragment's five-column grid and
        // get a 5dp top margin: position 7 gets 5dp, position 4 gets 0. The else branch resets
        // recycled holders that last showed a lower row.
        if (position >= 5){
            layoutParams.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        }else {
            layoutParams.topMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
        ImageLoadUtil.ImageLoadConfig imageLoadConfig = ImageLoadUtil.getDefaultConfig().setErrorHolder(R.drawable.spsf_launcher_round);
        // first is whatever the fragment stored, here the result of getAbstractUrl; if loading
        // fails, spsf_launcher_round is shown.
        ImageLoadUtil.loadImage(imageLoadConfig, holder.ivIcon, list.get(position).first);
        holder.tvName.setText(list.get(position).second);
    }

    @Override
    protected SelfHomeHeadButtonViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.spsf_item_home_button, parent, false);
        return new SelfHomeHeadButtonViewHolder(inflate);
    }

    @Override
    protected int getDataCount() {
        // Reads the shared list, so the grid stays empty until the header response fills it.
        return list.size();
    }


    public class SelfHomeHeadButtonViewHolder extends ListenerViewHolder {
        @BindView(R2.id.spsf_iv_button)
        ImageView ivIcon;
        @BindView(R2.id.spsf_tv_button)
        TextView tvName;

        public SelfHomeHeadButtonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
