/*
 * Keeps the shopping cart in the local greenDAO database while reusing the server round trips of
 * ShopCarPresenterInter. Count changes store their arguments in fields, send the server request,
 * and only after a successful reply write the new count to the matching local good. Loading the
 * cart still asks the server, but the reply's store list is replaced with stores and goods read
 * from the database. Deletion never contacts the server: it removes matching goods and emptied
 * stores locally and notifies the view directly.
 */
package cn.fennevel.jkstore.ui.shopcar;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.LocalShopCarStoreBeanDao;
import cn.fennevel.jkstore.greendao.LocalShopGoodBeanDao;
import cn.fennevel.jkstore.network.domain.ImgBean;
import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;
import cn.fennevel.jkstore.network.domain.LocalShopGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.GetShopCarResponse;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.greenrobot.greendao.query.QueryBuilder;

public class ShopCarPresenterLocal extends ShopCarPresenterInter implements IJsonResultListener {
    /**
     * Arguments of the latest add or sub call, read by editLocalGood when the reply arrives; a
     * second call before the first reply overwrites them, so the first reply then edits the second
     * good.
     */
    private String goodsId;
    private String goodsAttr;
    private String goodsNum;
    private String resId;

    @Override
    public void addGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {
        this.goodsId = goodsId;
        this.goodsAttr = goodsAttr;
        this.goodsNum = goodsNum;
        this.resId = resId;
        super.addGoodCount(goodsId, goodsNum, resId, goodsAttr);
    }

    @Override
    public void subGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {
        this.goodsId = goodsId;
        this.goodsAttr = goodsAttr;
        this.goodsNum = goodsNum;
        this.resId = resId;
        super.subGoodCount(goodsId, goodsNum, resId, goodsAttr);
    }

    @Override
    public void deleteGood(ArrayList<ShopCarGoodBean> goodsId, ArrayList<ShopCarStoreBean> storeArray) {


        LocalShopCarStoreBeanDao localShopCarStoreBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopCarStoreBeanDao();
        LocalShopGoodBeanDao localShopGoodBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopGoodBeanDao();
        ArrayList<LocalShopGoodBean> deleteList = new ArrayList<>();
        ArrayList<ShopCarGoodBean> deleteStoreGood = new ArrayList<>();
        // No loading indicator is shown and no request is sent. A selected good matches every
        // stored good with the same goods id and attribute string in any store, so one selection
        // can yield several matches; each match is queued for deletion by id and remembered for
        // the store check below.
        for (int k = 0; k < goodsId.size(); k++) {
            ShopCarGoodBean shopCarGoodBean1 = goodsId.get(k);
            for (int i = 0; i < storeArray.size(); i++) {
                ShopCarStoreBean shopCarStoreBean = storeArray.get(i);
                ArrayList<ShopCarGoodBean> storeGoodsArray = shopCarStoreBean.getStoreGoodsArray();
                for (int j = 0; j < storeGoodsArray.size(); j++) {
                    ShopCarGoodBean shopCarGoodBean = storeGoodsArray.get(j);
                    if (TextUtils.equals(shopCarGoodBean.getGoods_id(), shopCarGoodBean1.getGoods_id()) && TextUtils.equals(shopCarGoodBean.getGoodsAttr(), shopCarGoodBean1.getGoodsAttr())) {
                        LocalShopGoodBean goodBean = new LocalShopGoodBean();
                        goodBean.setId(shopCarGoodBean.getId());
                        goodBean.setProductId(shopCarGoodBean.getProductId());
                        deleteList.add(goodBean);
                        deleteStoreGood.add(shopCarGoodBean);
                    }
                }
            }
        }
        // 店铺下的商品全部被删除时，同时删除该店铺
        for (int i = 0; i < storeArray.size(); i++) {
            ShopCarStoreBean shopCarStoreBean = storeArray.get(i);
            ArrayList<ShopCarGoodBean> storeGoodsArray = shopCarStoreBean.getStoreGoodsArray();


            // A store counts as emptied when each of its goods is among the matched ones, checked
            // with List.contains and so with ShopCarGoodBean equality; a store with no goods keeps
            // this true and is deleted too. Example: store A holds g1 and g2, store B holds g3;
            // deleting g1 and g2 removes A and keeps B.
            boolean isDeleteStoreAllGood = true;
            for (int j = 0; j < storeGoodsArray.size(); j++) {
                if (!deleteStoreGood.contains(storeGoodsArray.get(j))) {
                    isDeleteStoreAllGood = false;
                }
            }
            if (isDeleteStoreAllGood) {
                // Store rows are keyed by the string form of the integer store id.
                localShopCarStoreBeanDao.deleteByKey(String.valueOf(shopCarStoreBean.getStoreId()));
            }
        }
        // When nothing matched, the view gets no callback at all, even though an empty store may
        // have been deleted above.
        if (!deleteList.isEmpty()) {
            localShopGoodBeanDao.deleteInTx(deleteList);
            mView.deleteGoodSuccess();
        }
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_SHOP_CAR:
                // The server reply only serves as a trigger here; its store list is overwritten
                // with the local one, which may be null.
                ArrayList<ShopCarStoreBean> storeArray = initLocalData();
                GetShopCarResponse getShopCarResponse = (GetShopCarResponse) response;
                getShopCarResponse.setStoreArray(storeArray);
                mView.dissmissLoading();
                mView.getShopCarSuccess(getShopCarResponse);
                break;
            case ADD_GOOD_COUNT:
                // The view hears of success only when the local row was found and updated;
                // otherwise editLocalGood has already reported the error.
                if (editLocalGood()) {
                    mView.addGoodCountSuccess();
                }

                break;
            case SUB_GOOD_COUNT:
                if (editLocalGood()) {
                    mView.subGoodCountSuccess();
                }
                break;
            case DELETE_GOOD:
                // deleteGood here sends no request, so this case is reached only by a DELETE_GOOD
                // reply issued some other way.
                mView.deleteGoodSuccess();
                break;
        }
    }

    /**
     * Looks up the stored good by the remembered goods id and attribute string and sets its count
     * to goodsNum parsed as an int, returning true; a non-numeric goodsNum throws
     * NumberFormatException. When no row matches, an error response is routed through
     * onResultFailure, which hides the loading indicator and shows the message, and false is
     * returned.
     */
    private boolean editLocalGood() {

        LocalShopGoodBeanDao localShopGoodBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopGoodBeanDao();
        QueryBuilder<LocalShopGoodBean> builder = localShopGoodBeanDao.queryBuilder();
        QueryBuilder<LocalShopGoodBean> where = builder.where(LocalShopGoodBeanDao.Properties.GoodsId.eq(this.goodsId), LocalShopGoodBeanDao.Properties.Attrs.eq(this.goodsAttr));
        LocalShopGoodBean unique = where.unique();
        if (unique != null) {

            unique.setGoodsNum(Integer.parseInt(goodsNum));

            localShopGoodBeanDao.insertOrReplace(unique);
            return true;
        } else {
            JavaCommonResponse javaCommonResponse = new JavaCommonResponse();
            javaCommonResponse.setErrMsg("数据异常，请登录再试");
            onResultFailure(javaCommonResponse);
            return false;
        }

    }

    /**
     * Builds the cart model from the database: stores sorted by newest modification time first,
     * each store's goods sorted the same way, and each good converted into a ShopCarGoodBean.
     */
    @Nullable
    private ArrayList<ShopCarStoreBean> initLocalData() {
        LocalShopCarStoreBeanDao localShopCarStoreBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopCarStoreBeanDao();
        List<LocalShopCarStoreBean> localShopCarStoreBeen = localShopCarStoreBeanDao.loadAll();
        Collections.sort(localShopCarStoreBeen, new Comparator<LocalShopCarStoreBean>() {
            @Override
            public int compare(LocalShopCarStoreBean o1, LocalShopCarStoreBean o2) {
                return Long.compare(o2.getModyTime(), o1.getModyTime());
            }
        });
        ArrayList<ShopCarStoreBean> storeArray = null;
        if (localShopCarStoreBeen != null) {
            storeArray = new ArrayList<>();
            for (int i = 0; i < localShopCarStoreBeen.size(); i++) {
                {
                    ShopCarStoreBean storeBean = new ShopCarStoreBean();
                    LocalShopCarStoreBean lStoreBean = localShopCarStoreBeen.get(i);
                    // The loaded entity gets the session so its goods relation can be resolved,
                    // and resetGoodsArray drops any cached list so getGoodsArray reads current
                    // rows.
                    lStoreBean.__setDaoSession(GreenDaoManager.getInstance().getmDaoSession());
                    storeBean.setStoreBrandImage("");
                    storeBean.setStoreBrandName(lStoreBean.getStoreName());
                    // Store ids are kept as strings and must parse as ints here, or
                    // NumberFormatException ends the load.
                    storeBean.setStoreId(Integer.parseInt(lStoreBean.getStoreId()));
                    lStoreBean.resetGoodsArray();
                    List<LocalShopGoodBean> goodArray = lStoreBean.getGoodsArray();
                    Collections.sort(goodArray, new Comparator<LocalShopGoodBean>() {
                        @Override
                        public int compare(LocalShopGoodBean o1, LocalShopGoodBean o2) {
                            return Long.compare(o2.getModyTime(), o1.getModyTime());
                        }
                    });

                    ArrayList<ShopCarGoodBean> goodBeanList = new ArrayList<>();
                    for (int j = 0; j < goodArray.size(); j++) {
                        LocalShopGoodBean lGoodBean = goodArray.get(j);
                        ShopCarGoodBean goodBean = new ShopCarGoodBean();
                        goodBean.setId(lGoodBean.getId());
                        goodBean.setGoodsNumber(lGoodBean.getGoodsNum());
                        goodBean.setGoods_id(lGoodBean.getGoodsId());
                        goodBean.setGoods_name(lGoodBean.getGoodsName());
                        goodBean.setSelfSupport(lGoodBean.getSelfSupport());
                        goodBean.setGoodsSpecification(lGoodBean.getAttrs());
                        // A missing or malformed old price is ignored and leaves the market price
                        // unset, whereas a bad current price on the next line throws.
                        try {
                            goodBean.setMarket_price(Float.parseFloat(lGoodBean.getGoodsOldPrice()));
                        } catch (Exception e) {

                        }
                        goodBean.setShop_price(Float.parseFloat(lGoodBean.getGoodsPrice()));
                        goodBean.setProductId(lGoodBean.getProductId());
                        goodBean.setGoodsAttr(lGoodBean.getAttrs());
                        // Images are stored as a JSON array; the first entry's thumbnail URL fills
                        // both the image and thumbnail fields, and with no entries both stay
                        // unset.
                        List<ImgBean> strings = JSON.parseArray(lGoodBean.getGoodImgs(), ImgBean.class);
                        if (strings != null && strings.size() > 0) {
                            goodBean.setGoods_img(strings.get(0).getThumb_url());
                            goodBean.setGoods_thumb(strings.get(0).getThumb_url());
                        }
                        goodBeanList.add(goodBean);
                    }
                    storeBean.setStoreGoodsArray(goodBeanList);
                    storeArray.add(storeBean);
                }
            }
        }
        return storeArray;
    }
}
