/*
 * Pairs the classification page's view callbacks with its presenter calls: getFlashImg is answered
 * through getFlashImgSuccess, and getData through getDataSuccess, each carrying the parsed
 * response.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetSecondPageResponse;

/**
 * <pre>
 *     desc   : 协议
 * </pre>
 */
public class SpecialGoodRcommendContract2 {

    interface View extends BaseView{
        //获取分类相关信息回调
        void getDataSuccess(GetSecondPageResponse response);

        //得到轮播图回调
        void getFlashImgSuccess(GetCategoryImgResponse response);

    }

    interface Presenter extends BasePresenter<View>{

        //获取轮播图接口
        void getFlashImg(String type);

        //获取界面数据的接口
        void getData(String type,String province,String mum,String des);
    }
}
