/*
 * A TabHost whose tab content lives in Fragments that stay alive across tab switches. setup stores
 * the FragmentManager and the container id, and registers this class as TabHost's change listener.
 * addTab records a TabInfo for each tab, reusing any fragment the manager already holds under that
 * tag. onTabChanged finds the selected tag's TabInfo, hides the previous fragment, and adds or
 * shows the new one in a single transaction, then forwards the event to the outside listener.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * 说明 : 主界面底部导航用的 TabHost。每个 tab 对应一个 Fragment 类（addTab(TabSpec, Class, Bundle)），
 * 第一次选中时创建并放进 containerId，以 tab 的 tag 作为 Fragment 的 tag；之后切换只 hide/show，
 * 不销毁页面，所以各页保留状态，并收到 onHiddenChanged。用法同 support 包的 FragmentTabHost：
 * 先 setup(Context, FragmentManager, containerId)，再 addTab。
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    /**
     * This is the tab whose fragment is currently shown. It is null until the first selection, so
     * nothing is hidden then.
     */
    private TabInfo lastTab;
    /**
     * The outside listener, which is called after the fragment switch.
     */
    private OnTabChangeListener onTabChangeListener;

    private static final class TabInfo {
        private final String tag;
        private final Class<?> clss;
        private final Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * tab 的内容由 Fragment 显示，TabHost 自己的内容区只放一个空 View
     */
    private static class DummyTabFactory implements TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public MyFragmentTabHost(Context context) {
        super(context, null);
    }

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        // TabHost's own setup finds its tab widget and content views. This call and the fields set
        // here must come before addTab, which uses context and manager.
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        // Overriding this keeps this class as TabHost's listener. A caller's listener is only
        // stored here, and is called from onTabChanged.
        onTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        // 界面重建时 FragmentManager 已恢复了这个 tag 的 Fragment，沿用它
        info.fragment = manager.findFragmentByTag(info.tag);
        tabs.add(info);
        // 第一个 tab 加入时 TabHost 会选中它，onTabChanged 随即显示它的 Fragment
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = null;
        // A linear search by tag. An unknown tabId leaves newTab null, so no transaction runs, but
        // the outside listener is still called.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
                break;
            }
        }
        // Selecting the tab that is already shown leaves the fragments untouched.
        if (newTab != null && newTab != lastTab) {
            FragmentTransaction ft = manager.beginTransaction();
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab.fragment == null) {
                // The fragment is built once, from the class name and the tab's arguments, and
                // later selections reuse it.
                newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                ft.add(containerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
            lastTab = newTab;
            // commit only schedules the transaction, so the fragment change happens after this
            // method returns.
            ft.commit();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }
}
