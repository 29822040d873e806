/*
 * Describes the newest app build known to the server as four values: a version string, a download
 * address, release notes and a flag that forces the update. Each value has a plain getter and
 * setter, and nothing here compares or validates them.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 服务器上的最新版本
 */
public class GetServerVersionResponse extends JavaCommonResponse {
    private String version;//版本号
    private String url;//下载地址
    private String explain;//更新说明
    /**
     * Defaults to false, so a response that never sets it is treated as an optional update.
     */
    private boolean isMust;//是否强制更新

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public boolean getIsMust() {
        return isMust;
    }

    public void setIsMust(boolean isMust) {
        this.isMust = isMust;
    }
}
