/*
 * Returns the stored addresses of uploaded images as a list of strings, paired by index with the
 * files that were sent.
 */
package cn.fennevel.jkstore.network.response;

import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 上传图片后服务器上的地址, 与上传的顺序相同
 */
public class UploadImgResponse extends JavaCommonResponse {
    /**
     * With three images uploaded, index 0..2 here answers files 0..2 in the same order.
     */
    private ArrayList<String> imgPath;

    public ArrayList<String> getImgPath() {
        return imgPath;
    }

    public void setImgPath(ArrayList<String> imgPath) {
        this.imgPath = imgPath;
    }
}
