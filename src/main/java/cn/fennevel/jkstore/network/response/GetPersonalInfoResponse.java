/*
 * Carries one set of personal-account values as plain fields on top of what JavaCommonResponse
 * provides: a name, an icon string, a list of OrderLogisticsBean entries, seven count fields and a
 * session id. Each field has one getter that returns it as stored and one setter that replaces it,
 * with no checks. Whoever fills the object decides what every field holds, and nothing is computed
 * here.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.OrderLogisticsBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetPersonalInfoResponse extends JavaCommonResponse {
    private String userName;
    private String userIcon;
    /**
     * Null until setLogisticsInfo is called. getLogisticsInfo hands back this same list, so
     * callers that add or remove entries change what this object holds.
     */
    private ArrayList<OrderLogisticsBean> logisticsInfo;
    /**
     * The seven counts from here down are kept as String, not int, so a caller needing arithmetic
     * must parse them and handle null or non-numeric text itself; for example "3" must go through
     * Integer.parseInt before it can be added to anything.
     */
    private String collectNumber;
    private String concernNumber;
    private String footMarkNumber;
    private String waitPayNumber;
    private String waitSendNumber;
    private String sendedNumber;
    private String waitEvaluteNumber;
    /**
     * Kept like the other fields, with no validation; setSessionId(null) simply clears it.
     */
    private String sessionId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public ArrayList<OrderLogisticsBean> getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(ArrayList<OrderLogisticsBean> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public String getCollectNumber() {
        return collectNumber;
    }

    public void setCollectNumber(String collectNumber) {
        this.collectNumber = collectNumber;
    }

    public String getConcernNumber() {
        return concernNumber;
    }

    public void setConcernNumber(String concernNumber) {
        this.concernNumber = concernNumber;
    }

    public String getFootMarkNumber() {
        return footMarkNumber;
    }

    public void setFootMarkNumber(String footMarkNumber) {
        this.footMarkNumber = footMarkNumber;
    }

    public String getWaitPayNumber() {
        return waitPayNumber;
    }

    public void setWaitPayNumber(String waitPayNumber) {
        this.waitPayNumber = waitPayNumber;
    }

    public String getWaitSendNumber() {
        return waitSendNumber;
    }

    public void setWaitSendNumber(String waitSendNumber) {
        this.waitSendNumber = waitSendNumber;
    }

    public String getSendedNumber() {
        return sendedNumber;
    }

    public void setSendedNumber(String sendedNumber) {
        this.sendedNumber = sendedNumber;
    }

    public String getWaitEvaluteNumber() {
        return waitEvaluteNumber;
    }

    public void setWaitEvaluteNumber(String waitEvaluteNumber) {
        this.waitEvaluteNumber = waitEvaluteNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
