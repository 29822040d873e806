/*
 * Requests the specification data of one goods item and, after parsing, attaches to each attribute
 * category the attribute beans that share its attr_id.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.fennevel.jkstore.network.response.GetGoodSpecResponse;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;
import cn.fennevel.jkstore.network.response.GoodAttrCatBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetGoodSpecRequest extends JavaCommonRequest {

    public String goodsId;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> mapobj) {
        mapobj.put("goodsId", goodsId);
        mapobj.put("jkact", "GoodsSpecificationData");
        return mapobj;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String inputStr) throws JSONException{
        GetGoodSpecResponse response = JSON.parseObject(inputStr, GetGoodSpecResponse.class);
        ArrayList<GoodAttrCatBean> cats = response.getAttrCat();
        ArrayList<GoodAttrArrBean> beans = response.getGoodsAttrArr();
        // Example: categories with attr_id "1" and "2" and beans with "1","2","1" give category
        // "1" beans 0 and 2 in list order and category "2" bean 1; a bean matching no category
        // lands in no list, and a category matching none gets an empty list.
        for (int i = 0; i < cats.size(); i++) {
            ArrayList<GoodAttrArrBean> arrs = new ArrayList<>();
            for (int j = 0; j < beans.size(); j++) {
                // TextUtils.equals counts two null ids as equal.
                if (TextUtils.equals(beans.get(j).getAttr_id(), cats.get(i).getAttr_id())) {
                    arrs.add(beans.get(j));
                }
            }
            cats.get(i).setArrbeans(arrs);
        }
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
