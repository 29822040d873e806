/*
 * Carries one product review (reviewer avatar and name, time, note, image list and spec) and moves
 * it between Android components through Parcelable. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR calls that
 * constructor when the system rebuilds the object.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 说明 : 商品评价接口对应的bean
 */

public class GoodAppraiseBean implements Parcelable{
    private String addEvaluateContent;
    private String userHeaderImage;//用户头像
    private String userName;//用户名
    /**
     * Capitalised field name; setTime assigns it without this because the parameter is lowercase
     * time.
     */
    private String Time;//评价时间
    private String Note;//评价备注
    private ArrayList<String> evaluationImage;//评论图集
    private String goodsCategory;//规格

    public String getUserHeaderImage() {
        return userHeaderImage;
    }

    public void setUserHeaderImage(String userHeaderImage) {
        this.userHeaderImage = userHeaderImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }

    public ArrayList<String> getEvaluationImage() {
        return evaluationImage;
    }

    public void setEvaluationImage(ArrayList<String> evaluationImage) {
        this.evaluationImage = evaluationImage;
    }

    public String getGoodsCategory() {
        return goodsCategory;
    }

    public void setGoodsCategory(String goodsCategory) {
        this.goodsCategory = goodsCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userHeaderImage);
        dest.writeString(this.userName);
        dest.writeString(this.Time);
        dest.writeString(this.Note);
        // A null list is written as a marker, and createStringArrayList reads that back as null
        // rather than as an empty list.
        dest.writeStringList(this.evaluationImage);
        dest.writeString(this.goodsCategory);
    }

    public GoodAppraiseBean() {
    }

    /**
     * Protected, so outside the package only subclasses can call it; CREATOR uses it to rebuild an
     * instance from a Parcel.
     */
    protected GoodAppraiseBean(Parcel in) {
        this.userHeaderImage = in.readString();
        this.userName = in.readString();
        this.Time = in.readString();
        this.Note = in.readString();
        this.evaluationImage = in.createStringArrayList();
        this.goodsCategory = in.readString();
    }

    public static final Creator<GoodAppraiseBean> CREATOR = new Creator<GoodAppraiseBean>() {
        @Override
        public GoodAppraiseBean createFromParcel(Parcel source) {
            return new GoodAppraiseBean(source);
        }

        @Override
        public GoodAppraiseBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new GoodAppraiseBean[size];
        }
    };
}
