/*
 * An invoice-content option whose id and name are set only in the constructor, since there are no
 * setters; everything else comes from the CheckAble base class.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 发票内容的选项(明细、办公用品...), 只在本地使用
 */
public class BillContentBean extends CheckAble {
    private String billId;//选项编号
    private String name;//显示名称

    public BillContentBean(String billId, String name) {
        this.billId = billId;
        this.name = name;
    }

    public String getBillId() {
        return billId;
    }

    public String getName() {
        return name;
    }
}
