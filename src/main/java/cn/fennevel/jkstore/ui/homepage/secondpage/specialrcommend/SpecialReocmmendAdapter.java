/*
 * Shows SupplierBean entries as cards through MyListenerAdapter. The base class gets holders from
 * onCreateListenerDataViewHolder, fills them in convertData and sizes the list with getDataCount;
 * each holder binds its views when it is built. The adapter keeps the caller's list object rather
 * than a copy, so the caller can change that list and then notify the adapter.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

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
import cn.fennevel.jkstore.network.domain.SupplierBean;

import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpecialReocmmendAdapter extends MyListenerAdapter<SpecialReocmmendAdapter.SpecialRecommendViewHolder> {

    private Context context;
    /**
     * The same list object passed to the constructor. Items are read at bind time, and the item
     * count is its size.
     */
    private ArrayList<SupplierBean> list;

    public SpecialReocmmendAdapter(Context context, ArrayList<SupplierBean> specialRecommendList) {
        this.context = context;
        list = specialRecommendList;
    }

    @Override
    protected SpecialRecommendViewHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the parent's layout params apply, but not attached to it,
        // since the list attaches item views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_special_recommend, parent, false);
        SpecialRecommendViewHolder viewHolder = new SpecialRecommendViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void convertData(SpecialRecommendViewHolder holder, int position, List<Object> payloads) {
        SupplierBean supplierBean = list.get(position);
        // An empty or null label is hidden with INVISIBLE, not GONE, so it keeps its space and the
        // cards stay aligned.
        if (!TextUtils.isEmpty(supplierBean.getBrandLabelOne())) {
            holder.tvLabelOne.setText(supplierBean.getBrandLabelOne());
            holder.tvLabelOne.setVisibility(View.VISIBLE);
        } else {
            holder.tvLabelOne.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(supplierBean.getBrandLabelTwo())) {
            holder.tvLabelTwo.setText(supplierBean.getBrandLabelTwo());
            holder.tvLabelTwo.setVisibility(View.VISIBLE);
        } else {
            holder.tvLabelTwo.setVisibility(View.INVISIBLE);
        }

        // One config with load type 2 serves both images; each image path goes through
        // DomainHelper.getAbstractUrl before loading.
        ImageLoadUtil.ImageLoadConfig imageLoadConfig = ImageLoadUtil.getDefaultConfig().setLoadType(2);
        ImageLoadUtil.loadImage(imageLoadConfig, holder.ivStoreLogo, DomainHelper.getAbstractUrl(supplierBean.getBrandImage()));
        ImageLoadUtil.loadImage(imageLoadConfig, holder.ivStoreGoodImg, DomainHelper.getAbstractUrl(supplierBean.getBrandGoodsImage()));

        holder.tvStoreName.setText(supplierBean.getBrandName());

        // trim and replaceAll are called directly on the region and city, so both getters must
        // return non-null strings here.
        String s = supplierBean.getBrandRegional().trim();
        // Every character in the bracket class is removed from the city before it is compared with
        // the region.
        String area = supplierBean.getBrandCity().replaceAll("[\u5e02]", "").trim();
        // Builds the area text: region "A" with city "B" gives "A•B"; city "A" or an empty city
        // gives just "A". For the one city literal tested here, the literal suffix is appended
        // again after the separator.
        if (TextUtils.equals("吉林", area)) {
            s += "•" + area + "市";
        } else if (!TextUtils.isEmpty(area) && !TextUtils.equals(s, area)) {
            s += "•" + area;
        }

        holder.tvStoreArea.setText(s);
    }

    @Override
    protected int getDataCount() {
        return list.size();
    }


    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they must not be private.
     */
    public class SpecialRecommendViewHolder extends MyListenerAdapter.ListenerViewHolder {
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
