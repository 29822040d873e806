/*
 * Binds a list of header buttons: each holder is inflated from item_home_header_button and bound
 * by ButterKnife, then convertData hands the pair's first value to ImageLoadUtil with its default
 * config for the icon and puts the second value in the label. The list is held by reference, so
 * its owner changes it and then refreshes the adapter.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部的图标格子: 每项是图片(网址或资源id)和名称
 */
public class HomePageHeaderAdapter extends MyListenerAdapter<HomePageHeaderAdapter.HeaderButtonViewHolder> {

    private Context context;
    /**
     * Held, not copied; its size is the item count.
     */
    private ArrayList<Pair<Object, String>> list;

    public HomePageHeaderAdapter(Context context, ArrayList<Pair<Object, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected HeaderButtonViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_header_button, parent, false);
        return new HeaderButtonViewHolder(view);
    }

    @Override
    protected void convertData(HeaderButtonViewHolder holder, int position, List<Object> payloads) {
        // Pair.first is passed untyped straight to the loader, so no type check happens here;
        // second is the shown name.
        Pair<Object, String> label = list.get(position);
        ImageLoadUtil.loadImage(ImageLoadUtil.getDefaultConfig(), holder.ivIcon, label.first);
        holder.tvName.setText(label.second);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class HeaderButtonViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_button)
        ImageView ivIcon;
        @BindView(R.id.tv_button)
        TextView tvName;

        public HeaderButtonViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the item view; it must run before convertData reads
            // ivIcon or tvName.
            ButterKnife.bind(this, itemView);
        }
    }
}
