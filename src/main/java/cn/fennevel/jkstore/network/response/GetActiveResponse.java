/*
 * Carries the home activity popup: data holds the animation JSON as one unparsed String, imgsUrl
 * lists the images that animation uses, and linkUrl is the page opened on tap.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ActiveImgBean;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 首页活动弹窗: data 是 Lottie 动画的 JSON, imgsUrl 是动画用到的图片, linkUrl 是点击后打开的页面
 */
public class GetActiveResponse extends JavaCommonResponse {
    private String linkUrl;
    private String data;
    /**
     * Null until set; check it before loading images.
     */
    private ArrayList<ActiveImgBean> imgsUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ArrayList<ActiveImgBean> getImgsUrl() {
        return imgsUrl;
    }

    public void setImgsUrl(ArrayList<ActiveImgBean> imgsUrl) {
        this.imgsUrl = imgsUrl;
    }
}
