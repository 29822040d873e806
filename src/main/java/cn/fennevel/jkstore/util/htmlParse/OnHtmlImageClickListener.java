package cn.fennevel.jkstore.util.htmlParse;

import java.util.List;

/**
 * position is an index into imageUrls, the image list passed with each click.
 */
public interface OnHtmlImageClickListener {

    /***
     * @param imageUrls 图片集合
     * @param position 当前图片脚标
     */
    void imageClicked(List<String> imageUrls, int position);
}
