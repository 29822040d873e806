/*
 * Shows project goods as bare thumbnail images, one ImageView per item with no inflated layout.
 * Like the other adapters, it keeps the caller's list by reference and counts and binds from it
 * directly.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.network.domain.ProjectGoodsBean;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectStoreAdapter extends MyListenerAdapter<ProjectStoreAdapter.ProejctStoreViewHolder> {
    private Context context;
    private ArrayList<ProjectGoodsBean> pics;

    public ProjectStoreAdapter(Context context, ArrayList<ProjectGoodsBean> pics) {
        this.context = context;
        this.pics=pics;
    }

    @Override
    protected void convertData(ProejctStoreViewHolder holder, int position, List<Object> payloads) {
        ImageLoadUtil.ImageLoadConfig config=ImageLoadUtil.getDefaultConfig();
        config.setLoadType(1);
        ImageLoadUtil.loadImage(config,holder.iv, DomainHelper.getAbstractUrl(pics.get(position).getGoodsThumb()));
    }

    @Override
    protected ProejctStoreViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        ImageView iv=new ImageView(context);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, but the height is replaced
        // below.
        RecyclerView.LayoutParams lp=new RecyclerView.LayoutParams(-1,-2);
        int px = DisplayUtil.dip2px(context, 15);
        lp.rightMargin=px;
        // Height is a third of the parent's measured width less the 15 dp margin. A parent
        // measured at 1080 px, with 15 dp equal to 45 px, gives 360 − 45 = 315 px. If the parent
        // has not been measured yet, its width is 0 and the result is −45.
        lp.height=parent.getMeasuredWidth()/3-px;
        iv.setLayoutParams(lp);
        return new ProejctStoreViewHolder(iv);
    }

    @Override
    protected int getDataCount() {
        return pics.size();
    }

    public class ProejctStoreViewHolder extends ListenerViewHolder {
        private ImageView iv;
        public ProejctStoreViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView)itemView;
        }
    }
}
