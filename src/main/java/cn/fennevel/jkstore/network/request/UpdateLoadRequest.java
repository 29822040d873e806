/*
 * Extends the shared request base, but every override returns null, giving no method name, no
 * parameter map and no parsed response, so the map passed in is neither filled nor returned.
 */
package cn.fennevel.jkstore.network.request;

import android.support.annotation.NonNull;

import java.util.HashMap;

import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

public class UpdateLoadRequest extends JavaCommonRequest {

    @Override
    public String getMethodName() {
        return null;
    }

    @Override
    public HashMap<String, Object> getInputMap(@NonNull HashMap<String, Object> input) {
        return null;
    }

    @Override
    public JavaCommonResponse getOutputResponse(String output) throws JSONException {
        return null;
    }
}
