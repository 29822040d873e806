/*
 * Binds a grid of classify entries, each an image plus a name, from a list the hosting page owns.
 * The adapter keeps a reference to that list rather than a copy, so the page edits it and then
 * calls a notify method for the grid to redraw. Each cell resolves its image path through
 * DomainHelper.getAbstractUrl before loading it.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AbsClassifyBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 分类页右侧的三列网格：每格是分类（或品牌、商品）的图片和名称。列表是页面持有的那个，页面改完后通知刷新。
 */
public class ClassifyContentAdapter extends MyListenerAdapter<ClassifyContentAdapter.ClassifyContentViewHolder> {
    /**
     * Shared reference: changes the page makes to this list show only after a notify call, and a
     * size change without one can put the count and the data out of step.
     */
    private List<AbsClassifyBean> list;

    public ClassifyContentAdapter(List<AbsClassifyBean> list) {
        this.list = list;
    }

    @Override
    protected void convertData(ClassifyContentViewHolder holder, int position, List<Object> payloads) {
        AbsClassifyBean bean = list.get(position);
        // Image paths are passed through DomainHelper.getAbstractUrl, so the bean may hold a
        // relative path that is turned into a full address here.
        ImageLoadUtil.loadImage(holder.ivImg, DomainHelper.getAbstractUrl(bean.getImg()));
        holder.tvName.setText(bean.getName());
    }

    @Override
    protected ClassifyContentViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the cell itself while
        // still using the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_content, parent, false);
        return new ClassifyContentViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        // Read from the shared list on each call, so the count follows the page's list directly.
        return list.size();
    }

    public class ClassifyContentViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ClassifyContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
