/*
 * Shows supplier search results as grid items: each SupplierBean fills one holder's logo, goods
 * image, name, two optional labels and area line. Holders are created by inflating the item layout
 * and binding their views in the holder constructor. The row count is read from the list passed
 * in, which the adapter keeps by reference, so the owner changes rows by editing that list and
 * then notifying.
 */
package cn.fennevel.jkstore.ui.search.searchstore;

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
import cn.fennevel.jkstore.network.domain.SupplierBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreAdapter extends MyListenerAdapter<SearchStoreAdapter.SpecialRecommendViewHolder> {

    private Context context;
    private ArrayList<SupplierBean> list;

    public SearchStoreAdapter(Context context, ArrayList<SupplierBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convertData(SpecialRecommendViewHolder holder, int position, List<Object> payloads) {
        SupplierBean bean = list.get(position);
        ImageLoadUtil.ImageLoadConfig config;

        // Holders are reused, so both branches must set visibility or a row could show a label
        // left from an earlier bean; INVISIBLE keeps the label's space in the layout.
        if (!TextUtils.isEmpty(bean.getBrandLabelOne())) {
            holder.tvLabelOne.setText(bean.getBrandLabelOne());
            holder.tvLabelOne.setVisibility(View.VISIBLE);
        } else {
            holder.tvLabelOne.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getBrandLabelTwo())) {
            holder.tvLabelTwo.setText(bean.getBrandLabelTwo());
            holder.tvLabelTwo.setVisibility(View.VISIBLE);
        } else {
            holder.tvLabelTwo.setVisibility(View.INVISIBLE);
        }

        // Only the exact string "1" counts as self-supported and gets colour cl_d51422; null or
        // any other value gets cl_333333.
        if (TextUtils.equals(bean.getIsSelfSupport(), "1")) {
            holder.tvStoreName.setTextColor(ContextCompat.getColor(context, R.color.cl_d51422));
        } else {
            holder.tvStoreName.setTextColor(ContextCompat.getColor(context, R.color.cl_333333));
        }

        // One config with load type 2 serves both images, and each image path goes through
        // DomainHelper.getAbstractUrl first.
        config = ImageLoadUtil.getDefaultConfig().setLoadType(2);
        ImageLoadUtil.loadImage(config, holder.ivStoreLogo, DomainHelper.getAbstractUrl(bean.getBrandImage()));
        ImageLoadUtil.loadImage(config, holder.ivStoreGoodImg, DomainHelper.getAbstractUrl(bean.getBrandGoodsImage()));
        holder.tvStoreName.setText(bean.getBrandName());
        String area = bean.getBrandRegional().trim();
        // Every 市 character is removed before comparing, so region 广东 with city 广州市 gives 广东•广州,
        // and region 北京 with city 北京市 gives just 北京 because the stripped city equals the region.
        String city = bean.getBrandCity().replaceAll("[市]", "").trim();
        // For 吉林 the suffix is put back, so region 吉林 with city 吉林市 gives 吉林•吉林市 instead of
        // collapsing to one name.
        if (TextUtils.equals("吉林",city)){
            area=area+ "•" +city+"市";
        }else if (!TextUtils.isEmpty(city)&&!TextUtils.equals(area,city)){
            area=area+ "•" +city;
        }
        holder.tvStoreArea.setText(area);
    }

    @Override
    protected SpecialRecommendViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_search_store_list, parent, false);
        return new SpecialRecommendViewHolder(v);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }

    public class SpecialRecommendViewHolder extends ListenerViewHolder {
        @BindView(R.id.iv_store_logo)
        ImageView ivStoreLogo;
        @BindView(R.id.iv_store_good_img)
        ImageView ivStoreGoodImg;
        @BindView(R.id.tv_store_area)
        TextView tvStoreArea;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.label_1)
        TextView tvLabelOne;
        @BindView(R.id.label_2)
        TextView tvLabelTwo;

        public SpecialRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
