/*
 * Receives a request's JavaCommonResponse on success or on failure.
 */
package net.lorvorix.okhttplib.okhttp;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public interface IJsonResultListener {
    public void onResultSuccess(JavaCommonResponse object);

    void onResultFailure(JavaCommonResponse javaCommonResponse);
}
