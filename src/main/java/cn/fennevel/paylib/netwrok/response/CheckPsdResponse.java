/*
 * Response for a password check that adds one pKey string to the common response fields.
 */
package cn.fennevel.paylib.netwrok.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class CheckPsdResponse extends JavaCommonResponse {
    private String pKey;

    public String getpKey() {
        return pKey;
    }

    public void setpKey(String pKey) {
        this.pKey = pKey;
    }
}
