/*
 * Holds a list of StoreGood entries together with a boolean flag.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.StoreGood;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreAllGoodResponse extends JavaCommonResponse {
    /**
     * Defaults to false. Because the getter is isNotHave and the setter is setNotHave, JavaBeans
     * tools see the property as notHave, not isNotHave.
     */
    private boolean isNotHave;
    private ArrayList<StoreGood> goodsArray;

    public boolean isNotHave() {
        return isNotHave;
    }

    public void setNotHave(boolean notHave) {
        isNotHave = notHave;
    }

    public ArrayList<StoreGood> getGoodsArray() {
        return goodsArray;
    }

    public void setGoodsArray(ArrayList<StoreGood> goodsArray) {
        this.goodsArray = goodsArray;
    }
}
