/*
 * Fills the category content grid. Each row is inflated from spsf_item_classify, its views are
 * bound through ButterKnife, and convertData loads the entry's image and name. The beans list
 * belongs to the owner and is read on every bind and count, so the owner refreshes the grid by
 * changing that list and notifying.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.AbsClassifyBean;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelfClassifyAdapter extends MyListenerAdapter<SelfClassifyAdapter.ClassifyViewHolder> {
    private ArrayList<AbsClassifyBean> beans;
    private Context context;

    public SelfClassifyAdapter(Context context, ArrayList<AbsClassifyBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    protected void convertData(ClassifyViewHolder holder, int position, List<Object> payloads) {
        // SelfDomainHelper.getAbstractUrl turns the bean's img value into the URL to load.
        String abstractUrl = SelfDomainHelper.getAbstractUrl(beans.get(position).getImg());
        // Starts from getDefaultConfig and sets spsf_launcher_round as the error image, shown when
        // loading fails.
        ImageLoadUtil.ImageLoadConfig config = ImageLoadUtil.getDefaultConfig();
        config.setErrorHolder(R.drawable.spsf_launcher_round);
        ImageLoadUtil.loadImage(config,holder.spsfIvImg,abstractUrl);
        holder.spsfTvClassName.setText(beans.get(position).getName());
    }

    @Override
    protected ClassifyViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int type) {
        // Inflated against the parent to get its layout params but not attached, as RecyclerView
        // requires.
        View inflate = LayoutInflater.from(context).inflate(R.layout.spsf_item_classify, parent, false);
        ClassifyViewHolder holder = new ClassifyViewHolder(inflate);
        return holder;
    }

    @Override
    protected int getDataCount() {
        return beans.size();
    }

    class ClassifyViewHolder extends ListenerViewHolder{
        @BindView(R2.id.spsf_iv_img)
        ImageView spsfIvImg;
        @BindView(R2.id.spsf_tv_class_name)
        TextView spsfTvClassName;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // SelfClassifyAdapter$ClassifyViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
