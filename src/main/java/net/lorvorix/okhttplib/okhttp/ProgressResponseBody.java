/*
 * Wraps a ResponseBody so that reading it reports download progress. Content type and length come
 * from the wrapped body. source() wraps the wrapped body's source once in a counting
 * ForwardingSource and buffers it. Each read then calls IProgressListener.load with the total
 * length, the bytes read so far and whether the end was reached.
 */
package net.lorvorix.okhttplib.okhttp;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装下载的响应体: 每读一段就把已读字节数报给 IProgressListener (在 OkHttp 的线程上)。
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final IProgressListener progressListener;
    /**
     * Cached so that every caller shares one buffered source and one running total. A new wrapper
     * per call would restart the count at zero.
     */
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, IProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // Running total kept by this one wrapper across all of its reads.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // 读完时 read 返回 -1
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final -1 read that passes done = true. For a
                // 1000-byte body read as 600 and then 400 bytes, the calls are (1000, 600, false),
                // (1000, 1000, false) and (1000, 1000, true).
                progressListener.load(responseBody.contentLength(), totalBytesRead, bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
