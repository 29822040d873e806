/*
 * Builds the parameter map for a cart add-or-delete call: the caller sets the four public fields,
 * then getInputMap copies them into the shared map and tags it with the AddDelCart action.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class EditShopCarGoodRequest extends JavaCommonRequest {
    public String goodsId;
    public String goodsNum;
    public String recId;
    public String act;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("goodsId", goodsId);
        commonMap.put("goodsNum", goodsNum);
        commonMap.put("recId", recId);
        commonMap.put("act", act);
        commonMap.put("jkact", "AddDelCart");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        return null;
    }

    @Override
    public String getMethodName() {
        // Every request class here returns this same method name, so the jkact value put in
        // getInputMap is what sets them apart.
        return "mobileAPP/index";
    }
}
