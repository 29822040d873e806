/*
 * Holds the per-request settings that the code sending a request reads through getters. These are
 * a sequence id, the request type (GET unless changed) and optional file fields, which are null
 * until set. Subclasses supply the parameter map, the method name and the parsing of the server's
 * result into a JavaCommonResponse.
 */
package net.lorvorix.okhttplib.request;

import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 所有请求的基类: 子类给出参数 (getInputMap)、接口名 (getMethodName) 和结果的解析 (getOutputResponse)。
 * requestSequenceId 随结果返回, 调用方据此区分同一个监听上的多个请求。
 */
public abstract class JavaCommonRequest {
    /**
     * 0 unless set, so requests without an explicit id all carry 0. The tests set 200 and read the
     * same value back from the response.
     */
    private int requestSequenceId;
    private RequestType requestType = RequestType.GET;
    /**
     * Stored as given by setFiles, without a copy; null until set.
     */
    private ArrayList<File> files;
    private String fileUrl;
    private String filePath;
    private String fileName;

    /**
     * @param orgHashMap 公共参数
     * @return 公共参数加上本请求的参数
     */
    public abstract HashMap<String, Object> getInputMap(HashMap<String, Object> orgHashMap);

    /** 接口名, 请求地址为 域名 + 接口名 + ".php" */
    public abstract String getMethodName();

    /** 把服务器返回的 object 解析成本请求的结果 */
    public abstract JavaCommonResponse getOutputResponse(String result) throws JSONException;

    public int getRequestSequenceId() {
        return requestSequenceId;
    }

    public void setRequestSequenceId(int requestSequenceId) {
        this.requestSequenceId = requestSequenceId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
