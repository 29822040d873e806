/*
 * Binds each EvaluateBean in the activity's list to an item_my_appraise row with image, name,
 * price and a review block. The review block depends on whether the item has a comment ID. The
 * adapter only renders; the activity attaches the click listener and reads the same list by
 * position.
 */
package cn.fennevel.jkstore.ui.personalcenter.appraise;

import android.content.Context;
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
import cn.fennevel.jkstore.network.domain.EvaluateBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

/**
 * 评价中心的商品：商品图、名称、价格；未评价的显示“评价”，已评价的显示评价内容和“追加评价”/“查看评价”。
 */
public class AppraiseAdapter extends MyListenerAdapter<AppraiseAdapter.AppraiseHolder> {
    private Context context;
    /**
     * The activity's own list, not a copy: the activity refills it and calls notifyDataSetChanged.
     */
    private List<EvaluateBean> lists;

    public AppraiseAdapter(Context context, List<EvaluateBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected AppraiseHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_appraise, parent, false);
        return new AppraiseHolder(view);
    }

    @Override
    protected void convertData(AppraiseHolder holder, int position, List<Object> payloads) {
        EvaluateBean bean = lists.get(position);
        // The stored image path is turned into a loadable address by DomainHelper.getAbstractUrl
        // before loading.
        ImageLoadUtil.loadImage(holder.ivGood, DomainHelper.getAbstractUrl(bean.getGoodsImage()));
        holder.tvGoodName.setText(bean.getGoodsName());
        // The price is shown exactly as the bean holds it, with the yuan sign in front and no
        // number formatting.
        holder.tvGoodPrice.setText("¥" + bean.getGoodsPrice());
        // Both branches set the content view's visibility and the button text, so a recycled row
        // never keeps the state of the item it showed before.
        if (TextUtils.isEmpty(bean.getCommentId())) {
            holder.tvAppraiseContent.setVisibility(View.GONE);
            holder.tvAppraiseBtn.setText("评价");
        } else {
            holder.tvAppraiseContent.setVisibility(View.VISIBLE);
            holder.tvAppraiseContent.setText(bean.getEvaluateContent());
            // Three states: no comment gives "评价"; a comment with no follow-up gives "追加评价"; a
            // comment with a follow-up gives "查看评价".
            holder.tvAppraiseBtn.setText(TextUtils.isEmpty(bean.getAddEvaluateContent()) ? "追加评价" : "查看评价");
        }
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    class AppraiseHolder extends ListenerViewHolder {
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_appraise_content)
        TextView tvAppraiseContent;
        @BindView(R.id.tv_appraise_btn)
        TextView tvAppraiseBtn;

        AppraiseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
