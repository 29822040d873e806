/*
 * Lists recommended goods, one row each, from a list the caller owns. The base adapter gets the
 * count from getDataCount and new rows from onCreateListenerDataViewHolder. It fills rows through
 * convertData, which hands the list and the position to the holder. bindView loads the image,
 * writes the name with an optional tag through HtmlParse, and shows the price and sales volume.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails;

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
import cn.fennevel.jkstore.network.domain.orderdetail.MayLikeArrayBean;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.List;

public class GuessLikeAdapter extends MyListenerAdapter<GuessLikeAdapter.GuessLikeHolder> {
    private List<MayLikeArrayBean> lists;
    private Context context;

    public GuessLikeAdapter(Context context, List<MayLikeArrayBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    protected void convertData(GuessLikeHolder holder, int position, List<Object> payloads) {
        holder.bindView(lists,position,payloads);
    }

    @Override
    protected GuessLikeHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_guess_like,parent,false);
        return new GuessLikeHolder(view);
    }

    @Override
    protected int getDataCount() {
        // The caller's list is read directly and must not be null.
        return lists.size();
    }

    public class GuessLikeHolder extends ListenerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_pay_count)
        TextView tvGoodPayCount;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            // Binding fills the four annotated fields, so these ids must exist in the row layout.
            ButterKnife.bind(this,itemView);
        }

        public void bindView(List<MayLikeArrayBean> lists, int position, List<Object> payloads) {
            // A null goods name would throw once it seeds the StringBuilder below.
            MayLikeArrayBean mayLikeArrayBean = lists.get(position);
            ImageLoadUtil.loadImage(ivImg, DomainHelper.getAbstractUrl(mayLikeArrayBean.getGoodsImage()));
            tvGoodName.setText(mayLikeArrayBean.getGoodsName());

            // self-operated goods get a tag drawn in front of the name
            StringBuilder allText = new StringBuilder(mayLikeArrayBean.getGoodsName());
            // Only a flag equal to "1" adds the tag; null or any other value leaves the plain
            // name. For example, the name "B" with a flag of "1" gives the textDraw tag, a space,
            // then "B".
            if (TextUtils.equals(mayLikeArrayBean.getSelfSupport(), "1")) {
                String textDraw = "<textDraw" +
                        " text=\"自营\"" +
                        " imgType=\"local\" " +
                        " drawRes=\"2130838093 \"" +
                        "textSize=\"" + DisplayUtil.sp2px(context, 10) + " \"" +
                        "padding=\"" + DisplayUtil.dip2px(context, 3) + " \"" +
                        "color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"" +
                        "></textDraw> ";
                allText.insert(0, textDraw);
            }

            HtmlParse.from(context)
                    .load(allText.toString())
                    .into(tvGoodName);
            // The price gets a leading ¥ and the sales volume follows a 销量 label, each shown as
            // the bean returns it.
            tvGoodPrice.setText("¥" + mayLikeArrayBean.getGoodsPrice());
            tvGoodPayCount.setText("销量：" + mayLikeArrayBean.getGoodsSalesVolume());

        }
    }
}
