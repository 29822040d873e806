/*
 * Holds every section of the home page in one response: a promotion image block, specialty goods,
 * "may like" items, malls, discounts, supermarkets, a thematic block, recommendations, regional
 * items, adverts and specialties. Each section has its own bean type. Most sections are
 * ArrayLists, but activityImgArray and thematicArray each hold one bean despite the Array suffix.
 * There is no logic beyond getters and setters, so until a setter runs every section is null, and
 * callers must handle a missing section before iterating it. Setters store the given reference
 * without copying it.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.HomePageActiveBean;
import cn.fennevel.jkstore.network.domain.HomePageAdvBean;
import cn.fennevel.jkstore.network.domain.HomePageDiscountBean;
import cn.fennevel.jkstore.network.domain.HomePageMallBean;
import cn.fennevel.jkstore.network.domain.HomePageMarketBean;
import cn.fennevel.jkstore.network.domain.HomePageMayLikeBean;
import cn.fennevel.jkstore.network.domain.HomePageRecommendBean;
import cn.fennevel.jkstore.network.domain.HomePageRegionalBean;
import cn.fennevel.jkstore.network.domain.HomePageSpecialBean;
import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;
import cn.fennevel.jkstore.network.domain.HomePageThematicBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetHomePageResponse extends JavaCommonResponse {

    /**
     * A single HomePageActiveBean, not a list, so callers read its members directly instead of
     * looping.
     */
    private HomePageActiveBean activityImgArray;
    /**
     * Uses HomePageSpecialGoodBean items, which are a different type from the HomePageSpecialBean
     * items in specialtyArray below. The two are not interchangeable.
     */
    private ArrayList<HomePageSpecialGoodBean> specialtyGoodsArray;
    private ArrayList<HomePageMayLikeBean> mayLikeArray;
    private ArrayList<HomePageMallBean> mallArray;
    private ArrayList<HomePageDiscountBean> discountArray;
    private ArrayList<HomePageMarketBean> supermarketArray;
    /**
     * Like activityImgArray, this is a single bean rather than a list.
     */
    private HomePageThematicBean thematicArray;
    private ArrayList<HomePageRecommendBean> recommendArray;
    private ArrayList<HomePageRegionalBean> regionalArray;
    /**
     * Uses the same HomePageAdvBean element type as advArray in GetHomePageTwoResponse, so advert
     * items from either response can share handling code.
     */
    private ArrayList<HomePageAdvBean> advertArray;
    /**
     * Paired with specialtyGoodsArray by name but typed with HomePageSpecialBean, so the two
     * sections are stored and read separately.
     */
    private ArrayList<HomePageSpecialBean> specialtyArray;

    public HomePageActiveBean getActivityImgArray() {
        return activityImgArray;
    }

    public void setActivityImgArray(HomePageActiveBean activityImgArray) {
        this.activityImgArray = activityImgArray;
    }

    public ArrayList<HomePageSpecialGoodBean> getSpecialtyGoodsArray() {
        return specialtyGoodsArray;
    }

    public void setSpecialtyGoodsArray(ArrayList<HomePageSpecialGoodBean> specialtyGoodsArray) {
        this.specialtyGoodsArray = specialtyGoodsArray;
    }

    public ArrayList<HomePageMayLikeBean> getMayLikeArray() {
        return mayLikeArray;
    }

    public void setMayLikeArray(ArrayList<HomePageMayLikeBean> mayLikeArray) {
        this.mayLikeArray = mayLikeArray;
    }

    public ArrayList<HomePageMallBean> getMallArray() {
        return mallArray;
    }

    public void setMallArray(ArrayList<HomePageMallBean> mallArray) {
        this.mallArray = mallArray;
    }

    public ArrayList<HomePageDiscountBean> getDiscountArray() {
        return discountArray;
    }

    public void setDiscountArray(ArrayList<HomePageDiscountBean> discountArray) {
        this.discountArray = discountArray;
    }

    public ArrayList<HomePageMarketBean> getSupermarketArray() {
        return supermarketArray;
    }

    public void setSupermarketArray(ArrayList<HomePageMarketBean> supermarketArray) {
        this.supermarketArray = supermarketArray;
    }

    public HomePageThematicBean getThematicArray() {
        return thematicArray;
    }

    public void setThematicArray(HomePageThematicBean thematicArray) {
        this.thematicArray = thematicArray;
    }

    public ArrayList<HomePageRecommendBean> getRecommendArray() {
        return recommendArray;
    }

    public void setRecommendArray(ArrayList<HomePageRecommendBean> recommendArray) {
        this.recommendArray = recommendArray;
    }

    public ArrayList<HomePageRegionalBean> getRegionalArray() {
        return regionalArray;
    }

    public void setRegionalArray(ArrayList<HomePageRegionalBean> regionalArray) {
        this.regionalArray = regionalArray;
    }

    public ArrayList<HomePageAdvBean> getAdvertArray() {
        return advertArray;
    }

    public void setAdvertArray(ArrayList<HomePageAdvBean> advertArray) {
        this.advertArray = advertArray;
    }

    public ArrayList<HomePageSpecialBean> getSpecialtyArray() {
        return specialtyArray;
    }

    public void setSpecialtyArray(ArrayList<HomePageSpecialBean> specialtyArray) {
        this.specialtyArray = specialtyArray;
    }
}
