/*
 * Holds a shared request code constant for opening the shop reply page.
 */
package com.netease.nim.uikit.contract;

public interface Contract {
    //跳转店铺回复页面
    int SHOP_INFO=100;
}
