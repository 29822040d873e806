package cn.fennevel.jkstore.ui.shopcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.imlib.NimLib;
import cn.fennevel.imlib.observer.MsgObserver;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarItemBean;
import cn.fennevel.jkstore.network.domain.ShopCarMayLikeBean;
import cn.fennevel.jkstore.network.domain.ShopCarRecommendBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.GetShopCarResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.message.MessageActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.submitorder.SubmitOrderActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;
import cn.fennevel.jkstore.widget.BadgeView;

import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.widget.LoadingDialog;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCarFragment extends MVPBaseFragment<ShopCarContract.View, ShopCarPresenter> implements ShopCarContract.View{
    @BindView(R.id.shop_car_rv)
    RecyclerView shopCarRv;
    @BindView(R.id.tv_select_all)
    AppCompatCheckedTextView tvSelectAll;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_non_freight)
    TextView tvNonFreight;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.iv_title_message)
    ImageView ivTitleMessage;
    @BindView(R.id.point)
    BadgeView msgPoint;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private GetShopCarResponse response;
    private boolean isEdit = true;
    private ShopCarAdapter shopCarAdapter;
    private int orderCount;
    private ArrayList<ShopCarItemBean> lists;
    private ArrayList<ShopCarGoodBean> editBeans;
    private boolean isNext;
    private final int TO_SUBMIT_ORDER = 100;
    private boolean hidden;
    private MsgObserver msgObserver;

    @Override
    protected int onSetContentViewId() {
        return R.layout.layout_shop_car;
    }

    @Override
    public void showLoading() {
        if (!hidden) {
            LoadingDialog.show(getChildFragmentManager(), false);
        }
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            isNext = arguments.getBoolean("isNext");
            if (isNext) {
                ivTitleBack.setVisibility(View.VISIBLE);
            } else {
                ivTitleBack.setVisibility(View.GONE);
                int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getView().setPadding(0, statusBarHeight, 0, 0);
                }
            }
        } else {
            ivTitleBack.setVisibility(View.GONE);
            int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getView().setPadding(0, statusBarHeight, 0, 0);
            }
        }
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshBegin(null);
            }
        });
        editBeans = new ArrayList<>();
        tvEdit.setText("编辑");
        lists = new ArrayList<>();
        shopCarRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        shopCarAdapter = new ShopCarAdapter(getActivity(), lists);
        shopCarRv.setAdapter(shopCarAdapter);
        shopCarAdapter.setOnItemViewClickListener(new ShopCarAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(int doWhat, int groupPosition, int childPosition, int goodPosition) {
                switch (doWhat) {
                    case TO_BUY://进主页
                        MainActivity.startActivity(context, MainActivity.HOME_SHOP);
                        break;
                    case TO_GOOD_DETAIL:
                        String goodId;
                        if (goodPosition == -1) {
                            ShopCarItemBean<ShopCarMayLikeBean> shopCarItemBean = lists.get(groupPosition);
                            ArrayList<ShopCarMayLikeBean> lists = shopCarItemBean.getLists();
                            ShopCarMayLikeBean shopCarMayLikeBean = lists.get(childPosition);
                            goodId = shopCarMayLikeBean.getGoodsId();
                        } else {
                            ArrayList<ShopCarStoreBean> storeBeans = lists.get(groupPosition).getLists();
                            ShopCarGoodBean shopCarGoodBean = storeBeans.get(childPosition).getStoreGoodsArray().get(goodPosition);
                            goodId = shopCarGoodBean.getGoods_id();
                        }
                        GoodDetailActivity.startActivity(context, goodId);
                        break;
                    case TO_STORE_DETAIL://进店铺
                        ShopCarItemBean shopCarItemBean = lists.get(groupPosition);
                        ArrayList arl = shopCarItemBean.getLists();
                        Object o = arl.get(childPosition);
                        String storeId;
                        if (o instanceof ShopCarRecommendBean) {
                            ShopCarRecommendBean shopCarRecommendBean = (ShopCarRecommendBean) o;
                            storeId = shopCarRecommendBean.getBrandId();
                        } else {
                            ShopCarStoreBean storeBean = (ShopCarStoreBean) o;
                            storeId = String.valueOf(storeBean.getStoreId());
                        }
                        StoreDetailActivity.startActivity(context, storeId);
                        break;
                    case CHOOSE_STORE_GOOD://选择全部店铺商品
                        ArrayList<ShopCarStoreBean> storeBeens = lists.get(groupPosition).getLists();
                        ShopCarStoreBean storeBean = storeBeens.get(childPosition);
                        boolean checked = storeBean.getChecked();
                        if (checked) {
                            for (ShopCarGoodBean goodBean : storeBean.getStoreGoodsArray()) {
                                goodBean.setChecked(false);
                            }
                            storeBean.setChecked(false);
                        } else {
                            for (ShopCarGoodBean goodBean : storeBean.getStoreGoodsArray()) {
                                goodBean.setChecked(true);
                            }
                            storeBean.setChecked(true);
                        }
                        isChooseAllGoods();
                        calculAllPrice();
                        shopCarAdapter.notifyGroupDatachange(groupPosition, response.getStoreArray());
                        break;
                    case CHOOSE_GOOD://选择店铺某个商品
                        ArrayList<ShopCarStoreBean> storeBeans = lists.get(groupPosition).getLists();
                        ShopCarStoreBean storeBean2 = storeBeans.get(childPosition);
                        ShopCarGoodBean shopCarGoodBean = storeBean2.getStoreGoodsArray().get(goodPosition);
                        shopCarGoodBean.setChecked(!shopCarGoodBean.getChecked());
                        boolean isChooseAll = true;
                        for (ShopCarGoodBean goodBean : storeBean2.getStoreGoodsArray()) {
                            if (!goodBean.getChecked()) {
                                isChooseAll = false;
                                break;
                            }
                        }
                        isChooseAllGoods();
                        calculAllPrice();
                        storeBean2.setChecked(isChooseAll);
                        shopCarAdapter.notifyGroupDatachange(groupPosition, response.getStoreArray());
                        break;
                    case CHOOSE_SPEC://选择规格
                        showErrMsg("选择规格 正在开发中");
                        break;
                    case ADD_GOOD_COUNT://增加商品数量
                        ArrayList<ShopCarStoreBean> storeBeens3 = lists.get(groupPosition).getLists();
                        ShopCarStoreBean storeBean3 = storeBeens3.get(childPosition);
                        ShopCarGoodBean shopCarGoodBean3 = storeBean3.getStoreGoodsArray().get(goodPosition);
                        int editNumber = shopCarGoodBean3.getEditNumber();
                        if (editNumber == -1 && (editBeans.isEmpty() || editBeans.get(0).getEditNumber() == -1)) {
                            int goodsNumber = shopCarGoodBean3.getGoodsNumber();
                            shopCarGoodBean3.setEditNumber(goodsNumber + 1);
                            editBeans.clear();
                            editBeans.add(shopCarGoodBean3);
                            presenterImpl.addGoodCount(shopCarGoodBean3.getGoods_id(), String.valueOf(shopCarGoodBean3.getEditNumber()),shopCarGoodBean3.getRecId(),shopCarGoodBean3.getGoodsAttr());
                        }
                        break;
                    case SUB_GOOD_COUNT://减少商品数量
                        ArrayList<ShopCarStoreBean> storeBeens4 = lists.get(groupPosition).getLists();
                        ShopCarStoreBean storeBean4 = storeBeens4.get(childPosition);
                        ShopCarGoodBean shopCarGoodBean4 = storeBean4.getStoreGoodsArray().get(goodPosition);
                        int goodsNumber = shopCarGoodBean4.getGoodsNumber();
                        if (goodsNumber == 1 || shopCarGoodBean4.getEditNumber() != -1
                                || (!editBeans.isEmpty() && editBeans.get(0).getEditNumber() != -1)) {
                            break;
                        } else {
                            shopCarGoodBean4.setEditNumber(goodsNumber - 1);
                            editBeans.clear();
                            editBeans.add(shopCarGoodBean4);
                            presenterImpl.subGoodCount(shopCarGoodBean4.getGoods_id(), String.valueOf(shopCarGoodBean4.getEditNumber()),shopCarGoodBean4.getRecId(),shopCarGoodBean4.getGoodsAttr());
                        }
                        break;
                    case DELETE_GOOD://删除购物车商品
                        ArrayList<ShopCarStoreBean> storeBeens5 = lists.get(groupPosition).getLists();
                        ShopCarStoreBean storeBean5 = storeBeens5.get(childPosition);
                        ShopCarGoodBean shopCarGoodBean5 = storeBean5.getStoreGoodsArray().get(goodPosition);
                        editBeans.clear();
                        editBeans.add(shopCarGoodBean5);
                        presenterImpl.deleteGood(editBeans, response.getStoreArray());
                        break;
                }
            }
        });
        tvNotify.setSelected(true);
        tvNotify.requestFocus();
    }

    private void initUread() {
        int totalUnRead = NimLib.getTotalUnRead();
        if (totalUnRead == 0) {
            msgPoint.setVisibility(View.GONE);
        } else {
            msgPoint.setVisibility(View.VISIBLE);
        }
        if (totalUnRead > 99) {
            msgPoint.setText("99+");
        } else {
            msgPoint.setText(String.valueOf(totalUnRead));
        }
    }

    @Override
    protected void onSetEntry() {
        presenterImpl.getShopCar(StartApp.getToken());
        initUread();
        if (msgObserver == null) {
            msgObserver = new MsgObserverCar();
            NimLib.registerMsgObserver(msgObserver, true);
        }
    }

    @Override
    public void onDestroy() {
        if (msgObserver != null) {
            NimLib.registerMsgObserver(msgObserver, false);
            msgObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(getActivity());
            btnCommit.setText("结算(" + orderCount + ")");
            tvEdit.setText("编辑");
            isEdit = true;
            changeStatus();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void getShopCarSuccess(GetShopCarResponse response) {
        if (!TextUtils.isEmpty(response.getNotifyMsg())) {
            tvNotify.setText(response.getNotifyMsg());
            tvNotify.setVisibility(View.VISIBLE);
        } else {
            tvNotify.setVisibility(View.GONE);
        }
        ShopCarItemBean<ShopCarStoreBean> storeBean = new ShopCarItemBean<>();
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        storeBean.setLists(storeArray);
        storeBean.setType(1000);
        storeBean.setName("购物车");
        lists.clear();
        lists.add(storeBean);
        this.response = response;
        //判断购物车有无商品
        isHaveGood();

        ShopCarItemBean<ShopCarRecommendBean> reommendBean = new ShopCarItemBean<>();
        ArrayList<ShopCarRecommendBean> recommendArray = response.getRecommendStoreArray();
        if (recommendArray != null) {
            reommendBean.setLists(recommendArray);
            reommendBean.setType(2000);
            reommendBean.setName("为您推荐");
            lists.add(reommendBean);
        }

        ArrayList<ShopCarMayLikeBean> mayLikeGoodsArray = response.getMayLikeGoodsArray();
        if (mayLikeGoodsArray != null) {
            ShopCarItemBean<ShopCarMayLikeBean> mayLikeBean = new ShopCarItemBean<>();
            mayLikeBean.setLists(mayLikeGoodsArray);
            mayLikeBean.setType(3000);
            mayLikeBean.setName("猜你喜欢");
            lists.add(mayLikeBean);
        }
        isChooseAllGoods();
        calculAllPrice();
        shopCarAdapter.notifyDataSetChanged();
    }

    private void isHaveGood() {
        ShopCarItemBean<ShopCarStoreBean> shopCarItemBean = lists.get(0);
        ArrayList<ShopCarStoreBean> storeBeans = shopCarItemBean.getLists();
        if (storeBeans == null || storeBeans.isEmpty()) {
            tvEdit.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addGoodCountSuccess() {
        ShopCarGoodBean goodBean = editBeans.get(0);
        int editNumber = goodBean.getEditNumber();
        goodBean.setGoodsNumber(editNumber);
        goodBean.setEditNumber(-1);
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        shopCarAdapter.notifyGroupDatachange(0, storeArray);
        calculAllPrice();
    }

    @Override
    public void subGoodCountSuccess() {
        ShopCarGoodBean goodBean = editBeans.get(0);
        int editNumber = goodBean.getEditNumber();
        goodBean.setGoodsNumber(editNumber);
        goodBean.setEditNumber(-1);
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        shopCarAdapter.notifyGroupDatachange(0, storeArray);
        calculAllPrice();
    }

    @Override
    public void showErrMsg(String errMsg) {
        // a refused change drops its row's pending number, so that the row's - and + answer again
        for (ShopCarGoodBean goodBean : editBeans) {
            goodBean.setEditNumber(-1);
        }
        super.showErrMsg(errMsg);
    }

    @Override
    public void onResume() {
        super.onResume();
        initUread();
        changeStatus();
    }

    private void changeStatus() {
        if (StartApp.getApplication().isLogin()) {//已经登录
            if (!(presenterImpl instanceof ShopCarPresenterInter) || (presenterImpl instanceof ShopCarPresenterLocal)) {
                if (presenterImpl != null) {
                    presenterImpl.detachView();
                    presenterImpl = null;
                }
                presenterImpl = new ShopCarPresenterInter();
                presenterImpl.attachView(this);
            }
        } else {//未登陆
            if (!(presenterImpl instanceof ShopCarPresenterLocal)) {
                if (presenterImpl != null) {
                    presenterImpl.detachView();
                    presenterImpl = null;
                }
                presenterImpl = new ShopCarPresenterLocal();
                presenterImpl.attachView(this);
            }
        }
        onSetEntry();
    }

    @Override
    public void deleteGoodSuccess() {
        for (int i = 0; i < editBeans.size(); i++) {
            ShopCarGoodBean shopCarGoodBean = editBeans.get(i);
            shopCarGoodBean.isDeleted = true;
        }
        for (int i = response.getStoreArray().size() - 1; i >= 0; i--) {
            ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
            ShopCarStoreBean storeBean = storeArray.get(i);
            for (int j = storeBean.getStoreGoodsArray().size() - 1; j >= 0; j--) {
                ShopCarGoodBean shopCarGoodBean = storeBean.getStoreGoodsArray().get(j);
                if (shopCarGoodBean.isDeleted) {
                    storeBean.getStoreGoodsArray().remove(j);
                    if (storeBean.getStoreGoodsArray().size() == 0) {
                        storeArray.remove(i);
                    }
                }
            }
        }
        shopCarAdapter.notifyDataSetChanged();
        isHaveGood();
        isChooseAllGoods();
        calculAllPrice();
    }

    private void isChooseAllGoods() {
        boolean isChooseAll = true;
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        for (int i = 0; i < storeArray.size(); i++) {
            ShopCarStoreBean storeBean = storeArray.get(i);
            ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
            boolean isChooseAllStore = true;
            for (ShopCarGoodBean goodBean : storeGoodsArray) {
                if (!goodBean.getChecked()) {
                    isChooseAllStore = false;
                    isChooseAll = false;
                    break;
                }
            }
            if (!isChooseAllStore) {
                break;
            }
        }
        tvSelectAll.setChecked(isChooseAll);
    }

    @OnClick({R.id.btn_commit, R.id.tv_edit, R.id.tv_select_all,R.id.iv_title_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (isEdit) {
                    if (!StartApp.getApplication().isLogin()) {
                        LoginActivity.startActivity(context);
                    } else {
                        ArrayList<ShopCarStoreBean> storeBeens = new ArrayList<>();
                        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
                        for (int i = 0; i < storeArray.size(); i++) {
                            ShopCarStoreBean bean = null;
                            ShopCarStoreBean storeBean = storeArray.get(i);
                            ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
                            for (ShopCarGoodBean goodBean : storeGoodsArray) {
                                if (goodBean.getChecked()) {
                                    if (bean == null) {
                                        bean = new ShopCarStoreBean();
                                        bean.setStoreBrandName(storeBean.getStoreBrandName());
                                        bean.setStoreId(storeBean.getStoreId());
                                        bean.setStoreGoodsArray(new ArrayList<ShopCarGoodBean>());
                                    }
                                    bean.getStoreGoodsArray().add(goodBean);
                                }
                            }
                            if (bean != null) {
                                storeBeens.add(bean);
                            }
                        }
                        SubmitOrderActivity.startActivityForResult((Activity) context, TO_SUBMIT_ORDER, storeBeens);
                    }
                } else {
                    deleteAllChooseGoods();
                }
                break;
            case R.id.tv_edit:
                if (isEdit) {
                    btnCommit.setText("删除所选");
                    tvEdit.setText("完成");
                    isEdit = false;
                } else {
                    btnCommit.setText("结算(" + orderCount + ")");
                    tvEdit.setText("编辑");
                    isEdit = true;
                }
                break;
            case R.id.tv_select_all:
                tvSelectAll.setChecked(!tvSelectAll.isChecked());
                chooseAll(tvSelectAll.isChecked());
                calculAllPrice();
                break;
            case R.id.iv_title_message:
                MessageActivity.start(context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TO_SUBMIT_ORDER:
                if (resultCode == Activity.RESULT_OK) {
                    onRefreshBegin(null);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void deleteAllChooseGoods() {
        editBeans.clear();
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        for (int i = 0; i < storeArray.size(); i++) {
            ShopCarStoreBean storeBean = storeArray.get(i);
            ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
            for (int j = 0; j < storeGoodsArray.size(); j++) {
                ShopCarGoodBean shopCarGoodBean = storeGoodsArray.get(j);
                if (shopCarGoodBean.getChecked()) {
                    editBeans.add(shopCarGoodBean);
                }
            }
        }
        presenterImpl.deleteGood(editBeans, response.getStoreArray());
    }

    /**
     * 计算总价
     */
    private void calculAllPrice() {
        double allPrice = 0.0;
        orderCount = 0;
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        for (int i = 0; storeArray != null && i < storeArray.size(); i++) {
            ShopCarStoreBean storeBean = storeArray.get(i);
            ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
            for (int j = 0; j < storeGoodsArray.size(); j++) {
                ShopCarGoodBean shopCarGoodBean = storeGoodsArray.get(j);
                if (shopCarGoodBean.getChecked()) {
                    orderCount++;
                    allPrice += shopCarGoodBean.getShop_price() * shopCarGoodBean.getGoodsNumber();
                }
            }
        }
        if (orderCount > 0) {
            btnCommit.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_d51422));
            btnCommit.setClickable(true);
        } else {
            btnCommit.setBackgroundColor(ContextCompat.getColor(context, R.color.cl_9a9a9a));
            btnCommit.setClickable(false);
        }
        if (isEdit) {
            btnCommit.setText("结算(" + orderCount + ")");
        }
        allPrice = new BigDecimal(allPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tvAllPrice.setText("¥" + String.valueOf(allPrice));
    }

    /**
     * 选择全部
     */
    private void chooseAll(boolean isChecked) {
        ArrayList<ShopCarStoreBean> storeArray = response.getStoreArray();
        for (int i = 0; i < storeArray.size(); i++) {
            ShopCarStoreBean storeBean = storeArray.get(i);
            storeBean.setChecked(isChecked);
            ArrayList<ShopCarGoodBean> storeGoodsArray = storeBean.getStoreGoodsArray();
            for (int j = 0; j < storeGoodsArray.size(); j++) {
                ShopCarGoodBean shopCarGoodBean = storeGoodsArray.get(j);
                shopCarGoodBean.setChecked(isChecked);
            }
        }
        shopCarAdapter.notifyGroupDatachange(0, storeArray);
    }

    public void onRefreshBegin(PtrFrameLayout frame) {
        smartRefresh.finishRefresh(true);
        presenterImpl.getShopCar(StartApp.getToken());
    }

    private class MsgObserverCar implements MsgObserver {
        @Override
        public void onEvent(List<IMMessage> list) {
            initUread();
        }
    }

    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finishActivity();
    }
}
