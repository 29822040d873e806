package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): one request as OKHttpUtilImpl sends
 * it. Parameters come from the query (raw, the client does not encode it: '+' stays '+'), a
 * x-www-form-urlencoded body (PUT, DELETE) or a multipart body (POST, with files); a {@code jmp}
 * parameter holds the Base64 of the parameters' JSON and is unpacked into them.
 */
public class ShopRequest {

    /** an uploaded file of a multipart body */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final byte[] bytes;

        Upload(String field, String fileName, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    /** the path without "/" and ".php", e.g. mobileAPP/index */
    public final String methodName;
    public final Map<String, String> params = new HashMap<>();
    public final List<Upload> files = new ArrayList<>();

    ShopRequest(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        methodName = path.replaceFirst("^/", "").replaceFirst("\\.php$", "");
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), true);
        byte[] body = ShopServer.readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), false);
        }
        String jmp = params.remove("jmp");
        if (jmp != null) {
            JSONObject json = JSON.parseObject(new String(Base64.getDecoder().decode(jmp), StandardCharsets.UTF_8));
            for (Map.Entry<String, Object> e : json.entrySet()) {
                Object v = e.getValue();
                params.put(e.getKey(), v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v));
            }
        }
    }

    public String get(String key) {
        return params.get(key);
    }

    private void parseUrlEncoded(String text, boolean rawPlus) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            if (rawPlus) {
                value = value.replace("+", "%2B");
            }
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        // ISO-8859-1 keeps one char per byte, so indexes into the text are indexes into the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] value = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.add(new Upload(name, fileName, value));
            } else if (name != null) {
                params.put(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String attribute(String headers, String attr) {
        int i = headers.indexOf(" " + attr + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + attr + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + attr.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
