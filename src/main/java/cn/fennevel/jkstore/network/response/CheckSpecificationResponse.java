/*
 * Lists the goods_attr_id values that can still be chosen once one specification value is picked.
 */
package cn.fennevel.jkstore.network.response;

import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 选了一个规格值后, 仍可选的规格值(goods_attr_id)
 */
public class CheckSpecificationResponse extends JavaCommonResponse {
    /**
     * Null until set; the IDs are Strings, so match them with equals.
     */
    private ArrayList<String> attrs;

    public ArrayList<String> getAttrs() {
        return attrs;
    }

    public void setAttrs(ArrayList<String> attrs) {
        this.attrs = attrs;
    }
}
