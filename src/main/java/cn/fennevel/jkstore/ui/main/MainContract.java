/*
 * Pairs each main-screen presenter request with the view callback it reports back through on
 * success.
 */
package cn.fennevel.jkstore.ui.main;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetActiveResponse;
import cn.fennevel.jkstore.network.response.GetNewGuestResponse;

/*
 *<p>主界面契约类</p>
 */

public class MainContract {
    interface View extends BaseView{

        void getActiveSuccess(GetActiveResponse response);

        void getNewGuestSuccess(GetNewGuestResponse response);

        void receiveGuestSuccess();
    }

    /**
     * MainActivity passes a comma-joined list of coupon IDs as couId.
     */
    interface Presenter extends BasePresenter<View>{

        void getActive();

        void getNewGuest(String userId);

        void receiveGuest(String userId,String couId);
    }
}
