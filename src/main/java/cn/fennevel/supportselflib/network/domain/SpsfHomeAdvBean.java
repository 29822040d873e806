/*
 * Holds one advertisement block: a layout type string and its list of image links, kept by
 * reference behind plain accessors.
 */
package cn.fennevel.supportselflib.network.domain;

import java.util.ArrayList;

public class SpsfHomeAdvBean {
    private String layoutType;
    private ArrayList<LinkImgUrl> imgs;

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public ArrayList<LinkImgUrl> getImgs() {
        return imgs;
    }

    public void setImgs(ArrayList<LinkImgUrl> imgs) {
        this.imgs = imgs;
    }
}
