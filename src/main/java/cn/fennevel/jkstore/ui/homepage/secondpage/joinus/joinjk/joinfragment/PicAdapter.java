/*
 * Shows a grid of chosen pictures followed by one trailing add cell, so the item count is always
 * one more than the list size. Each picture loads from its local path when one is set, otherwise
 * from its image URL through DomainHelper. The delete badge's listener is attached once per holder
 * and reports the clicked position to the inherited onItemViewClickListener; removing the entry
 * and refreshing is left to that listener.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.joinfragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资质图片格子: 先是已选的图片(右上角删除, 回调 OnItemViewClickListener), 最后一格(位置 = 图片数)是添加按钮
 */
public class PicAdapter extends MyListenerAdapter<PicAdapter.PicViewHolder> {

    private Context context;
    private ArrayList<ImageFile> list;

    public PicAdapter(Context context, ArrayList<ImageFile> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected PicViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    protected void convertData(PicViewHolder holder, int position, List<Object> payloads) {
        // The index one past the last picture is the add cell. With 2 pictures, positions 0 and 1
        // are images and 2 is the add button; with none, only the add cell shows.
        if (position == list.size()) {
            holder.ivPic.setImageResource(R.drawable.add_photo);
            // With the badge gone, no delete click can report the add cell's position, which has
            // no list entry.
            holder.ivDelete.setVisibility(View.GONE);
            return;
        }
        ImageFile imageFile = list.get(position);
        // A non-empty local path wins over the stored URL; only an empty or null path falls back
        // to the URL.
        String img = TextUtils.isEmpty(imageFile.getImgPath()) ? DomainHelper.getAbstractUrl(imageFile.getImgUrl()) : imageFile.getImgPath();
        ImageLoadUtil.loadImage(holder.ivPic, img);
        holder.ivDelete.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getDataCount() {
        // The +1 reserves the add cell at the end.
        return list.size() + 1;
    }

    public class PicViewHolder extends MyListenerAdapter.ListenerViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public PicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onItemViewClick(v, getRealPosition(getLayoutPosition()));
                    }
                }
            });
        }
    }
}
