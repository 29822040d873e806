/*
 * Shows a list of project goods as rows, each with a thumbnail, a title, a sales count and a
 * price. The adapter keeps the caller's list by reference, so getDataCount and every bind read
 * whatever that list holds at the time. The base adapter asks for a holder through
 * onCreateListenerDataViewHolder and routes binds to convertData, which hands off to the holder's
 * bindView.
 */
package cn.fennevel.jkstore.ui.subject.projectdetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ProjectGoodsBean;
import cn.fennevel.jkstore.util.PriceUtils;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProjectGoodAdapter extends MyListenerAdapter<ProjectGoodAdapter.ProjectGoodViewHolder> {
    private Context      context;
    private ArrayList<ProjectGoodsBean> list;

    public ProjectGoodAdapter(Context context, ArrayList<ProjectGoodsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(ProjectGoodViewHolder holder, int position, List<Object> payloads) {
        // All per-row work lives in the holder, which reads the outer list directly.
        holder.bindView(position,payloads);
    }

    @Override
    protected ProjectGoodViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false resolves the row's layout
        // parameters against the parent and leaves attaching the row to the recycler.
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular,parent,false);
        return new ProjectGoodViewHolder(view);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class ProjectGoodViewHolder extends ListenerViewHolder {
        int                 position;
        @BindView(R.id.iv_good)    ImageView ivGood;
        @BindView(R.id.tv_good_title) TextView  tvGoodTitle;
        @BindView(R.id.tv_good_content) TextView  tvGoodContent;
        @BindView(R.id.tv_good_price)     TextView  tvGoodPrice;
        @BindView(R.id.btn_go)     Button    btnGo;
        public ProjectGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void bindView(int position, List<Object> payloads) {
            // Stored so the holder keeps the row it last showed.
            this.position = position;

            ProjectGoodsBean good = list.get(position);
            ImageLoadUtil.loadImage(ivGood, DomainHelper.getAbstractUrl(good.getGoodsThumb()));
            // The goods name must not be null, since the StringBuilder constructor rejects null.
            StringBuilder title=new StringBuilder(good.getGoodsName());
            // TextUtils.equals tolerates a null flag, so only goods whose flag is exactly "1" get
            // the badge prepended.
            if (TextUtils.equals(good.getSelfSupport(),"1")) {
                // Text size and padding are converted to pixels and the color is resolved to an
                // int here, so the markup carries final numbers rather than resource references.
                String str = "<textDraw text=\"" + "自营" + "\" imgType=\"" + "local" + "\"  drawRes=\"" + "2130838093" + " "
                        + "\"textSize=\"" + DisplayUtil.sp2px(context, 10) + " "
                        + "\"padding=\"" + DisplayUtil.dip2px(context, 3) + " "
                        + "\"color=\"" + ContextCompat.getColor(context, R.color.cl_d51422) + " "
                        + "\"></textDraw> ";
                title.insert(0,str);
            }
            // The title goes through HtmlParse rather than setText so the inserted tag is rendered
            // instead of shown as plain text.
            HtmlParse.from(context).load(title.toString()).into(tvGoodTitle);

            tvGoodContent.setText(list.get(position).getSalesVolume() + "人已购");
            PriceUtils.setPriceText(tvGoodPrice, list.get(position).getGoodsPrice());
        }
    }
}
