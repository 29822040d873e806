/*
 * Holds what OKHttpUtilImpl needs for one request: the JavaCommonRequest, the cancel tag, the base
 * domain, and the encoding and no-suffix flags. setRequest must run before the builder is used,
 * because it sets both the request and the domain the URL is built from.
 */
package net.lorvorix.okhttplib.okhttp;

import net.lorvorix.okhttplib.config.DomainType;
import net.lorvorix.okhttplib.config.OkHttpLib;
import net.lorvorix.okhttplib.request.JavaCommonRequest;

public class RequestBuilder {
    protected boolean isEmcrypt = false;
    private Object tag;
    protected JavaCommonRequest javaCommonRequest;
    private boolean isNotAddSuffix;
    private DomainType domainType;
    protected String domain;

    public RequestBuilder(Object tag) {
        this.tag = tag;
    }

    public boolean isNotAddSuffix() {
        return isNotAddSuffix;
    }

    public void setNotAddSuffix(boolean notAddSuffix) {
        isNotAddSuffix = notAddSuffix;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isEmcrypt() {
        return isEmcrypt;
    }

    public void setEmcrypt(boolean emcrypt) {
        isEmcrypt = emcrypt;
    }

    public RequestBuilder setRequest(JavaCommonRequest request) {
        return setRequest(request, DomainType.PHP);
    }

    /**
     * The domain is read from OkHttpLib when this is called, so a later setDomain overrides it.
     * The one-argument overload always picks PHP.
     */
    public RequestBuilder setRequest(JavaCommonRequest request, DomainType domainType) {
        this.domainType = domainType;
        this.javaCommonRequest = request;
        switch (domainType) {
            case PHP:
                domain = OkHttpLib.getPhpBaseDomain();
                break;
            case JAVA:
                domain = OkHttpLib.getJavaBaseDomain();
                break;
        }
        return this;
    }

}
