/*
 * Wraps a List of SimilarBean entries with the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.SimilarBean;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :获取同款接口
 */
public class GetFindSameResponse extends JavaCommonResponse {

    /**
     * The field name begins with get, which yields the doubled accessor names getGetFindSame and
     * setGetFindSame.
     */
    private List<SimilarBean> getFindSame;

    public List<SimilarBean> getGetFindSame() {
        return getFindSame;
    }

    public void setGetFindSame(List<SimilarBean> getFindSame) {
        this.getFindSame = getFindSame;
    }

}
