/*
 * Shows a row of review pictures. Each item is a plain ImageView built in code. convertData loads
 * the URL at that position in pics after passing it through DomainHelper.getAbstractUrl. The item
 * count is pics.size(), so pics must not be null.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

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

/**
 * 商品详情-评价图片
 */

public class AppraiseInfoPicAdapter extends MyListenerAdapter<AppraiseInfoPicAdapter.AppraiseInfoViewHolder> {

    private Context context;
    private ArrayList<String> pics;

    public AppraiseInfoPicAdapter(Context context, ArrayList<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    protected void convertData(AppraiseInfoViewHolder holder, int position, List<Object> payloads) {
        // onCreateListenerDataViewHolder uses the ImageView itself as the item view, so this cast
        // holds.
        ImageView iv = (ImageView) holder.itemView;

        ImageLoadUtil.loadImage(iv, DomainHelper.getAbstractUrl(pics.get(position)));

    }

    @Override
    protected AppraiseInfoViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(context);
        // The 75dp height set here is replaced two lines below; only the width and the right
        // margin are kept.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 75));
        layoutParams.rightMargin = DisplayUtil.dip2px(context, 15);
        // The height is a quarter of the parent's measured width minus its left padding, less the
        // right margin. For example, width 1080px, padding 30px and margin 45px give 1050/4 = 262
        // (integer division), minus 45, which is 217px.
        layoutParams.height = (parent.getMeasuredWidth() - parent.getPaddingLeft()) / 4 - layoutParams.rightMargin;
        iv.setLayoutParams(layoutParams);
        return new AppraiseInfoViewHolder(iv);
    }

    @Override
    protected int getDataCount() {
        return pics.size();
    }

    public class AppraiseInfoViewHolder extends MyListenerAdapter.ListenerViewHolder {

        public AppraiseInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

}
