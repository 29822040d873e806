/*
 * Holds the product detail page data: store, price, stock, promotion, reviews, recommendations,
 * images, location, service flags and a list of services, each kept in a field with a getter and
 * setter. It also implements Android's Parcelable so a whole response can be flattened into a
 * Parcel and rebuilt later. writeToParcel and the protected Parcel constructor must handle the
 * same fields in the same order, and CREATOR connects that constructor to the framework.
 * getGoodNum is the only accessor that computes anything: it turns the stored stock string into a
 * number.
 */
package cn.fennevel.jkstore.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.fennevel.jkstore.network.domain.ActiveBean;
import cn.fennevel.jkstore.network.domain.GoodAppraiseBean;
import cn.fennevel.jkstore.network.domain.GoodDetailService;
import cn.fennevel.jkstore.network.domain.GoodRecommenBean;
import cn.fennevel.jkstore.network.domain.ImgBean;

import java.util.ArrayList;
import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetGoodDetailResponse extends JavaCommonResponse implements Parcelable{

    private String selfSupport;
    private String canLook;
    private int goodsId;
    private String collect;
    private String storeName;
    private String supplierId;
    private String goodsName;
    private String goodsNote;
    private String goodsPrice;
    private String sessionId;
    private String goodsNumber;
    private ActiveBean active;// 活动信息
    private String goodsOldPrice;
    private int goodsEvaluationNumber;
    private GoodAppraiseBean goodEvaluationArray;
    private ArrayList<GoodRecommenBean> goodsRecommendArray;
    private ArrayList<GoodRecommenBean> goodsHotSellArray;
    private String notifyMsg;
    private ArrayList<ImgBean> goodsImg;
    private String cityName;
    private String provinceName;
    private String returnGoods;
    private String invoice;
    private String groupPurchase;
    private List<GoodDetailService> services;//商品的服务列表
    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public List<GoodDetailService> getServices() {
        return services;
    }

    public void setServices(List<GoodDetailService> services) {
        this.services = services;
    }

    public String getGroupPurchase() {
        return groupPurchase;
    }

    public void setGroupPurchase(String groupPurchase) {
        this.groupPurchase = groupPurchase;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getReturnGoods() {
        return returnGoods;
    }

    public String getCanLook() {
        return canLook;
    }

    public void setCanLook(String canLook) {
        this.canLook = canLook;
    }

    public void setReturnGoods(String returnGoods) {
        this.returnGoods = returnGoods;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public ActiveBean getActive() {
        return active;
    }

    public void setActive(ActiveBean active) {
        this.active = active;
    }

    /**
     * Parses goodsNumber as a double and falls back to 0 when parsing throws. For example, "12"
     * gives 12.0, "abc" gives 0.0 through NumberFormatException, and null gives 0.0 through
     * NullPointerException. A real zero stock and an unreadable value therefore look the same to
     * callers. getGoodsNumber still returns the raw string.
     */
    public double getGoodNum() {
        double num = 0;
        try {
            num = Double.parseDouble(goodsNumber);
        } catch (Exception e) {

        }
        return num;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNote() {
        return goodsNote;
    }

    public void setGoodsNote(String goodsNote) {
        this.goodsNote = goodsNote;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public void setGoodsOldPrice(String goodsOldPrice) {
        this.goodsOldPrice = goodsOldPrice;
    }

    public int getGoodsEvaluationNumber() {
        return goodsEvaluationNumber;
    }

    public void setGoodsEvaluationNumber(int goodsEvaluationNumber) {
        this.goodsEvaluationNumber = goodsEvaluationNumber;
    }

    public GoodAppraiseBean getGoodEvaluationArray() {
        return goodEvaluationArray;
    }

    public void setGoodEvaluationArray(GoodAppraiseBean goodEvaluationArray) {
        this.goodEvaluationArray = goodEvaluationArray;
    }

    public ArrayList<GoodRecommenBean> getGoodsRecommendArray() {
        return goodsRecommendArray;
    }

    public void setGoodsRecommendArray(ArrayList<GoodRecommenBean> goodsRecommendArray) {
        this.goodsRecommendArray = goodsRecommendArray;
    }

    public ArrayList<GoodRecommenBean> getGoodsHotSellArray() {
        return goodsHotSellArray;
    }

    public void setGoodsHotSellArray(ArrayList<GoodRecommenBean> goodsHotSellArray) {
        this.goodsHotSellArray = goodsHotSellArray;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }

    public ArrayList<ImgBean> getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(ArrayList<ImgBean> goodsImg) {
        this.goodsImg = goodsImg;
    }

    /**
     * Every field starts at its Java default: null for references and 0 for goodsId and
     * goodsEvaluationNumber.
     */
    public GetGoodDetailResponse() {
    }

    /**
     * Returns 0 because no field needs special marshalling flags such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format that the Parcel constructor reads back field by field.
     * Inserting, removing or reordering a line here without the same change there shifts every
     * later read onto the wrong field. Note that cityName through groupPurchase are written in a
     * different order from their declarations. No superclass state is written, so only the fields
     * declared in this class survive a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.selfSupport);
        dest.writeString(this.canLook);
        dest.writeInt(this.goodsId);
        dest.writeString(this.collect);
        dest.writeString(this.storeName);
        dest.writeString(this.supplierId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsNote);
        dest.writeString(this.goodsPrice);
        dest.writeString(this.sessionId);
        dest.writeString(this.goodsNumber);
        // writeParcelable records the runtime class name with the object, which is why the reader
        // passes a class loader. A null active is written as null and comes back as null.
        dest.writeParcelable(this.active, flags);
        dest.writeString(this.goodsOldPrice);
        dest.writeInt(this.goodsEvaluationNumber);
        dest.writeParcelable(this.goodEvaluationArray, flags);
        // Typed lists omit per-element class names, so the reader must use the matching element
        // CREATOR. A null list is written as a marker and comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.goodsRecommendArray);
        dest.writeTypedList(this.goodsHotSellArray);
        dest.writeTypedList(this.goodsImg);
        dest.writeString(this.cityName);
        dest.writeString(this.provinceName);
        dest.writeString(this.returnGoods);
        dest.writeString(this.notifyMsg);
        dest.writeString(this.invoice);
        dest.writeString(this.groupPurchase);
        // writeList writes each element with a type tag, so GoodDetailService elements must be
        // values that Parcel can write. A non-parcelable element fails at run time.
        dest.writeList(this.services);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. CREATOR calls this constructor,
     * and it is protected so that CREATOR is the normal way to rebuild an instance.
     */
    protected GetGoodDetailResponse(Parcel in) {
        this.selfSupport = in.readString();
        this.canLook = in.readString();
        this.goodsId = in.readInt();
        this.collect = in.readString();
        this.storeName = in.readString();
        this.supplierId = in.readString();
        this.goodsName = in.readString();
        this.goodsNote = in.readString();
        this.goodsPrice = in.readString();
        this.sessionId = in.readString();
        this.goodsNumber = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable stored. The
        // same applies to goodEvaluationArray below.
        this.active = in.readParcelable(ActiveBean.class.getClassLoader());
        this.goodsOldPrice = in.readString();
        this.goodsEvaluationNumber = in.readInt();
        this.goodEvaluationArray = in.readParcelable(GoodAppraiseBean.class.getClassLoader());
        // Both recommend and hot-sell lists use GoodRecommenBean.CREATOR because they were written
        // as typed lists of that bean.
        this.goodsRecommendArray = in.createTypedArrayList(GoodRecommenBean.CREATOR);
        this.goodsHotSellArray = in.createTypedArrayList(GoodRecommenBean.CREATOR);
        this.goodsImg = in.createTypedArrayList(ImgBean.CREATOR);
        this.cityName = in.readString();
        this.provinceName = in.readString();
        this.returnGoods = in.readString();
        this.notifyMsg = in.readString();
        this.invoice = in.readString();
        this.groupPurchase = in.readString();
        // readList fills the list it is given and does not replace it, so services is created
        // first. After unparceling it is a non-null list, even though the other list fields can be
        // null.
        this.services = new ArrayList<GoodDetailService>();
        in.readList(this.services, GoodDetailService.class.getClassLoader());
    }

    /**
     * Android finds the creator through this public static field named CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<GetGoodDetailResponse> CREATOR = new Parcelable.Creator<GetGoodDetailResponse>() {
        @Override
        public GetGoodDetailResponse createFromParcel(Parcel source) {
            return new GetGoodDetailResponse(source);
        }

        @Override
        public GetGoodDetailResponse[] newArray(int size) {
            return new GetGoodDetailResponse[size];
        }
    };
}
