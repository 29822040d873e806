/*
 * Keeps two image lists, one of plain Strings and one of LinkImgUrl objects, besides the inherited
 * common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.LinkImgUrl;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetCateImgResponse extends JavaCommonResponse {
    /**
     * catImg and catImgs differ only by a final s; each has its own accessors and neither is
     * derived from the other.
     */
    private ArrayList<String> catImg;
    private ArrayList<LinkImgUrl> catImgs;

    public ArrayList<LinkImgUrl> getCatImgs() {
        return catImgs;
    }

    public void setCatImgs(ArrayList<LinkImgUrl> catImgs) {
        this.catImgs = catImgs;
    }

    public ArrayList<String> getCatImg() {
        return catImg;
    }

    public void setCatImg(ArrayList<String> catImg) {
        this.catImg = catImg;
    }
}
