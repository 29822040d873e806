/*
 * RecyclerView adapter that shows each string in the shared list as one image loaded from its
 * domain-resolved URL. Cells are plain ImageViews built in code. Each cell's height is derived
 * from the parent's measured width, with 15 dp top and left margins.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevel.jkstore.DomainHelper;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailGoodAdapter extends MyListenerAdapter<AppraiseDetailGoodAdapter.AppraiseDetailViewHolder> {


    private Context context;
    private ArrayList<String> list;

    public AppraiseDetailGoodAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        // The list is kept by reference, and the caller mutates it and calls notifyDataSetChanged.
        this.list= list;
    }

    @Override
    protected void convertData(AppraiseDetailViewHolder holder, int position, List<Object> payloads) {
        ImageLoadUtil.loadImage(holder.imageView, DomainHelper.getAbstractUrl(list.get(position)));
    }

    @Override
    protected AppraiseDetailViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int w = parent.getMeasuredWidth();
        // Height is half of the parent width less the converted value. For example, with a width
        // of 1080 and a converted value of 10, each cell is 535 pixels tall.
        int h = (w- DisplayUtil.px2dip(context,30))/2;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,h);
        params.topMargin = DisplayUtil.dip2px(context,15);
        params.leftMargin = DisplayUtil.dip2px(context,15);
        imageView.setLayoutParams(params);
        return new AppraiseDetailViewHolder(imageView);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class AppraiseDetailViewHolder extends ListenerViewHolder {
        private ImageView imageView;
        public AppraiseDetailViewHolder(View itemView) {
            super(itemView);
            // Every cell is created as a bare ImageView, so this cast always holds.
            imageView= (ImageView) itemView;
        }
    }
}
