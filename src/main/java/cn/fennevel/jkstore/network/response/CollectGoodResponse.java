/*
 * Adds one String value, collect, to the inherited common response fields; it stays null until
 * setCollect assigns it.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CollectGoodResponse extends JavaCommonResponse {

    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

}
