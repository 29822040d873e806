/*
 * Wraps a List of ImageLink entries with the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.ImageLink;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description : 获取分类广告返回数据
 */
public class GetClassifyFlashImgResponse extends JavaCommonResponse {

    /**
     * Typed as List, so any List implementation can be stored; null until setImageSrc runs.
     */
    private List<ImageLink> imageSrc;

    public List<ImageLink> getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(List<ImageLink> imageSrc) {
        this.imageSrc = imageSrc;
    }

}
