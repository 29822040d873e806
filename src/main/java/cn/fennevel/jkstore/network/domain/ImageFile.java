/*
 * Carries one image by web address and local path, either of which may be null. It implements
 * Parcelable so it can go in a Bundle: writeToParcel writes imgUrl then imgPath, and the Parcel
 * constructor reads them back in that order.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 说明 : 一张图片：网络地址 imgUrl 和/或本地路径 imgPath（greenDAO 实体，表 IMAGE_FILE，主键 imgPath）。
 * 可放进 Bundle 传给大图浏览页。
 */
public class ImageFile implements Parcelable {
    private String imgUrl;//网络图片地址
    private String imgPath;//本地图片路径

    public ImageFile(String imgUrl, String imgPath) {
        this.imgUrl = imgUrl;
        this.imgPath = imgPath;
    }

    public ImageFile() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping these lines would swap url and
     * path.
     */
    protected ImageFile(Parcel in) {
        imgUrl = in.readString();
        imgPath = in.readString();
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(imgPath);
    }
}
