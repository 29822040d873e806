/*
 * Supplies the exchange strip's items, each a 70dp-wide ImageView filled with a fixed colour
 * resource. The item count follows the size of the list passed in.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.fennevel.jkstore.R;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodAdapter extends MyListenerAdapter<ExchangeGoodAdapter.ExchangeGoodViewHolder> {

    private Context context;
    private ArrayList<String> imgs;

    public ExchangeGoodAdapter(Context context, ArrayList<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    protected void convertData(ExchangeGoodViewHolder holder, int position, List<Object> payloads) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Recycled holders keep the margin of their last position, so both branches must set it.
        // The first item sits flush at the start and every later item gets a 10dp gap.
        if (position == 0) {
           params.leftMargin = 0;
        } else {
            params.leftMargin = DisplayUtil.dip2px(context,10);
        }
        holder.itemView.setLayoutParams(params);
        holder.ivImg.setImageResource(R.color.cl_37f32e);
    }

    @Override
    protected ExchangeGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(context);
        // Height matches the RecyclerView so each image fills the strip's height. The ImageView is
        // the whole item view, which ExchangeGoodViewHolder relies on when it casts itemView.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(DisplayUtil.dip2px(context,70),RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = DisplayUtil.dip2px(context,10);
        imageView.setLayoutParams(layoutParams);
        return new ExchangeGoodViewHolder(imageView);
    }

    @Override
    protected int getDataCount() {
        return imgs.size();
    }

    public class ExchangeGoodViewHolder extends MyListenerAdapter.ListenerViewHolder {
        private ImageView ivImg;
        public ExchangeGoodViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView;
        }
    }
}
