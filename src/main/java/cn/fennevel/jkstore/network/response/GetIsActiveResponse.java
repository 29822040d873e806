package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ActiveDomain;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Holds one ActiveDomain in a field named ActivityImage. The setter assigns without this because
 * the parameter name differs only in letter case.
 */
public class GetIsActiveResponse extends JavaCommonResponse {

    private ActiveDomain ActivityImage;

    public ActiveDomain getActivityImage() {
        return ActivityImage;
    }

    public void setActivityImage(ActiveDomain activityImage) {
        ActivityImage = activityImage;
    }
}
