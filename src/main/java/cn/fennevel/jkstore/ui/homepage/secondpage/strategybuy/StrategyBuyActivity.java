/*
 * Declares the strategy-buy screen as an MVP activity whose view type is StrategyBuyContract.View
 * and whose presenter is StrategyBuyPresenter, overriding the base activity's content-view, setup
 * and entry hooks.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.strategybuy;

import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;

public class StrategyBuyActivity extends MVPBaseActivity<StrategyBuyContract.View, StrategyBuyPresenter> implements StrategyBuyContract.View {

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
