/*
 * Serializable holder for the fields every result shares. Subclasses such as the login and
 * user-info responses add their parsed data. errCode and errMsg stay null unless set. The tests
 * read them from failure results, for example "M-000004" and "网络异常" when the server cannot be
 * reached.
 */
package net.lorvorix.okhttplib.response;

import java.io.Serializable;

/**
 * 所有请求结果的基类: 请求序号、服务器时间, 失败时的错误码和错误信息。
 */
public class JavaCommonResponse implements Serializable {
    private int requestSequenceId;
    private long serviceTime;
    private String errCode;
    private String errMsg;

    public int getRequestSequenceId() {
        return requestSequenceId;
    }

    public void setRequestSequenceId(int requestSequenceId) {
        this.requestSequenceId = requestSequenceId;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
