/*
 * Binds a list of ProjectBean items to item_special rows, each showing the project image, the
 * project name, the author's avatar and the author's name. The base adapter takes the size from
 * getDataCount, builds rows with onCreateListenerDataViewHolder and fills them per position with
 * convertData.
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

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ProjectBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题文章列表（专题页和收藏的专题）：专题图片、标题、作者头像和作者
 */
public class SpecialAdapter extends MyListenerAdapter<SpecialAdapter.SpecialViewHolder> {
    private Context context;
    /**
     * This is the caller's own list, held by reference, so items the caller adds or removes change
     * what getDataCount reports.
     */
    private ArrayList<ProjectBean> lists;

    public SpecialAdapter(Context context, ArrayList<ProjectBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    @Override
    protected void convertData(SpecialViewHolder holder, int position, List<Object> payloads) {
        ProjectBean bean = lists.get(position);
        // Both image fields go through DomainHelper.getAbstractUrl before loading. All four views
        // are written for every position, so a reused row keeps nothing from its previous item.
        ImageLoadUtil.loadImage(holder.ivProjectImg, DomainHelper.getAbstractUrl(bean.getProjectImages()));
        holder.tvProjectName.setText(bean.getProjectName());
        ImageLoadUtil.loadImage(holder.ivAuthor, DomainHelper.getAbstractUrl(bean.getHeaderImage()));
        holder.tvAuthorName.setText(bean.getUser());
    }

    @Override
    protected SpecialViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the list adds the view
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_special, parent, false);
        return new SpecialViewHolder(view);
    }

    public class SpecialViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_project_img)
        ImageView ivProjectImg;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.iv_author)
        ImageView ivAuthor;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;

        public SpecialViewHolder(View itemView) {
            super(itemView);
            // This fills the four @BindView fields from itemView, and it must run here, before
            // convertData reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
