/*
 * A bottom-popup style view that lets the user pick one value in each specification group of a
 * good, then works out the unit price, stock and total for the chosen combination. A click on a
 * value marks it checked in its group and asks the server which values in the other groups can
 * still go with it; updateAttr applies that answer. Once every group has a checked value,
 * updateAttr sums the prices and getArrInfo fetches the product id and stock. The quantity footer
 * keeps goodCount within stock and any purchase limit. setData relies on setUpView having already
 * created lists, specAdapter and the footer views, and callers should call checkData() before
 * reading the getters.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import cn.fennevel.jkstore.network.domain.ActiveBean;
import cn.fennevel.jkstore.network.domain.ImgBean;
import cn.fennevel.jkstore.network.request.CheckSpecificationRequest;
import cn.fennevel.jkstore.network.request.GetSpecInfoRequest;
import cn.fennevel.jkstore.network.response.CheckSpecificationResponse;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodSpecResponse;
import cn.fennevel.jkstore.network.response.GetSpecInfoResponse;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;
import cn.fennevel.jkstore.network.response.GoodAttrCatBean;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GoodSpecPop extends BasePop<GetGoodSpecResponse> implements View.OnClickListener {

    @BindView(R.id.iv_good_img)
    ImageView ivGoodImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_choosed_spec)
    TextView tvChoosedSpec;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;

    /**
     * Same list instance handed to the adapter, so setData clears and refills it in place and then
     * notifies the adapter rather than replacing it.
     */
    private ArrayList<GoodAttrCatBean> lists;
    private ChooseSpecAdapter specAdapter;

    private String goodId;
    /**
     * Rebuilt by initCheckBean from the checked flags, in group order; getCheckAttr hands out this
     * same list.
     */
    private ArrayList<GoodAttrArrBean> checkBeans = new ArrayList<>();
    /**
     * Upper bound for goodCount: set from the detail stock, replaced by activity stock when
     * present, then by the stock of the chosen combination.
     */
    private int goodStock;
    /**
     * Group of the last clicked value; updateAttr leaves that group's checkable flags untouched so
     * its own values stay selectable.
     */
    private String checkAttrCatId;
    /**
     * Unit price: the base goodPrice until every group is chosen, then goodPrice plus each chosen
     * value's price delta, rounded to 2 places.
     */
    private double productPrice;
    private String goodPrice;

    private double allPrice;
    private String productId;
    /**
     * -1 means no purchase limit; set only from an activity whose isBuy is "0" and whose max count
     * parses as an int.
     */
    private int goodMaxCount = -1;

    private Button btnAdd;
    private Button btnSub;
    /**
     * Starts at 1; becomes 0 when stock is 0, which checkData rejects.
     */
    private int goodCount = 1;

    private TextView tvGoodCount;

    @Override
    protected View getView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.pop_choose_sepc, parent, false);
    }

    @Override
    protected void setUpView() {
        // Binding must come first; rvSpec and the other @BindView fields are null until then.
        ButterKnife.bind(this, getContentView());

        lists = new ArrayList<>();
        specAdapter = new ChooseSpecAdapter(getContext(), lists);
        rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpec.setAdapter(specAdapter);

        specAdapter
                .setOnSpecClickListener(new ChooseSpecAdapter.OnSpecClickListener() {
                    @Override
                    public void onSpecClick(int groupPosition, int childPosition) {
                        // Works like a radio group: values marked not checkable are ignored,
                        // otherwise only the clicked value in its group stays checked.
                        GoodAttrCatBean goodAttrCatBean = lists.get(groupPosition);
                        GoodAttrArrBean goodAttrArrBean = goodAttrCatBean
                                .getArrbeans().get(childPosition);
                        if (!goodAttrArrBean.isCheckAble())
                            return;
                        ArrayList<GoodAttrArrBean> arrbeans = goodAttrCatBean
                                .getArrbeans();
                        for (int i = 0; i < arrbeans.size(); i++) {
                            if (i == childPosition) {
                                arrbeans.get(i).setChecked(true);
                                checkAttrCatId = goodAttrCatBean.getAttr_id();
                                // Async request; its reply arrives later in updateAttr and
                                // restricts the other groups.
                                checkData(arrbeans.get(i).getGoods_attr_id(), arrbeans.get(i).getGoods_id());
                            } else
                                arrbeans.get(i).setChecked(false);
                        }
                        // Redraws the new check state at once, before the server replies.
                        specAdapter.notifyDataSetChanged();
                    }
                });
        // Inflating with rvSpec as parent (not attached) gives the footer RecyclerView layout
        // params, which are margin params, so the cast below holds.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_good_count, rvSpec, false);

        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) footerView.getLayoutParams();
        layoutParams1.leftMargin = DisplayUtil.dip2px(getContext(), 15);
        footerView.setLayoutParams(layoutParams1);
        btnAdd = (Button) footerView.findViewById(R.id.btn_add);
        tvGoodCount = (TextView) footerView.findViewById(R.id.tv_good_count);
        btnSub = (Button) footerView.findViewById(R.id.btn_sub);

        specAdapter.addFooterView(footerView);

        btnAdd.setOnClickListener(this);
        btnSub.setOnClickListener(this);
    }

    /**
     * 请求检查规格成功，更新UI
     */
    private void updateAttr(CheckSpecificationResponse response) {
        // A value in another group stays checkable only if its goods_attr_id is in
        // response.getAttrs(); e.g. attrs ["12","15"] makes value 12 checkable and 13 not.
        for (GoodAttrCatBean bean : lists) {
            if (TextUtils.equals(checkAttrCatId, bean.getAttr_id()))//已选择分类不需要处理
                continue;
            for (GoodAttrArrBean arrBean : bean.getArrbeans()) {
                boolean f = false;
                for (String goodAttrId : response.getAttrs()) {
                    if (TextUtils.equals(goodAttrId, arrBean.getGoods_attr_id())) {
                        f = true;
                        break;
                    }
                }
                if (f)
                    arrBean.setCheckAble(true);
                else
                    arrBean.setCheckAble(false);
            }
        }
        initCheckBean();
        // True only when each group has a checked value, since a click leaves one checked per
        // group.
        if (checkBeans.size() == lists.size()) {
            StringBuilder attrs = new StringBuilder();
            StringBuilder attrsId = new StringBuilder();
            // E.g. goodPrice "99.00" with deltas "5.00" and "0.50" gives 104.5; attrsId becomes
            // "12|15|".
            productPrice = Double.parseDouble(goodPrice);
            for (GoodAttrArrBean arrBean : checkBeans) {
                attrs.append(arrBean.getAttr_value() + ";");
                productPrice += Double.parseDouble(arrBean.getAttr_price());
                attrsId.append(arrBean.getGoods_attr_id() + "|");
            }
            // new BigDecimal(double) takes the exact binary value; HALF_UP to 2 places removes
            // float noise such as 104.50000000000001.
            BigDecimal b = new BigDecimal(productPrice);
            productPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();

            // Drops the trailing ";" and "|"; a value was clicked to get here, so both builders
            // have at least one entry.
            attrs.deleteCharAt(attrs.length() - 1);
            attrsId.deleteCharAt(attrsId.length() - 1);
            tvChoosedSpec.setText("已选:  " + attrs);
            getArrInfo(attrsId.toString());
        }
        specAdapter.notifyDataSetChanged();
    }

    /**
     * Gate for callers before they read the getters: false shows a toast, true with no groups at
     * all lets goods without specifications through.
     */
    public boolean checkData() {
        // goodId stays null until setData has received a specification response.
        if (goodId == null) {
            ToastUtil.showToast(getContext(), "正在获取规格信息，请稍候...");
            return false;
        }
        if (lists.size() == 0)
            return true;
        if (goodCount == 0) {
            ToastUtil.showToast(getContext(), "该规格商品已售空，请选择其他规格");
            return false;
        }
        initCheckBean();
        if (checkBeans.isEmpty()) {
            ToastUtil.showToast(getContext(), "请先选择规格");
            return false;
        } else if (checkBeans.size() != lists.size()) {
            ToastUtil.showToast(getContext(), "请选择完整规格");
            return false;
        } else {
            return true;
        }
    }

    public double getProductPrice() {
        return productPrice;
    }

    /**
     * Collects checked values group by group, so checkBeans matches the display order.
     */
    private void initCheckBean() {
        checkBeans.clear();
        for (GoodAttrCatBean bean : lists) {
            for (GoodAttrArrBean arrBean : bean.getArrbeans()) {
                if (arrBean.getChecked())
                    checkBeans.add(arrBean);
            }
        }
    }

    public double getAllPrice() {
        return allPrice;
    }

    /**
     * Returns the live list; the next initCheckBean call clears and refills it.
     */
    public ArrayList<GoodAttrArrBean> getCheckAttr() {
        return checkBeans;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    protected void setData(GetGoodSpecResponse attrResponse, GetGoodDetailResponse detailResponse) {
        if (attrResponse != null) {
            goodId = String.valueOf(attrResponse.getGoodsId());
            lists.clear();
            lists.addAll(attrResponse.getAttrCat());
            specAdapter.notifyDataSetChanged();
        }
        if (detailResponse != null && (TextUtils.isEmpty(detailResponse.getCanLook()) || TextUtils.equals(detailResponse.getCanLook(), "1"))) {
            ActiveBean active = detailResponse.getActive();
            if (active != null && TextUtils.equals("0", active.getIsBuy())) {
                try {
                    // On a parse failure goodMaxCount keeps its previous value, -1 unless set
                    // earlier.
                    goodMaxCount = Integer.parseInt(active.getMaxCount());
                } catch (Exception e) {
                    Log.w("GoodSpecPop", "活动限限购数量解析输错,可能是没限制，可能是限制数量有问题", e);
                }
            }

            ArrayList<ImgBean> goodsImg = detailResponse.getGoodsImg();
            String img_url = "";
            if (!goodsImg.isEmpty()) {
                img_url = goodsImg.get(0).getImg_url();
            }
            ImageLoadUtil.loadImage(ivGoodImg, DomainHelper.getAbstractUrl(img_url));

            tvPrice.setText("价格:  ¥" + detailResponse.getGoodsPrice());
            tvCount.setText("库存:  " + detailResponse.getGoodsNumber());
            // Stock limit comes from getGoodNum while the label shows getGoodsNumber.
            goodStock = (int) detailResponse.getGoodNum();
            goodPrice = detailResponse.getGoodsPrice();
            // Activity price and stock override the detail values only when non-empty.
            if (detailResponse.getActive() != null) {
                if (!TextUtils.isEmpty(active.getActivePrice())) {
                    goodPrice = active.getActivePrice();
                    tvPrice.setText("¥" + active.getActivePrice());
                }
                if (!TextUtils.isEmpty(active.getActiveStock())) {
                    goodStock = Integer.parseInt(active.getActiveStock());
                    tvCount.setText("库存:  " + goodStock);
                }
            }
            // Clamps the count to stock; stock 0 turns count 1 into 0.
            goodCount = goodCount > goodStock ? goodStock : goodCount;
            tvGoodCount.setText(goodStock == 0 ? "0" : "1");
            // Resets the unit price to the base price; e.g. 1 × 99.0 gives allPrice 99.0.
            productPrice = Double.parseDouble(goodPrice);
            allPrice = goodCount * productPrice;
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancels requests registered under this popup, matching the RequestBuilder(this) used for
        // both requests, so late replies do not update a dismissed view.
        OkHttpManagement.getInstance().cancel(this);
    }

    /**
     * 请求服务器检查规格
     */
    private void checkData(String goodAttrId, String goodId) {
        CheckSpecificationRequest request = new CheckSpecificationRequest();
        request.goodsId = goodId;
        request.goodsAttrId = goodAttrId;
        RequestBuilder builder = new RequestBuilder(this);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, new IJsonResultListener() {
            @Override
            public void onResultFailure(JavaCommonResponse commonResponse) {
                ToastUtil.showToast(getContext(), commonResponse.getErrMsg());

            }

            @Override
            public void onResultSuccess(JavaCommonResponse commonResponse) {
                updateAttr((CheckSpecificationResponse) commonResponse);
            }
        });
    }

    public int getGoodCount() {
        return goodCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                goodCount += 1;
                if (goodCount > goodStock) {
                    goodCount = goodStock;
                    if (goodCount == 0)
                        ToastUtil.showToast(getContext(), "当前规格已售空，请选择其他规格");
                    else
                        ToastUtil.showToast(getContext(), "超出购买限制");
                }
                if (goodMaxCount != -1 && goodCount > goodMaxCount) {
                    ToastUtil.showToast(getContext(), "超出购买限制");
                    goodCount = goodMaxCount;
                }
                tvGoodCount.setText(String.valueOf(goodCount));
                break;
            case R.id.btn_sub:
                goodCount -= 1;
                if (goodCount < 1)
                    goodCount = 1;
                if (goodCount > goodStock)
                    goodCount = goodStock;
                tvGoodCount.setText(String.valueOf(goodCount));
                break;
        }
        // Total is recomputed after either button and rounded to 2 places.
        allPrice = new BigDecimal(productPrice * goodCount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 从服务器获取对应规格信息，规格id排序后用"|"拼接
     */
    private void getArrInfo(String attrsId) {
        // The dialog is dismissed in both callbacks.
        showDialog();

        String[] split = attrsId.split("\\|");
        Arrays.sort(split);
        StringBuffer id = new StringBuffer();
        for (String s : split) {
            id.append(s + "|");
        }
        id.deleteCharAt(id.length() - 1);
        GetSpecInfoRequest specInfoRequest = new GetSpecInfoRequest();
        specInfoRequest.goodsAttrStr = id.toString();
        specInfoRequest.goodsId = goodId;
        RequestBuilder builder = new RequestBuilder(this);
        builder.setRequest(specInfoRequest);
        OkHttpManagement.getInstance().addRequest(builder, new IJsonResultListener() {
            @Override
            public void onResultFailure(JavaCommonResponse errResponse) {
                dismissDialog();
                ToastUtil.showToast(getContext(), errResponse.getErrMsg());
            }

            @Override
            public void onResultSuccess(JavaCommonResponse response) {
                dismissDialog();

                GetSpecInfoResponse specInfoResponse = (GetSpecInfoResponse) response;
                productId = specInfoResponse.getProductId();
                // The combination's own stock replaces the earlier limit; a count of 0 goes back
                // to 1 if stock is now available, then is capped to stock.
                goodStock = Integer.parseInt(specInfoResponse.getProductNum());
                if (goodCount == 0 && goodStock > 0) {
                    goodCount = 1;
                    tvGoodCount.setText(String.valueOf(goodCount));
                }
                tvCount.setText("库存:  " + goodStock);
                if (goodCount > goodStock) {
                    goodCount = goodStock;
                    tvGoodCount.setText(String.valueOf(goodCount));
                }
                // Total uses the unit price computed in updateAttr, rounded to 2 places; the price
                // label switches to that unit price.
                allPrice = productPrice * goodCount;
                BigDecimal b = new BigDecimal(allPrice);
                allPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                tvPrice.setText("价格:  ¥" + String.valueOf(productPrice));
            }
        });
    }
}
