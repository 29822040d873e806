/*
 * Bundles the search inputs (keywords, category ids, title and region) as public fields and makes
 * them Parcelable so they can be passed between Android components. The Parcel constructor reads
 * the six strings in exactly the order writeToParcel writes them.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 说明 :搜索传入的实体类
 */

public class KeyDomain implements Parcelable {
    /**
     * Public and mutable, so callers set these fields directly without accessors.
     */
    public String keywords;//搜索关键字
    public String categoryTypeId;//商城一级分类
    public String typeId;//商品二级分类
    public String sonCatId;//类型下的子分类Id
    public String titleName;//标题名
    public String regionId;//地区ID


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keywords);
        dest.writeString(this.categoryTypeId);
        dest.writeString(this.typeId);
        dest.writeString(this.sonCatId);
        dest.writeString(this.titleName);
        dest.writeString(this.regionId);
    }

    public KeyDomain() {
    }

    protected KeyDomain(Parcel in) {
        this.keywords = in.readString();
        this.categoryTypeId = in.readString();
        this.typeId = in.readString();
        this.sonCatId = in.readString();
        this.titleName = in.readString();
        this.regionId = in.readString();
    }

    public static final Parcelable.Creator<KeyDomain> CREATOR = new Parcelable.Creator<KeyDomain>() {
        @Override
        public KeyDomain createFromParcel(Parcel source) {
            return new KeyDomain(source);
        }

        @Override
        public KeyDomain[] newArray(int size) {
            return new KeyDomain[size];
        }
    };
}
