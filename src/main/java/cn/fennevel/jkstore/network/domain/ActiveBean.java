/*
 * Holds one product's promotion data as plain strings and moves it between Android components
 * either by Java serialization or through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, which here puts maxCount and the rush times before
 * isBuy rather than following declaration order. Only getActiveStockNumber does any conversion.
 */
package cn.fennevel.jkstore.network.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ActiveBean implements Serializable, Parcelable {
    private String isActive;//当前时间
    private String systemTime;//系统时间
    private String activePrice;//活动价
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String activeStock;//活动库存
    private String activeType;//限时抢购   抢购标志
    private String isBuy;//已购数量
    private String maxCount;//最大购买数量
    private String rushStartTime;//秒抢开始时间
    private String rushEndTime;//秒抢结束时间

    public String getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getRushStartTime() {
        return rushStartTime;
    }

    public void setRushStartTime(String rushStartTime) {
        this.rushStartTime = rushStartTime;
    }

    public String getRushEndTime() {
        return rushEndTime;
    }

    public void setRushEndTime(String rushEndTime) {
        this.rushEndTime = rushEndTime;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }


    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getActivePrice() {
        return activePrice;
    }

    public void setActivePrice(String activePrice) {
        this.activePrice = activePrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getActiveStock() {
        return activeStock;
    }

    /**
     * Parses the stock count and falls back to 0 when activeStock is null or not a plain integer:
     * "15" gives 15, while "abc", "1.5" or " 15" all give 0.
     */
    public int getActiveStockNumber() {
        int number = 0;
        try {
            number = Integer.parseInt(activeStock);
        } catch (Exception e) {
        }
        return number;
    }

    public void setActiveStock(String activeStock) {
        this.activeStock = activeStock;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the constructor below reads these eleven strings back in
        // the same sequence, and reordering only one side shifts every later field.
        dest.writeString(this.isActive);
        dest.writeString(this.systemTime);
        dest.writeString(this.activePrice);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.activeStock);
        dest.writeString(this.activeType);
        dest.writeString(this.maxCount);
        dest.writeString(this.rushStartTime);
        dest.writeString(this.rushEndTime);
        // isBuy is written last although it is declared before maxCount; it must stay last on both
        // sides.
        dest.writeString(this.isBuy);
    }

    /**
     * Creates an empty bean with every field null.
     */
    public ActiveBean() {
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel; reached through CREATOR.
     */
    protected ActiveBean(Parcel in) {
        this.isActive = in.readString();
        this.systemTime = in.readString();
        this.activePrice = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.activeStock = in.readString();
        this.activeType = in.readString();
        this.maxCount = in.readString();
        this.rushStartTime = in.readString();
        this.rushEndTime = in.readString();
        this.isBuy = in.readString();
    }

    /**
     * Required by Parcelable to recreate single beans and arrays of beans from a Parcel.
     */
    public static final Creator<ActiveBean> CREATOR = new Creator<ActiveBean>() {
        @Override
        public ActiveBean createFromParcel(Parcel source) {
            return new ActiveBean(source);
        }

        @Override
        public ActiveBean[] newArray(int size) {
            return new ActiveBean[size];
        }
    };
}
