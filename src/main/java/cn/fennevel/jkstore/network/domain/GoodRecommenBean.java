/*
 * A recommended or best-selling goods entry that implements Parcelable by hand. writeToParcel
 * writes the four strings in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR connects that constructor to the Android framework.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品详情里的推荐商品和热卖商品; 随 GetGoodDetailResponse 写入 Parcel。
 */
public class GoodRecommenBean implements Parcelable {
    private String goods_id;//商品ID
    private String goods_name;//商品名称
    private String goods_img;//商品图片
    private String shop_price;//价格

    /**
     * Leaves all four fields null until the setters are called.
     */
    public GoodRecommenBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. All four fields are strings, so
     * swapping two reads would silently swap their values, putting the name into the id for
     * example, with no error.
     */
    protected GoodRecommenBean(Parcel in) {
        this.goods_id = in.readString();
        this.goods_name = in.readString();
        this.goods_img = in.readString();
        this.shop_price = in.readString();
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes a null string as null and readString returns it as null, so unset fields
        // survive the round trip.
        dest.writeString(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.goods_img);
        dest.writeString(this.shop_price);
    }

    /**
     * The framework looks up this public static CREATOR field to rebuild single instances through
     * the Parcel constructor and to allocate arrays of the right type.
     */
    public static final Parcelable.Creator<GoodRecommenBean> CREATOR = new Parcelable.Creator<GoodRecommenBean>() {
        @Override
        public GoodRecommenBean createFromParcel(Parcel source) {
            return new GoodRecommenBean(source);
        }

        @Override
        public GoodRecommenBean[] newArray(int size) {
            return new GoodRecommenBean[size];
        }
    };
}
