/*
 * Binds one classified goods item on the home page. It picks the bean at groupPosition and
 * childPosition, loads the store logo and goods image, fills name, price, address and sales text,
 * and sets side margins by position. Clicks report code 200 with the holder's current positions.
 * Each optional view is shown or hidden on every bind, so a recycled holder keeps nothing from its
 * last item.
 */
package cn.fennevel.jkstore.ui.homepage.viewholder2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.HomePageBean1;
import cn.fennevel.jkstore.network.domain.HomePageClassifyGoodBean;
import cn.fennevel.jkstore.ui.homepage.HomePageAdapter;
import cn.fennevel.jkstore.util.BackGroundDrawSpanner;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassifyViewHolder extends HomePageAdapter.HomePageViewHolder {

    @BindView(R.id.iv_store_logo) ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name) TextView tvStoreName;
    @BindView(R.id.iv_img) ImageView ivImg;
    @BindView(R.id.tv_good_name) TextView tvGoodName;
    @BindView(R.id.tv_good_price) TextView tvGoodPrice;
    @BindView(R.id.tv_good_market_price) TextView tvGoodMarketPrice;
    @BindView(R.id.ll_one) LinearLayout llOne;
    @BindView(R.id.tv_good_address) TextView tvGoodAddress;
    @BindView(R.id.tv_good_sale) TextView tvGoodSale;

    public ClassifyViewHolder(Context context, View itemView) {
        super(context, itemView);

        // Set once here because it is the same for every item this holder binds.
        tvGoodMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 为原价添加删除線

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // groupPosition and childPosition are read when the click happens, so they name
                // whichever item was bound last; nothing is sent when no listener is set.
                if (getOnItemViewDoClickListener() != null) {
                    getOnItemViewDoClickListener().onItemViewClick(200, groupPosition, childPosition);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ArrayList<HomePageBean1> data, int groupPosition, int childPosition, List<Object> payloads) {


        ImageLoadUtil.ImageLoadConfig imageLoadConfig = ImageLoadUtil.getDefaultConfig();

        // groupPosition selects the home page section and childPosition the goods item inside its
        // classify array.
        final HomePageClassifyGoodBean bean = data.get(groupPosition).getClassifyGoodArray().get(childPosition);
        imageLoadConfig.setLoadType(2);
        ImageLoadUtil.loadImage(imageLoadConfig, ivStoreLogo, DomainHelper.getAbstractUrl(bean.getStoreLogo()));
        ImageLoadUtil.loadImage(imageLoadConfig, ivImg, DomainHelper.getAbstractUrl(bean.getGoodsImage()));

        // A null store name hides the logo and clears the name view.
        if(bean.getStoreName()!=null){
            ivStoreLogo.setVisibility(View.VISIBLE);
            tvStoreName.setText(bean.getStoreName());
        }else {
            ivStoreLogo.setVisibility(View.GONE);
            tvStoreName.setText("");
        }
        // Every 市 in the city is removed before comparing. Province 广东 with city 广州市 gives 广东•广州,
        // while 北京 with 北京市 gives just 北京 because the stripped city equals the province.
        if(!TextUtils.isEmpty(bean.getGoodsProvince())){
            tvGoodAddress.setVisibility(View.VISIBLE);
            String itemProvince = bean.getGoodsProvince().trim();
            String itemCity = bean.getGoodsCity();
            if (itemCity != null) {
                itemCity = itemCity.replace("市", "").trim(); // 获取城市
            }
            if (!TextUtils.isEmpty(itemCity) && !TextUtils.equals(itemProvince,itemCity)) {
                tvGoodAddress.setText(itemProvince.trim()+"•"+itemCity.trim());
            } else {
                tvGoodAddress.setText(itemProvince.trim());
            }
        }else {
            tvGoodAddress.setVisibility(View.GONE);
        }

        // A non-empty count such as 120 shows as 销量:120件.
        if(!TextUtils.isEmpty(bean.getBuy_count())){
            tvGoodSale.setText("销量:"+bean.getBuy_count()+"件");
            tvGoodSale.setVisibility(View.VISIBLE);
        }else {
            tvGoodSale.setVisibility(View.GONE);
        }


        // Only selfSupport equal to "1" gets the prefix. The span covers indices 0 to 2, the two
        // label characters, leaving the space and the name unstyled.
        if (TextUtils.equals(bean.getSelfSupport(), "1")) {
            SpannableString spannedString = new SpannableString("自营 " + bean.getGoodsName());
            Drawable mDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_80_non_1_d51422);
            int textColor = ContextCompat.getColor(getContext(), R.color.cl_d51422);
            BackGroundDrawSpanner span = new BackGroundDrawSpanner(mDrawable, textColor, DisplayUtil.sp2px(getContext(), 10), DisplayUtil.dip2px(getContext(), 3));
            spannedString.setSpan(span, 0, "自营".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvGoodName.setText(spannedString);
        } else {
            tvGoodName.setText(bean.getGoodsName());
        }

        tvGoodPrice.setText("¥"+bean.getGoodShopPrice());

        if (!TextUtils.isEmpty(bean.getGoodMarketPrice())) {
            tvGoodMarketPrice.setText("¥"+bean.getGoodMarketPrice());
            tvGoodMarketPrice.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the market price's space so the row layout stays
            // the same between items.
            tvGoodMarketPrice.setVisibility(View.INVISIBLE);
        }

        // Margins alternate by childPosition parity: even items get 5dp left and 2dp right, odd
        // items 2dp left and 5dp right, so childPosition 3 gets 2dp and 5dp. Both margins are
        // written each time, resetting values a recycled holder carried over.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (childPosition % 2 == 0) {
                mlp.leftMargin = DisplayUtil.dip2px(getContext(), 5);
                mlp.rightMargin = DisplayUtil.dip2px(getContext(), 2);
            } else {
                mlp.leftMargin = DisplayUtil.dip2px(getContext(), 2);
                mlp.rightMargin = DisplayUtil.dip2px(getContext(), 5);
            }
            itemView.setLayoutParams(mlp);
        } else {// 低版本
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (childPosition % 2 == 0) {
                mlp.leftMargin = DisplayUtil.dip2px(getContext(), 5);
                mlp.rightMargin = DisplayUtil.dip2px(getContext(), 0);
            } else {
                mlp.leftMargin = 0;
                mlp.rightMargin = DisplayUtil.dip2px(getContext(), 5);
            }
            itemView.setLayoutParams(mlp);
        }
    }
}
