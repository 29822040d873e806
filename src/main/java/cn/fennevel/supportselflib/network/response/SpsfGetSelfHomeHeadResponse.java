/*
 * Wraps a single SelfHomeHeadDomain object, read from the selfSupport property of a reply, with a
 * bean getter and setter for parsing and access.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.SelfHomeHeadDomain;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpsfGetSelfHomeHeadResponse extends JavaCommonResponse {

    private SelfHomeHeadDomain selfSupport;

    public SelfHomeHeadDomain getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(SelfHomeHeadDomain selfSupport) {
        this.selfSupport = selfSupport;
    }

}
