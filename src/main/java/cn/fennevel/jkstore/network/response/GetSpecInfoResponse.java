/*
 * Gives, for the spec combination the user picked, the matching product id and its stock. Both are
 * kept as strings, so any numeric check on the stock has to parse it first.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 选定规格的货品和库存
 */
public class GetSpecInfoResponse extends JavaCommonResponse {
    private String productId;//货品ID
    private String productNum;//库存

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }
}
