/*
 * Adapts the store's goods picture URLs to a horizontal RecyclerView strip of fixed-size images.
 * It reads the list owned by the fragment directly, so changes to that list plus a notify call
 * update the strip; item clicks come through the MyListenerAdapter base.
 */
package cn.fennevel.jkstore.ui.storedetail.storeinfo;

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

public class StoreInfoPicAdapter extends MyListenerAdapter<StoreInfoPicAdapter.StoreInfoViewHolder> {
    private Context context;
    /**
     * The same list instance the fragment fills, not a copy.
     */
    private ArrayList<String> pics;

    public StoreInfoPicAdapter(Context context, ArrayList<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    protected StoreInfoViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Each item is a bare ImageView sized in code to 75dp square with 15dp of spacing on its
        // right, so no layout file is needed.
        ImageView iv = new ImageView(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dip2px(context, 75), DisplayUtil.dip2px(context, 75));
        layoutParams.rightMargin = DisplayUtil.dip2px(context, 15);
        iv.setLayoutParams(layoutParams);
        return new StoreInfoViewHolder(iv);
    }

    @Override
    protected void convertData(StoreInfoViewHolder holder, int position, List<Object> payloads) {
        ImageView iv = (ImageView) holder.itemView;
        // Picture paths go through DomainHelper.getAbstractUrl before loading.
        ImageLoadUtil.loadImage(iv, DomainHelper.getAbstractUrl(pics.get(position)));
    }

    public class StoreInfoViewHolder extends ListenerViewHolder {
        public StoreInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getDataCount() {
        // The count comes straight from the shared list, so it must be notified after the fragment
        // changes pics.
        return pics.size();
    }
}
