/*
 * Hosts the classification tab: it lightens the status bar, pads its root view below the status
 * bar, and embeds a brand-mode classification list as a child fragment. Tapping the title bar
 * opens search.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class ClassifyHomeFragment extends MVPBaseFragment {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_classify_home;
    }

    @Override
    protected void onSetUpView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        int statusBarHeight = ScreenUtil.getStatusBarHeight(getContext());

        // The root view is padded by the status bar height so content starts under it; below API
        // 16 no padding is applied.
        if (Build.VERSION.SDK_INT >= 16) {
            getView().setPadding(0, statusBarHeight, 0, 0);
        }
        //fragment切换
        FragmentManager manager = getChildFragmentManager();
        // The child manager restores its fragments after recreation, so a new list is added only
        // when the container is empty; otherwise a second list would stack on the first.
        if (manager.findFragmentById(R.id.content) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            // Brand mode with a null type, which makes the list request labels for type "-1".
            ClassifyOneFragment instance = ClassifyOneFragment.getInstance("brand", null);
            transaction.add(R.id.content, instance);
            transaction.commit();
        }
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.rl_title})
    public void onClick() {
        SearchActivity.startActivity(context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show does not rerun onSetUpView, so the light status bar is reapplied each time the
        // tab is shown again.
        if (!hidden) {
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }
}
