/*
 * Grid adapter for picking up to MAX_COUNT images from a shared ImageFile list. getDataCount adds
 * one extra cell while the list is below the cap. convertData draws that cell, at position
 * list.size(), as the add button and every other cell as an image with a delete mark, and a tap on
 * the delete mark reports the data position to the page. The page removes items itself; a
 * registered observer then re-inserts the add cell when a removal drops the list below the cap.
 */
package cn.fennevel.jkstore.ui.personalcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ImageFile;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图片（评价晒图、退款凭证、意见反馈）：每张图一格（本地图片优先，否则网络地址），右上角“×”删除（OnItemViewClickListener）；
 * 不满 MAX_COUNT 张时最后多一格“添加图片”，它的位置等于图片数，点击由页面打开相册。
 */
public class ChoosePicAdapter extends MyListenerAdapter<ChoosePicAdapter.PicHolder> {
    /**
     * With 4, a list of 3 images shows 4 cells (3 images plus add), and a list of 4 shows just the
     * 4 images.
     */
    private static final int MAX_COUNT = 4;
    private Context context;
    private ArrayList<ImageFile> list;

    public ChoosePicAdapter(Context context, ArrayList<ImageFile> list) {
        this.context = context;
        this.list = list;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // 从满 MAX_COUNT 张里删掉图片后，“添加图片”格重新出现
                if (list.size() + itemCount == MAX_COUNT) {
                    // The list has already shrunk when this runs: with 4 images and 1 removed, 3 +
                    // 1 == 4, so the add cell is inserted at position 3. Removals that start below
                    // the cap skip this because the add cell already exists.
                    notifyItemInserted(list.size());
                }
            }
        });
    }

    @Override
    protected PicHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_pic, parent, false);
        return new PicHolder(view);
    }

    @Override
    protected void convertData(PicHolder holder, int position, List<Object> payloads) {
        if (position == list.size()) {
            holder.ivPic.setImageResource(R.drawable.add_photo);
            holder.tvDelete.setVisibility(View.GONE);
        } else {
            ImageFile imageFile = list.get(position);
            // A non-empty local path wins; otherwise the image url is passed through
            // DomainHelper.getAbstractUrl.
            String path = TextUtils.isEmpty(imageFile.getImgPath()) ? DomainHelper.getAbstractUrl(imageFile.getImgUrl()) : imageFile.getImgPath();
            ImageLoadUtil.loadImage(holder.ivPic, path);
            holder.tvDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getDataCount() {
        // Adds 1 for the add cell only while the list is below MAX_COUNT.
        return list.size() < MAX_COUNT ? list.size() + 1 : list.size();
    }

    class PicHolder extends ListenerViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.tv_delete)
        public void onClick(View view) {
            // The layout position is converted with getRealPosition, and the check below only lets
            // through positions of actual images, so the add cell never reports a delete.
            int position = getRealPosition(getLayoutPosition());
            if (onItemViewClickListener != null && position >= 0 && position < list.size()) {
                onItemViewClickListener.onItemViewClick(view, position);
            }
        }
    }
}
