/*
 * Binds SimilarBean rows into item_similar views. The name is built as markup: for self-run goods
 * an inline textDraw tag is put in front of it, carrying the local badge drawable, text size,
 * padding and color. HtmlParse then renders the whole string into the name view. The price is set
 * as plain text.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import cn.fennevel.jkstore.network.domain.SimilarBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 相似宝贝列表：商品图、名称（自营商品带“自营”标）、价格；点击由 SimilarActivity 打开商品详情。
 */
public class SimilarAdapter extends MyListenerAdapter<SimilarAdapter.SimilarHolder> {
    private Context context;
    private List<SimilarBean> lists;

    public SimilarAdapter(Context context, List<SimilarBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected SimilarHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_similar, parent, false);
        return new SimilarHolder(view);
    }

    @Override
    protected void convertData(SimilarHolder holder, int position, List<Object> payloads) {
        SimilarBean bean = lists.get(position);
        ImageLoadUtil.loadImage(holder.ivGood, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
        // A null name becomes an empty string, so the badge can still render on its own.
        StringBuilder allText = new StringBuilder(bean.getGoodsName() == null ? "" : bean.getGoodsName());
        // Only the exact string "1" marks a self-run item; TextUtils.equals also copes with a null
        // flag.
        if (TextUtils.equals(bean.getSelfSupport(), "1")) {
            // Every attribute value is a number written into the tag: the drawable resource ID,
            // 10sp and 3dp converted to pixels for this screen, and the resolved color int. The
            // units are settled here because HtmlParse receives only the string.
            String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"" + R.drawable.icon_self_management + " \"" +
                    "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                    "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                    "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
            // Inserted at index 0 so the badge comes before the name; the space after the closing
            // tag separates the badge from the name.
            allText.insert(0, textDraw);
        }
        // HtmlParse parses the built string and sets the rendered result on the name view.
        HtmlParse.from(context).load(allText.toString()).into(holder.tvGoodName);
        holder.tvGoodPrice.setText("¥" + bean.getGoodsPrice());
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class SimilarHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;

        SimilarHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
