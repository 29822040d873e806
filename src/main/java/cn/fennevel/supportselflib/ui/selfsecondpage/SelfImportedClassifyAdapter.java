/*
 * Fills the second-page classify grid from a caller-owned list of AbsClassifyBean, plus one
 * trailing All cell. Positions below beans.size() map to a bean. The position equal to
 * beans.size() is the All cell, for both binding and clicks. The list is held by reference, so the
 * caller changes it and then notifies the adapter.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.AbsClassifyBean;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级界面的分类格子：每个分类一格，最后多一格"全部"。
 * 点分类回调 OnItemClickListener（位置即分类下标），点"全部"回调 onAllViewClick。
 */
public class SelfImportedClassifyAdapter extends MyListenerAdapter<SelfImportedClassifyAdapter.ClassifyViewHolder> {
    private final Context context;
    private final ArrayList<AbsClassifyBean> beans;
    /**
     * Optional; when unset, clicks on the All cell are ignored.
     */
    private onAllViewClick onAllViewClick;

    public SelfImportedClassifyAdapter(Context context, ArrayList<AbsClassifyBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnAllViewClick(onAllViewClick onAllViewClick) {
        this.onAllViewClick = onAllViewClick;
    }

    /**
     * 没有分类时不显示"全部"
     */
    @Override
    protected int getDataCount() {
        // Example: 4 beans give 5 cells, where positions 0 to 3 are beans and 4 is All; 0 beans
        // give 0 cells.
        return beans.isEmpty() ? 0 : beans.size() + 1;
    }

    @Override
    protected void onItemClick(int position) {
        // Only bean positions reach the base listener, so the position it receives always indexes
        // beans; the All position goes to onAllViewClick instead.
        if (position < beans.size()) {
            super.onItemClick(position);
        } else if (onAllViewClick != null) {
            onAllViewClick.onAllViewClick();
        }
    }

    @Override
    protected void convertData(ClassifyViewHolder holder, int position, List<Object> payloads) {
        if (position < beans.size()) {
            AbsClassifyBean bean = beans.get(position);
            // The error image stands in when a classify picture fails to load; a relative path is
            // completed by SelfDomainHelper first.
            ImageLoadUtil.ImageLoadConfig config = ImageLoadUtil.getDefaultConfig().setErrorHolder(R.drawable.spsf_launcher_round);
            ImageLoadUtil.loadImage(config, holder.ivImg, SelfDomainHelper.getAbstractUrl(bean.getImg()));
            holder.tvName.setText(bean.getName());
        } else {
            // The All cell sets a local icon, which also replaces whatever image a recycled holder
            // was showing.
            holder.ivImg.setImageResource(R.drawable.spsf_icon_classify_all);
            holder.tvName.setText("全部");
        }
    }

    @Override
    protected ClassifyViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.spsf_item_classify, parent, false);
        return new ClassifyViewHolder(view);
    }

    /**
     * Looks up the image and name views once per inflated item, so binding only sets their
     * content.
     */
    class ClassifyViewHolder extends ListenerViewHolder {
        ImageView ivImg;
        TextView tvName;

        ClassifyViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.spsf_iv_img);
            tvName = itemView.findViewById(R.id.spsf_tv_class_name);
        }
    }

    public interface onAllViewClick {
        void onAllViewClick();
    }
}
