/*
 * Groups ConcernShopBeen entries into three separate lists on top of the inherited common response
 * fields. Each list has its own getter and setter, and setting one leaves the other two untouched,
 * so any of them can be null while the others hold data.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ConcernShopBeen;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ConcernShopResponse extends JavaCommonResponse {

    /**
     * All three fields share the element type ConcernShopBeen; only the list an entry sits in
     * tells them apart.
     */
    private ArrayList<ConcernShopBeen> specialArray;
    private ArrayList<ConcernShopBeen> supermarketArray;
    private ArrayList<ConcernShopBeen> shoppingArray;

    public ArrayList<ConcernShopBeen> getSpecialArray() {
        return specialArray;
    }

    public void setSpecialArray(ArrayList<ConcernShopBeen> specialArray) {
        this.specialArray = specialArray;
    }

    public ArrayList<ConcernShopBeen> getSupermarketArray() {
        return supermarketArray;
    }

    public void setSupermarketArray(ArrayList<ConcernShopBeen> supermarketArray) {
        this.supermarketArray = supermarketArray;
    }

    public ArrayList<ConcernShopBeen> getShoppingArray() {
        return shoppingArray;
    }

    public void setShoppingArray(ArrayList<ConcernShopBeen> shoppingArray) {
        this.shoppingArray = shoppingArray;
    }

}
