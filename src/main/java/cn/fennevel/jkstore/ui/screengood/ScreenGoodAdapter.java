/*
 * Fills each grid cell from item_guess_like with a GoodListBean from the list passed in, which
 * stays shared with the caller, so the count follows the caller's changes once notified. Binding
 * also sets margins that depend on the position and builds the name as markup rendered by
 * HtmlParse, prefixing a textDraw tag when selfSupport is "1".
 */
package cn.fennevel.jkstore.ui.screengood;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.GoodListBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选结果的两列商品网格（同购物车"猜你喜欢"的卡片）：图片、名称（自营商品带 "自营" 标签）、价格、销量。
 * 列表是页面持有的那个，页面清空重填后通知刷新。
 */
public class ScreenGoodAdapter extends MyListenerAdapter<ScreenGoodAdapter.ScreenGoodViewHolder> {
    private Context context;
    private ArrayList<GoodListBean> lists;

    public ScreenGoodAdapter(Context context, ArrayList<GoodListBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(ScreenGoodViewHolder holder, int position, List<Object> payloads) {
        GoodListBean bean = lists.get(position);
        // 两列网格：偶数位置在左列，外侧 5dp、中间 2dp；复用的条目可能换列，所以两边都重设
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Example: position 0 gets left 5dp and right 2dp, and position 3 gets left 2dp and right
        // 5dp. The cast assumes the item's params come from a RecyclerView.
        layoutParams.leftMargin = DisplayUtil.dip2px(context, position % 2 == 0 ? 5 : 2);
        layoutParams.rightMargin = DisplayUtil.dip2px(context, position % 2 == 0 ? 2 : 5);
        // Setting the params back makes the new margins take effect on the next layout.
        holder.itemView.setLayoutParams(layoutParams);

        ImageLoadUtil.loadImage(holder.ivImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
        // A null name becomes an empty string, so the tag can still be inserted in front of it.
        StringBuilder sb = new StringBuilder(bean.getGoodsName() == null ? "" : bean.getGoodsName());
        if (TextUtils.equals(bean.getSelfSupport(), "1")) {
            // The tag carries a local drawable id, a text size in px converted from 10sp, padding
            // in px from 3dp and a resolved colour int; insert(0) places it before the name.
            String text = "<textDraw text=\"自营\" imgType=\"local\"  " +
                    "drawRes=\"" + R.drawable.shape_yellow_stoke_smallradius + " \"" +
                    "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                    "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                    "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            sb.insert(0, text);
        }
        HtmlParse.from(context).load(sb.toString()).into(holder.tvGoodName);
        holder.tvGoodPrice.setText("¥" + bean.getGoodsPrice());
        // A null sales volume is shown as 0.
        holder.tvGoodPayCount.setText("销量：" + (bean.getGoodsSalesVolume() == null ? "0" : bean.getGoodsSalesVolume()));
    }

    @Override
    protected ScreenGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guess_like, parent, false);
        return new ScreenGoodViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class ScreenGoodViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_pay_count)
        TextView tvGoodPayCount;

        public ScreenGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
