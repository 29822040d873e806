/*
 * Shows recommended items as rows with an image and a name, read from a list the caller owns and
 * may change. Holders are built from an inflated row layout with their views bound by field. Each
 * bind reads both values from the item at that position.
 */
package cn.fennevel.jkstore.ui.subject.specail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ProjectRecommendBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TitleAdapter extends MyListenerAdapter<TitleAdapter.TitleViewHolder> {
    private Context context;
    private ArrayList<ProjectRecommendBean> images;
    public TitleAdapter(Context context, ArrayList<ProjectRecommendBean> images) {
        this.context = context;
        this.images=images;
    }

    @Override
    protected void convertData(TitleViewHolder holder, int position, List<Object> payloads) {
        // The image address is used exactly as the item gives it, without the DomainHelper step
        // the other adapters apply.
        ImageLoadUtil.loadImage(holder.ivg,images.get(position).getImage());
        holder.tvName.setText(images.get(position).getName());
    }

    @Override
    protected TitleViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject_title_item,parent,false);
        return new TitleViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The count follows the shared list, so the caller must notify the adapter after changing
        // that list.
        return images.size();
    }

    public class TitleViewHolder extends ListenerViewHolder {
        @BindView(R.id.rimg)  ImageView ivg;
        @BindView(R.id.tv_r_name) TextView tvName;
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
