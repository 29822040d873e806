package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品详情里的推荐商品和热卖商品; 随 GetGoodDetailResponse 写入 Parcel。
 */
public class GoodRecommenBean implements Parcelable {
    private String goods_id;//商品ID

    public GoodRecommenBean() {
    }

    protected GoodRecommenBean(Parcel in) {
        this.goods_id = in.readString();
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
    }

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
