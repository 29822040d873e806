/*
 * Hosts the self-run mall home page by adding one SelfHomeFragment into spsf_fl_home, keyed by a
 * tag so that a recreated activity keeps the restored fragment instead of adding another.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.supportselflib.R;

/**
 * 自营商城首页：只承载 SelfHomeFragment（由 JkSelf.startSelfHome 打开）
 */
public class SelfHomeActivity extends MVPBaseActivity {

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_activity_home;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // 重建时 FragmentManager 已恢复了它，不再添加第二份
        if (manager.findFragmentByTag("SelfHomeFragment") == null) {
            // commit() is asynchronous, so the fragment joins the manager only when the
            // transaction runs.
            manager.beginTransaction()
                    .add(R.id.spsf_fl_home, new SelfHomeFragment(), "SelfHomeFragment")
                    .commit();
        }
    }

    @Override
    protected void onSetEntry() {

    }
}
