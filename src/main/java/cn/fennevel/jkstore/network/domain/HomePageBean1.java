/*
 * Describes one home page category block: a top image, a layout code, a category type code, a
 * name, a list of goods entries and an advertisement image. The two int codes only select how the
 * block is shown, and this class stores them as given without checking their range.
 */
package cn.fennevel.jkstore.network.domain;

import java.util.ArrayList;

/**
 说明 : 首页分类接口Bean
 */

public class HomePageBean1 {
    private LinkImgUrl classifyTopImg;//分类顶部大图
    /**
     * Defaults to 0 when unset, which matches none of the listed codes.
     */
    private int layoutType;//左右排版样式 1.代表左图右二表,2代表左二表右图,3.代表上图下二表
    private int classifyType;//分类类型 1.代表品牌商家,类型 2.代表狮妹,3.代表商品,4代表图片
    private String classifyName;//分类名称
    /**
     * Null until set, so callers iterating it should check for null first.
     */
    private ArrayList<HomePageClassifyGoodBean> classifyGoodArray;//分类中的商家商品集
    private LinkImgUrl classifyAdv;//分类广告图

    public LinkImgUrl getClassifyTopImg() {
        return classifyTopImg;
    }

    public void setClassifyTopImg(LinkImgUrl classifyTopImg) {
        this.classifyTopImg = classifyTopImg;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getClassifyType() {
        return classifyType;
    }

    public void setClassifyType(int classifyType) {
        this.classifyType = classifyType;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public ArrayList<HomePageClassifyGoodBean> getClassifyGoodArray() {
        return classifyGoodArray;
    }

    public void setClassifyGoodArray(ArrayList<HomePageClassifyGoodBean> classifyGoodArray) {
        this.classifyGoodArray = classifyGoodArray;
    }

    public LinkImgUrl getClassifyAdv() {
        return classifyAdv;
    }

    public void setClassifyAdv(LinkImgUrl classifyAdv) {
        this.classifyAdv = classifyAdv;
    }
}
