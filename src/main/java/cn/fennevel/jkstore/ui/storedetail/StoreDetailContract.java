/*
 * Declares how the store detail screen and its presenter talk: three presenter calls (load
 * details, follow, unfollow the supplier) each answered by one view callback on success.
 */
package cn.fennevel.jkstore.ui.storedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.StoreDataResponse;

public class StoreDetailContract {

    interface View extends BaseView {

        /**
         * 获取店铺详情成功
         */
        void getStoreDetailSuccess(StoreDataResponse response);

        /**
         * 添加店铺关注成功
         */
        void addSupplierAttendSuccess();

        /**
         * 取消店铺关注成功
         */
        void cancelSupplierAttend();

    }

    /**
     * Argument order differs: getStoreDetail takes the user id first, while both follow calls take
     * the supplier id first.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 获取店铺详情
         */
        void getStoreDetail(String userId, String supplierId);

        /**
         * 关注店铺
         */
        void addSupplierAttend(String supplierId, String userId);

        /**
         * 取消关注店铺
         */
        void cancelSupplierAttend(String supplierId, String userId);
    }
}
