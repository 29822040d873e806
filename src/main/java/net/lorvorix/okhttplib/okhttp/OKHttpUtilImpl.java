/*
 * Implements HttpUtil on one shared OkHttpClient. getRequest turns a RequestBuilder into an OkHttp
 * Request, using a query string, a form, a multipart body or a single encoded jmp field, plus the
 * common fields from initHashMap; the two addRequest overloads then enqueue that request. The JSON
 * overload maps the reply's code, object, time and msg fields onto a JavaCommonResponse, and the
 * download overload streams the body into a file. Each result reaches the listener on the main
 * thread through handler, and a reply code of 199 also notifies the global OnRequestListener.
 * cancel finds queued and running calls by the tag taken from RequestBuilder.getTag().
 */
package net.lorvorix.okhttplib.okhttp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lorvorix.okhttplib.config.OkHttpLib;
import net.lorvorix.okhttplib.config.OnRequestListener;
import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;
import net.lorvorix.okhttplib.utils.BaseCode641;
import net.lorvorix.okhttplib.utils.FileIOUtil;
import net.lorvorix.okhttplib.utils.FileImageUtil;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OKHttpUtilImpl implements HttpUtil {

    private final String TAG = getClass().getSimpleName();

    /**
     * Static but assigned in the constructor, so a new instance replaces the client for all
     * instances. Clients made with newBuilder, as in addProgressResponseListener, share this
     * client's dispatcher, so cancel also reaches download calls.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every listener callback below runs on the UI thread, not on
     * OkHttp's worker threads.
     */
    private Handler handler;
    /**
     * Compared with the "code" field of the JSON body, not with the HTTP status, which only has to
     * be in the 2xx range.
     */
    private static final int RESULT_SUCCESS = 200;
    /**
     * A "code" of 199 is reported as a failure and also fires onTokenLoseEfficacy.
     */
    private static final int TOKEN_OUT_TIME = 199;

    private static final MediaType CONTENT_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType CONTENT_TYPE1 = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Package-private, so outside this package instances come from OkHttpManagement; connect,
     * write and read timeouts are each 30 seconds.
     */
    OKHttpUtilImpl() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        handler = new Handler(Looper.getMainLooper());
        mOkHttpClient = httpClientBuilder
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void addRequest(final RequestBuilder builder, final IJsonResultListener iJsonResultListener) {
        // getRequest runs on a new thread, not on the caller's, so building the body does not
        // block the caller; for POST this includes FileImageUtil.scal on each file. enqueue then
        // hands the call to OkHttp's dispatcher threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Request request = getRequest(builder);
                Call call = mOkHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    JavaCommonResponse result;

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A cancelled call reports nothing to the listener; the failure is
                        // silently dropped.
                        if (!call.isCanceled()) {
                            Log.i(TAG, "-----onFailure exception = " + e.toString());
                            result = new JavaCommonResponse();
                            result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                            result.setErrMsg("网络异常");
                            result.setErrCode("M-000004");
                            synchronizeFailureBack(result, iJsonResultListener);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!call.isCanceled()) {
                            // A non-2xx HTTP status skips parsing and gives error code M-000004,
                            // the same code as a transport failure.
                            if (response.isSuccessful()) {
                                JSONObject rootObj;
                                try {
                                    // string() reads the whole body into memory. Any exception
                                    // from here to the end of the try, including from
                                    // getOutputResponse, ends in the catch with code M-000003.
                                    String rootStr = response.body().string();
                                    Log.i(TAG, "-----rootStr=" + rootStr);
                                    rootObj = JSON.parseObject(rootStr);
                                    // getIntValue returns 0 for a missing "code", so a reply
                                    // without one goes to the generic failure branch. For example,
                                    // {"code":200,"time":5,"object":"{...}"} takes the success
                                    // path with serviceTime 5.
                                    if (RESULT_SUCCESS == rootObj.getIntValue("code")) {
                                        String obj = rootObj.getString("object");
                                        if (!TextUtils.isEmpty(obj)) {
                                            String data = new String(obj);
                                            Log.i(TAG, "-----object=" + data);
                                            // The concrete request decides how to map the "object"
                                            // string. A null result is replaced by an empty
                                            // response, so the success listener never gets null.
                                            result = builder.javaCommonRequest.getOutputResponse(data);
                                            if (result == null)
                                                result = new JavaCommonResponse();
                                        } else {
                                            result = new JavaCommonResponse();
                                        }
                                        // getLongValue gives 0 when "time" is absent; this line
                                        // runs for both the mapped and the empty response.
                                        result.setServiceTime(rootObj.getLongValue("time"));
                                        result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                                        synchronizeSuccessBack(result, iJsonResultListener);
                                    } else if (TOKEN_OUT_TIME == rootObj.getIntValue("code")) {
                                        result = new JavaCommonResponse();
                                        result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                                        result.setServiceTime(rootObj.getLong("time"));
                                        result.setErrMsg(rootObj.getString("msg"));
                                        // The error code is the server's numeric code as a string,
                                        // for example "199", unlike the fixed M-codes used for
                                        // local errors.
                                        result.setErrCode(rootObj.getString("code"));
                                        synchronizeFailureBack(result, iJsonResultListener);
                                        synchronizeTokenLoseBack();
                                    } else {
                                        result = new JavaCommonResponse();
                                        result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                                        result.setServiceTime(rootObj.getLong("time"));
                                        result.setErrMsg(rootObj.getString("msg"));
                                        result.setErrCode(rootObj.getString("code"));
                                        synchronizeFailureBack(result, iJsonResultListener);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    result = new JavaCommonResponse();
                                    result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                                    result.setErrMsg("数据异常");
                                    result.setErrCode("M-000003");
                                    synchronizeFailureBack(result, iJsonResultListener);
                                }
                            } else {
                                result = new JavaCommonResponse();
                                result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                                result.setErrMsg("网络异常");
                                result.setErrCode("M-000004");
                                synchronizeFailureBack(result, iJsonResultListener);
                            }
                        }
                        // Reached on every path, including cancelled calls, so the response is
                        // closed even when no callback is posted.
                        response.close();
                    }
                });
            }
        }).start();
    }

    /**
     * Posts to the main thread, so onResultSuccess never runs on the OkHttp callback thread.
     */
    private void synchronizeSuccessBack(final JavaCommonResponse result, final IJsonResultListener iJsonResultListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                iJsonResultListener.onResultSuccess(result);
            }
        });
    }

    private void synchronizeFailureBack(final JavaCommonResponse result, final IJsonResultListener iJsonResultListener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                iJsonResultListener.onResultFailure(result);
            }
        });
    }

    /**
     * Posts nothing when no OnRequestListener is registered; the listener is looked up again when
     * the posted task runs.
     */
    private void synchronizeTokenLoseBack() {
        if (OkHttpLib.getOnRequestListener() != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    OkHttpLib.getOnRequestListener().onTokenLoseEfficacy();
                }
            });
        }
    }

    /**
     * Unlike the JSON overload, this one builds the request on the caller's thread. It creates the
     * target file from getFilePath and getFileName before sending, and it never checks isCanceled,
     * so a cancelled download still reports failure M-000004.
     */
    @Override
    public void addRequest(final RequestBuilder builder, final IProgressListener progressListener, final IJsonResultListener iJsonResultListener) {
        final File file = FileIOUtil.createFile(builder.javaCommonRequest.getFilePath(), builder.javaCommonRequest.getFileName());
        Request request = getRequest(builder);
        // The per-call client wraps each response body in ProgressResponseBody when
        // progressListener is not null, so progress is reported as the loop below reads the
        // stream.
        addProgressResponseListener(mOkHttpClient, progressListener).newCall(request).enqueue(new Callback() {

            JavaCommonResponse result;

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                result = new JavaCommonResponse();
                result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                result.setErrMsg("网络异常");
                result.setErrCode("M-000004");
                synchronizeFailureBack(result, iJsonResultListener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is copied into the file in chunks of at most 1024 bytes until read
                // returns -1.
                if (response.isSuccessful()) {
                    FileOutputStream fileOutputStream = null;
                    try {
                        byte[] buf = new byte[1024];
                        int len;
                        InputStream inputStream = response.body().byteStream();
                        fileOutputStream = new FileOutputStream(file);
                        while ((len = inputStream.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, len);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();
                        // A successful download response carries only the sequence id; the data is
                        // in the file.
                        result = new JavaCommonResponse();
                        result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                        synchronizeSuccessBack(result, iJsonResultListener);
                    } catch (IOException e) {
                        e.printStackTrace();
                        response.close();
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                        result = new JavaCommonResponse();
                        result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                        result.setErrMsg("数据异常");
                        result.setErrCode("M-000003");
                        synchronizeFailureBack(result, iJsonResultListener);
                    }
                } else {
                    result = new JavaCommonResponse();
                    result.setRequestSequenceId(builder.javaCommonRequest.getRequestSequenceId());
                    result.setErrMsg("网络异常");
                    result.setErrCode("M-000004");
                    synchronizeFailureBack(result, iJsonResultListener);
                }
            }
        });
    }


    /**
     * Calls are matched by equals on the request tag, which getRequest takes from
     * RequestBuilder.getTag(). Cancelled JSON calls then produce no callback, while cancelled
     * downloads report a failure.
     */
    @Override
    public void cancel(Object context) {
        if (mOkHttpClient != null) {
            Log.i(TAG,"-----okhttp queuedCalls size=" + mOkHttpClient.dispatcher().queuedCalls().size());
            for (Call call : mOkHttpClient.dispatcher().queuedCalls()
                    ) {
                if (call.request().tag().equals(context)) {
                    call.cancel();
                }
            }
            Log.i(TAG,"-----okhttp runningCalls size=" + mOkHttpClient.dispatcher().runningCalls().size());
            for (Call call : mOkHttpClient.dispatcher().runningCalls()
                    ) {
                if (call.request().tag().equals(context)) {
                    call.cancel();
                }
            }
            Log.i(TAG,"-----okhttp calls canceled, context=" + context.toString());
        }
    }


    /**
     * Builds "?k=v&k2=v2" from the non-null entries, in HashMap iteration order, which is
     * unspecified. Values are not URL-encoded, and List values are written as JSON. For example,
     * {a=1, ids=[1,2]} can give "?a=1&ids=[1,2]". A null map gives "".
     */
    private String formatRequestParams(HashMap<String, Object> paramsMap) {
        StringBuilder params = null;
        if (paramsMap != null) {
            params = new StringBuilder();
            for (String key : paramsMap.keySet()) {
                Object val = paramsMap.get(key);
                if (val != null) {
                    if (val instanceof List) {
                        params.append(key + "=" + JSON.toJSONString(val));
                    } else {
                        params.append(key + "=" + val.toString());
                    }
                    params.append("&");
                }
            }
            // Removes the "&" left after the last appended pair.
            params.deleteCharAt(params.length() - 1);
        }
        return params == null ? "" : "?" + params.toString();
    }

    /**
     * Builds the OkHttp Request for the builder's RequestType. Every type except DOWNLOAD calls
     * getInputMap with the common fields from initHashMap and tags the request with
     * builder1.getTag() so cancel can find it.
     */
    private Request getRequest(RequestBuilder builder1) {
        JavaCommonRequest _request = builder1.javaCommonRequest;
        Request.Builder builder = new Request.Builder();
        String url = null;
        String params;

        HashMap<String, Object> initMap = initHashMap(builder1);
        // In encoded mode the whole input map is serialized to JSON and its bytes are passed
        // through BaseCode641.Base64Encode, then sent as the one parameter jmp instead of separate
        // fields.
        if (builder1.isEmcrypt) {
            HashMap<String, Object> inputMap;
            inputMap = _request.getInputMap(initMap);
            if (inputMap != null) {
                params = "?jmp=" + BaseCode641.getInstance().Base64Encode(JSON.toJSON(inputMap).toString().getBytes());
            } else {
                params = "";
            }
        } else {
            params = formatRequestParams(_request.getInputMap(initMap));
        }
        // DOWNLOAD skips the URL and query building; its URL comes from getFileUrl in the switch
        // below.
        if (_request.getRequestType() != RequestType.DOWNLOAD) {
            // The URL is the domain plus the method name plus ".php"; for example, a method name
            // login gives domain + "login.php".
            url = builder1.domain + _request.getMethodName() + ".php";
            // For POST with isNotAddSuffix set, the parameters go only in the body; every other
            // case also appends them to the URL as a query string.
            if ((_request.getRequestType() == RequestType.POST && builder1.isNotAddSuffix())
                    || (_request.getRequestType() == RequestType.POST && builder1.isNotAddSuffix())
                    ) {
            } else {
                url += params;
            }
            // The query carries the user token, so only the endpoint is logged
            Log.i(TAG,"-----url=" + builder1.domain + _request.getMethodName() + ".php");
        }
        Request request = null;
        switch (_request.getRequestType()) {
            // GET carries its parameters only in the query string appended above.
            case GET: {
                request = builder.url(url).tag(builder1.getTag()).build();
            }
            break;
            // PUT sends a form body. When the suffix is added, the same fields also appear in the
            // query string.
            case PUT: {
                FormBody.Builder body = new FormBody.Builder();
                if (builder1.isEmcrypt) {
                    if (_request.getInputMap(initMap) != null) {
                        body.add("jmp", BaseCode641.getInstance().Base64Encode(JSON.toJSON(_request.getInputMap(initMap)).toString().getBytes()));
                    }
                } else {
                    if (_request.getInputMap(initMap) != null) {
                        // getInputMap is called again for each use, so each call gets the same
                        // initMap but whatever map the request returns that time.
                        for (String key : _request.getInputMap(initMap).keySet()) {
                            // Unlike POST, every non-null value is sent via toString(), lists included.
                            Object val = _request.getInputMap(initMap).get(key);
                            if (val != null)
                                body.add(key, val.toString());
                        }
                    }
                }
                request = builder.url(url).put(body.build()).tag(builder1.getTag()).build();
            }
            break;
            // POST defaults to an empty form body when getInputMap returns null; otherwise it
            // builds a multipart form, so any attached files are only sent when there is an input
            // map.
            case POST: {
                RequestBody body = new FormBody.Builder().build();
                if (_request.getInputMap(initMap) != null) {
                    MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
                    multipartBodyBuilder.setType(MultipartBody.FORM);
                    if (builder1.isEmcrypt) {
                        multipartBodyBuilder.addFormDataPart("jmp", BaseCode641.getInstance().Base64Encode(JSON.toJSON(_request.getInputMap(initMap)).toString().getBytes()));
                    } else {
                        for (String key : _request.getInputMap(initMap).keySet()) {
                            Object val = _request.getInputMap(initMap).get(key);
                            if (val != null) {
                                // Lists are sent as JSON text here and in formatRequestParams, but
                                // PUT and DELETE use toString().
                                if (val instanceof List) {
                                    multipartBodyBuilder.addFormDataPart(key, JSON.toJSONString(val));
                                } else
                                    multipartBodyBuilder.addFormDataPart(key, val.toString());
                            }
                        }
                    }

                    if (_request.getFiles() != null) {
                        for (int i = 0; i < _request.getFiles().size(); i++) {
                            File f = _request.getFiles().get(i);
                            File scal = FileImageUtil.scal(Uri.fromFile(f));
                            if (scal != null)
                                multipartBodyBuilder.addFormDataPart("fileField[]", f.getName(), RequestBody.create(MediaType.parse("image/*"), scal));
                        }
                    }
                    body = multipartBodyBuilder.build();
                }
                request = builder.url(url).post(body).tag(builder1.getTag()).build();
            }
            break;
            // DELETE sends a form body built the same way as PUT's.
            case DELETE: {
                FormBody.Builder body = new FormBody.Builder();
                if (_request.getInputMap(initMap) != null) {
                    if (builder1.isEmcrypt) {
                        body.add("jmp", BaseCode641.getInstance().Base64Encode(JSON.toJSON(_request.getInputMap(initMap)).toString().getBytes()));
                    } else {
                        for (String key : _request.getInputMap(initMap).keySet()) {
                            Object val = _request.getInputMap(initMap).get(key);
                            if (val != null)
                                body.add(key, val.toString());
                        }
                    }
                }
                request = builder.url(url).delete(body.build()).tag(builder1.getTag()).build();
            }
            break;
            // Downloads use the file URL as given, with no common fields, query string or body.
            case DOWNLOAD:
                request = builder.url(_request.getFileUrl()).tag(builder1.getTag()).build();
                break;
        }
        return request;
    }

    /**
     * Collects the fields sent with every request. The encoded variant stores the same three
     * OkHttpLib values under its own keys, and adds the current time in milliseconds and
     * BaseCode641.md5Salt of that time's decimal string with argument 2.
     */
    private HashMap<String, Object> initHashMap(RequestBuilder builder) {
        HashMap<String, Object> input = new HashMap<>();
        if (builder.isEmcrypt) {
            input.put("nxnusjfnsdfhasfd", OkHttpLib.mTag);
            input.put("iajnsdanasdhasd", OkHttpLib.mOs);
            input.put("Taj5414pTajjGGgbsdnjhn", OkHttpLib.mVcode);
            long tme = System.currentTimeMillis();
            input.put("4511aaa123jahsdh", tme);
            input.put("ajjkfhkk", BaseCode641.getInstance().md5Salt(String.valueOf(tme), 2));
        } else {
            input.put("tag", OkHttpLib.mTag);
            input.put("os", OkHttpLib.mOs);
            input.put("vcode", OkHttpLib.mVcode);
        }
        // The token is added only when a listener is registered. A null token is then skipped by
        // the null checks in the plain form loops and in formatRequestParams.
        OnRequestListener onRequestListener = OkHttpLib.getOnRequestListener();
        if (onRequestListener != null) {
            input.put("token", onRequestListener.getUserToken());
        }
        return input;
    }


    /**
     * Returns a new client for each download, built from the shared client's settings, with a
     * progress interceptor added only when a listener is given.
     */
    private OkHttpClient addProgressResponseListener(OkHttpClient client, final IProgressListener progressListener) {
        OkHttpClient clientNew;
        if (progressListener != null) {
            Interceptor interceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The response is wrapped after the network call returns, so progress counts
                    // bytes as the caller reads the body, not while headers arrive.
                    Response originalResponse = chain.proceed(chain.request());
                    return originalResponse.newBuilder()
                            .body(new ProgressResponseBody(originalResponse.body(), progressListener))
                            .build();
                }
            };
            clientNew = client.newBuilder()
                    .addInterceptor(interceptor)
                    .build();
        } else {
            clientNew = client.newBuilder().build();
        }
        return clientNew;
    }
}
