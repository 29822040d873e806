/*
 * Shows the recommended shops after a payment as grid cards. The adapter keeps the caller's list
 * by reference, so the caller changes that list and notifies instead of passing a new one. Each
 * card is inflated from one layout and filled by its holder's bindView. bindView loads two images,
 * sets the name and labels, turns region codes into a place name, and sets side margins by column.
 * Province and city tables are parsed once per holder, on first use, and searched linearly.
 */
package cn.fennevel.jkstore.ui.pay.paysuccess;

import android.content.Context;
import android.os.Build;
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
import cn.fennevel.jkstore.network.domain.PaySuccessRecomendBean;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.City;
import cn.fennevel.jkstore.util.addressutil.Province;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功之后的推荐商家列表适配器
 */

public class GuessLikeAdapter extends MyListenerAdapter<GuessLikeAdapter.GuessLikeHolder> {


    private Context context;
    private List<PaySuccessRecomendBean> lists;

    /**
     * The list is stored, not copied, so changes the caller makes later appear after a notify
     * call.
     */
    public GuessLikeAdapter(Context context, List<PaySuccessRecomendBean> guessLikes) {
        this.context = context;
        this.lists = guessLikes;
    }

    @Override
    protected void convertData(GuessLikeHolder holder, int position, List<Object> payloads) {
        // payloads is passed on but bindView does not read it, so a partial rebind redraws the
        // whole card.
        holder.bindView(lists, position, payloads);

    }

    @Override
    protected GuessLikeHolder onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_special, parent, false);
        return new GuessLikeHolder(view);
    }

    @Override
    protected int getDataCount() {
        return lists.size();
    }

    public class GuessLikeHolder extends ListenerViewHolder {
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.label_1)
        TextView label1;
        @BindView(R.id.label_2)
        TextView label2;
        @BindView(R.id.label_area)
         TextView labelArea;
        @BindView(R.id.iv_good_img)
        ImageView ivImg;
        private int mPosition;

        public GuessLikeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        }


        /**
         * 根据省的编码获取省的名字
         */
        protected String getNameByProvinceCode(String code) {
            // The province table is parsed on first use and then reused by this holder. A null or
            // unknown code falls through the loop and returns null.
            if (provinces == null) {
                provinces = AddressParse.parseProvince(context);
            }
            for (Province p : provinces) {
                if (TextUtils.equals(code, p.getRegion_id())) {
                    return p.getName();
                }
            }
            return null;
        }

        private ArrayList<Province> provinces;

        public void bindView(List<PaySuccessRecomendBean> lists, int position, List<Object> payloads) {
            mPosition=position;

            PaySuccessRecomendBean bean = lists.get(position);

            ImageLoadUtil.loadImage(ivTitle, DomainHelper.getAbstractUrl(bean.getBrandImage()));
            ImageLoadUtil.ImageLoadConfig imageLoadConfig = ImageLoadUtil.getDefaultConfig();
            ImageLoadUtil.loadImage(imageLoadConfig, ivImg, DomainHelper.getAbstractUrl(bean.getBrandGoodsImage()));

            tvTitle.setText(bean.getBrandName());
            label1.setText(bean.getBrandLabel1());

            // When the second label is non-empty it replaces the text just set on label1 and shows
            // it. Otherwise label1 goes INVISIBLE, which keeps its space so the row does not
            // shift.
            if(!TextUtils.isEmpty(bean.getBrandLabelTwo())) {
                label1.setText(bean.getBrandLabelTwo());
                label1.setVisibility(View.VISIBLE);
            }else {
                label1.setVisibility(View.INVISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getBrandLabelOne())){
                label2.setText(bean.getBrandLabelOne());
                label2.setVisibility(View.VISIBLE);
            }else{
                label2.setVisibility(View.INVISIBLE);
            }

            // Example: province 浙江 with city 杭州市 gives 浙江•杭州. If the city name is null or empty,
            // or equals the province once 市 is stripped, only the province shows. Without a region
            // code the fallback text 看一看 is shown.
            if(!TextUtils.isEmpty(bean.getBrandRegional())){
                String provinceName = getNameByProvinceCode(bean.getBrandRegional());
                // An unknown province code becomes an empty string rather than null, so the text
                // built below never contains "null".
                provinceName = provinceName == null ? "" : provinceName.trim();
                String cityName = getNameByCityCode(bean.getBrandCity());
                if (cityName != null) {
                    cityName = cityName.replace("市", "").trim();
                }

                String area = "";
                if (!TextUtils.isEmpty(cityName) && !TextUtils.equals(provinceName, cityName)) {
                    area = provinceName.trim() + "•" + cityName.trim();
                } else {
                    area = provinceName.trim();
                }
                labelArea.setText(area);
            }else{
                labelArea.setText("看一看");
            }

            if (Build.VERSION.SDK_INT >= 19) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                // Even positions fall in the left column of the activity's two-column grid, so
                // they get the wider margin on the outer left. For example, position 4 gets 5dp
                // left and 2dp right, and position 5 gets 2dp left and 5dp right.
                if (position % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 2);
                } else {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 2);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }
                // Setting the params back requests a new layout, so the changed margins take
                // effect.
                itemView.setLayoutParams(layoutParams);
            } else {
                // Below API 19 the inner margins are 0 instead of 2dp, while the outer edges still
                // get 5dp.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                if (position % 2 == 0) {
                    layoutParams.leftMargin = DisplayUtil.dip2px(context, 5);
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 0);
                } else {
                    layoutParams.leftMargin = 0;
                    layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
                }
                itemView.setLayoutParams(layoutParams);
            }

        }


        protected String getNameByCityCode(String cityCode) {
            // The city table uses the same per-holder caching as provinces: all cities are parsed
            // once, then scanned for a matching region id.
            if (cities == null) {
                cities = AddressParse.getAllCities(context);
            }

            for (City city : cities) {
                if (TextUtils.equals(cityCode, city.getRegion_id())) {
                    return city.getName();
                }
            }
            return null;
        }

        private ArrayList<City> cities;


    }
}
