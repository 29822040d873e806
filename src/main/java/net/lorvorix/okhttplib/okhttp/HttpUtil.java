package net.lorvorix.okhttplib.okhttp;

/**
 * Async requests; both addRequest forms report through IJsonResultListener, and the second also
 * reports byte progress.
 */
public interface HttpUtil {

    /**
     * 异步执行请求
     * @param requestBuilder 请求的参数的封装
     * @param jsonResultCallback json 的结果回调
     */
    public void addRequest(RequestBuilder requestBuilder, IJsonResultListener jsonResultCallback);

    /**
     * 支持流的上传，和下载的回调
     * @param requestBuilder
     * @param progressListener
     * @param jsonResultCallback
     */
    public void addRequest(RequestBuilder requestBuilder,IProgressListener progressListener,IJsonResultListener jsonResultCallback);

    /**
     * 取消请求
     * @param tag
     */
    public void cancel(Object tag);

}
