/*
 * Holds one selectable value of a product spec category, such as a single size or colour, with its
 * id, owning product, category and price add-on. Two local flags track the picking: checked marks
 * the user's choice and checkAble marks whether the value can still be picked. ChooseSpecAdapterIn
 * reads both to style each value, and GoodAttrCatBean groups these values by category.
 */
package cn.fennevel.jkstore.network.response;

/**
 * 商品的一个规格值。checked、checkAble 是选择时的本地状态, 默认可选
 */
public class GoodAttrArrBean {
    private String goods_attr_id;//规格值ID
    private String goods_id;//商品ID
    private String attr_id;//所属规格分类ID
    private String attr_value;//规格值
    /**
     * The price add-on is text, so totals must parse it before adding it to the base price.
     */
    private String attr_price;//规格加价
    /**
     * Defaults to false, so a freshly built value starts unselected.
     */
    private boolean checked;//已选
    /**
     * Set to true in the field initializer, so a new value is selectable until something calls
     * setCheckAble(false); ChooseSpecAdapterIn shows unselectable values in grey.
     */
    private boolean checkAble = true;//可选

    public String getGoods_attr_id() {
        return goods_attr_id;
    }

    public void setGoods_attr_id(String goods_attr_id) {
        this.goods_attr_id = goods_attr_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_value() {
        return attr_value;
    }

    public void setAttr_value(String attr_value) {
        this.attr_value = attr_value;
    }

    public String getAttr_price() {
        return attr_price;
    }

    public void setAttr_price(String attr_price) {
        this.attr_price = attr_price;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isCheckAble() {
        return checkAble;
    }

    public void setCheckAble(boolean checkAble) {
        this.checkAble = checkAble;
    }
}
