/*
 * Turns a list of collected goods into rows of a RecyclerView. MyListenerAdapter creates each row
 * through onCreateListenerDataViewHolder, sizes the list through getDataCount and binds a row by
 * handing the whole list and the position to the row holder's bindViewHolder. The inner holder
 * also reads the adapter's list and context when its button is pressed. The list is kept by
 * reference, so the caller changes it and then notifies the adapter.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.collectionlist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CollectGoodsArrayBean;
import cn.fennevel.jkstore.network.domain.SimilarGoodsBean;
import cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar.SimilarActivity;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionListAdapter extends MyListenerAdapter<CollectionListAdapter.CollectionListViewHolder> {

    /**
     * Held by reference; the caller fills it and calls notifyDataSetChanged, and both getDataCount
     * and the button click read it directly.
     */
    private ArrayList<CollectGoodsArrayBean> datas;
    private Context context;

    public CollectionListAdapter(Context context, ArrayList<CollectGoodsArrayBean> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected void convertData(CollectionListViewHolder holder, int position, List payloads) {
        // Payloads are passed on but bindViewHolder does not use them, so every bind redraws the
        // whole row.
        holder.bindViewHolder(datas, position, payloads);
    }

    @Override
    protected CollectionListViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_collection_listitem, parent, false);
        return new CollectionListViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    public class CollectionListViewHolder extends ListenerViewHolder {

        ImageView ivGood;
        TextView tvGoodTitle;
        TextView tvConcernNumber;
        Button btnGo;
        View line;

        /**
         * Position of the latest bind; the button click looks up the item at this index, so a
         * recycled holder opens the item it currently shows.
         */
        private int position;

        public CollectionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);

            ivGood = (ImageView) itemView.findViewById(R.id.iv_good);
            tvGoodTitle = (TextView) itemView.findViewById(R.id.tv_good_title);
            tvConcernNumber = (TextView) itemView.findViewById(R.id.tv_concern_number);
            btnGo = (Button) itemView.findViewById(R.id.btn_go);
            line = itemView.findViewById(R.id.id_line);

            // Registered once per holder, not on each bind; it reads position at click time
            // instead of capturing it here.
            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SimilarActivity.startActivity(context,datas.get(position));
                }
            });
        }

        public void bindViewHolder(List<CollectGoodsArrayBean> data, int position, List<Object> payloads) {
            this.position = position;
            // The divider is hidden on the last row only; with 3 items, position 2 hides it while
            // 0 and 1 show it. Both branches are needed because recycled holders keep their old
            // visibility.
            if (position == data.size() - 1) {
                line.setVisibility(View.INVISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
            }
            CollectGoodsArrayBean collectGoodsArrayBean = data.get(position);
            ImageLoadUtil.loadImage(ivGood, DomainHelper.getAbstractUrl(collectGoodsArrayBean.getGoodsImage()));

            // The goods name is the base text; the badge markup is put in front of it only when
            // getSelfSupport equals "1", and a null value counts as not equal.
            StringBuilder allText = new StringBuilder(collectGoodsArrayBean.getGoodsName());
            if (TextUtils.equals(collectGoodsArrayBean.getSelfSupport(), "1")) {
                // Prefix the title with a "self-operated" badge tag for HtmlParse
                String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"2130838093 \"" + "textSize"
                        + "=\"" + DisplayUtil.sp2px(context, 10.0F) + " \"" + "padding" + "=\"" + DisplayUtil.dip2px(context, 3.0F) + " \"" + "color" +
                        "=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " \"></textDraw> ";
                allText.insert(0, textDraw);
            }
            // The combined markup, badge tag plus name, is parsed by HtmlParse into the title
            // view.
            HtmlParse.from(context).load(allText.toString()).into(tvGoodTitle);
            // Shows the concern count followed by the suffix "人收藏".
            tvConcernNumber.setText(collectGoodsArrayBean.getConcernNumber() + "人收藏");
        }
    }
}
