/*
 * Declares the single hook a home page variant uses to fill the header view from an ActiveDomain.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.view.View;

import cn.fennevel.jkstore.network.domain.ActiveDomain;

public interface HompageDelegate {
    void initLable(HomePageFragment homePageFragment, View header , ActiveDomain activeDomain);
}
