/*
 * Groups one section of the shopping-cart page under a name, with an int type that tells callers
 * which element class fills lists, because the type parameter T is erased at run time.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 * 购物车页的一组: 店铺、推荐商家或猜你喜欢, type 说明 lists 中元素的类型
 */
public class ShopCarItemBean<T> {
    private String name;//组名
    private int type;//组类型
    private ArrayList<T> lists;//组中的元素

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<T> getLists() {
        return lists;
    }

    public void setLists(ArrayList<T> lists) {
        this.lists = lists;
    }
}
