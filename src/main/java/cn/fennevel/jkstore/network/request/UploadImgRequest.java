/*
 * Puts an image path string into the parameter map under the picUploadImg action and binds the
 * reply to UploadImgResponse with fastjson.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import cn.fennevel.jkstore.network.response.UploadImgResponse;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class UploadImgRequest extends JavaCommonRequest {

    public String path;

    @Override
    public String getMethodName() {
        return "mobileAPP/index";
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        // Only the path string goes into the map; this class adds no file contents to the
        // parameters itself.
        input.put("path", path);
        input.put("jkact", "picUploadImg");
        return input;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return JSON.parseObject(output, UploadImgResponse.class);
    }
}
