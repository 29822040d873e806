/*
 * Holds the original and thumbnail address of one product image and makes them Parcelable so they
 * can be written along with a containing object; the Parcel constructor and writeToParcel must
 * stay in matching order.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品的一张图片: 原图和缩略图; 随 GetGoodDetailResponse 写入 Parcel。
 */
public class ImgBean implements Parcelable {
    private String img_url;//原图地址
    private String thumb_url;//缩略图地址

    public ImgBean() {
    }

    /**
     * Reads img_url first, then thumb_url; a new field must be added at the same position in both
     * methods.
     */
    protected ImgBean(Parcel in) {
        this.img_url = in.readString();
        this.thumb_url = in.readString();
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 读的顺序与写的顺序相同
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img_url);
        dest.writeString(this.thumb_url);
    }

    /**
     * Parcelable needs this static CREATOR field to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ImgBean> CREATOR = new Parcelable.Creator<ImgBean>() {
        @Override
        public ImgBean createFromParcel(Parcel source) {
            return new ImgBean(source);
        }

        @Override
        public ImgBean[] newArray(int size) {
            return new ImgBean[size];
        }
    };
}
