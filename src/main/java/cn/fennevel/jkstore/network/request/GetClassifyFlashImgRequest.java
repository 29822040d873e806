/*
 * Requests flash images under the flashImg action. Unlike requests that parse an object, it reads
 * the reply as a top-level JSON array of ImageLink items and wraps that list in a new
 * GetClassifyFlashImgResponse.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.domain.ImageLink;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.List;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class GetClassifyFlashImgRequest extends JavaCommonRequest {
    public String flashData;

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> commonMap) {
        commonMap.put("flashData", flashData);
        commonMap.put("jkact", "flashImg");
        return commonMap;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String s) throws JSONException {
        GetClassifyFlashImgResponse response = new GetClassifyFlashImgResponse();

        // The whole reply is parsed as a list, so a body holding two image objects gives a
        // two-element list, which setImageSrc receives unchanged.
        List<ImageLink> list = JSON.parseArray(s, ImageLink.class);
        response.setImageSrc(list);
        return response;
    }

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }
}
