/*
 * Combines banner links with one merged icon list. Unlike the reply classes here, it does not
 * extend JavaCommonResponse.
 */
package cn.fennevel.supportselflib.network.response;

import cn.fennevel.supportselflib.network.domain.ActiveIcon;
import cn.fennevel.supportselflib.network.domain.LinkImgUrl;

import java.util.ArrayList;

public class SpsfSelfHomeHeadResonse {
    private ArrayList<LinkImgUrl> banner;
    /**
     * Created up front, so getIcons never returns null and setIcons can append at once.
     */
    private ArrayList<ActiveIcon> icons = new ArrayList<>();

    public ArrayList<ActiveIcon> getIcons() {
        return icons;
    }

    public ArrayList<LinkImgUrl> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<LinkImgUrl> banner) {
        this.banner = banner;
    }

    /**
     * Appends instead of replacing: icon1 entries go first, then icon2, after any icons already
     * held. addAll throws NullPointerException on a null list.
     */
    public void setIcons(ArrayList<ActiveIcon> icon1, ArrayList<ActiveIcon> icon2){
        icons.addAll(icon1);
        icons.addAll(icon2);
    }
}
