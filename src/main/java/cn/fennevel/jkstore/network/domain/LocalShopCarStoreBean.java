package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.greendao.DaoSession;
import cn.fennevel.jkstore.greendao.LocalShopGoodBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 说明 : 未登录时本地购物车中的店铺（greenDAO 实体，表 LOCAL_SHOP_CAR_STORE_BEAN，主键 storeId）。
 * goodsArray 是按 storeId 关联的 LocalShopGoodBean（to-many），第一次读取时从数据库加载。
 */
public class LocalShopCarStoreBean {
    private String storeName;//店铺名称
    private String storeId;//店铺ID（主键）
    private Long modyTime;//修改时间
    private List<LocalShopGoodBean> goodsArray;//店铺下的商品

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public LocalShopCarStoreBean(String storeName, String storeId, Long modyTime) {
        this.storeName = storeName;
        this.storeId = storeId;
        this.modyTime = modyTime;
    }

    public LocalShopCarStoreBean() {
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public Long getModyTime() {
        return modyTime;
    }

    public void setModyTime(Long modyTime) {
        this.modyTime = modyTime;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocalShopGoodBean> getGoodsArray() {
        if (goodsArray == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            LocalShopGoodBeanDao targetDao = daoSession.getLocalShopGoodBeanDao();
            List<LocalShopGoodBean> goodsArrayNew = targetDao._queryLocalShopCarStoreBean_GoodsArray(storeId);
            synchronized (this) {
                if (goodsArray == null) {
                    goodsArray = goodsArrayNew;
                }
            }
        }
        return goodsArray;
    }

    public void setGoodsArray(List<LocalShopGoodBean> goodsArray) {
        this.goodsArray = goodsArray;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetGoodsArray() {
        goodsArray = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
