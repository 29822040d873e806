/*
 * Holds a project sheet's details: store image, logo, name and note, a type code, the owning user,
 * project time, note, name, images and id, plus a list of recommended store goods. All values are
 * stored as given with plain accessors, and no field is derived from another.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 说明 : 项目单详情实体类
 */

public class PorjectDetailBean {
    private String storeImage;//店铺展示图
    private String storeNote;//店铺描述
    private String storeLogo;//店铺LOGO
    private String storeName;//店铺名称
    /**
     * Stored as a String, so the codes must be compared as text, e.g. "1".equals(getType()) rather
     * than an int test; setType assigns this capitalised field directly.
     */
    private String Type;//类型 1.自营 0.商家 2.代表仓库项目单
    private String headerImage;//顶部标题图
    private String user;//项目单所属用户
    /**
     * Kept as an unparsed String; no date handling happens here.
     */
    private String projectTime;//出项目时间
    private String projectNote;//项目描述
    private String projectName;//项目名称
    /**
     * A single String, not a list; this class does not split it into separate images.
     */
    private String projectImages;//项目图集
    /**
     * An int, so an unset id reads as 0.
     */
    private int projectId;//项目ID
    /**
     * Separate from storeLogo; the two are set and read independently, and nothing copies one into
     * the other.
     */
    private String shop_logo;//店铺Logo图
    /**
     * Null until set; callers should check it before iterating.
     */
    private ArrayList<ProjectRecommendBean> storeGoodsArray;//项目单中商家推荐商品

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectImages() {
        return projectImages;
    }

    public void setProjectImages(String projectImages) {
        this.projectImages = projectImages;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNote() {
        return projectNote;
    }

    public void setProjectNote(String projectNote) {
        this.projectNote = projectNote;
    }

    public String getProjectTime() {
        return projectTime;
    }

    public void setProjectTime(String projectTime) {
        this.projectTime = projectTime;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreNote() {
        return storeNote;
    }

    public void setStoreNote(String storeNote) {
        this.storeNote = storeNote;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public ArrayList<ProjectRecommendBean> getStoreGoodsArray() {
        return storeGoodsArray;
    }

    public void setStoreGoodsArray(ArrayList<ProjectRecommendBean> storeGoodsArray) {
        this.storeGoodsArray = storeGoodsArray;
    }
}
