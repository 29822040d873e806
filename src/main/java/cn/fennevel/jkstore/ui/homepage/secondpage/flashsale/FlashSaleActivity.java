/*
 * MVP activity shell paired with FlashSalePresenter: it reports 0 as its content view id and
 * leaves the set-up and entry callbacks empty, adding no views or behavior of its own.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.flashsale;

import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;

public class FlashSaleActivity extends MVPBaseActivity<FlashSaleContract.View, FlashSalePresenter>
        implements FlashSaleContract.View
{

    @Override
    protected int onSetContentViewId() {
        return 0;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

    }

    @Override
    protected void onSetEntry() {

    }
}
