/*
 * Holds a single list of NewGoodsBean entries, newGoodsArray, with a plain getter and setter. The
 * list is null until set.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.NewGoodsBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetNewGoodsResponse extends JavaCommonResponse {


    private ArrayList<NewGoodsBean> newGoodsArray;

    public ArrayList<NewGoodsBean> getNewGoodsArray() {
        return newGoodsArray;
    }

    public void setNewGoodsArray(ArrayList<NewGoodsBean> newGoodsArray) {
        this.newGoodsArray = newGoodsArray;
    }
}
