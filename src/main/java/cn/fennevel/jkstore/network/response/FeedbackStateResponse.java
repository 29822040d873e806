/*
 * Carries a list of FeedbackStateBean entries next to the inherited common response fields.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.FeedbackStateBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * Description :投诉状态列表
 */
public class FeedbackStateResponse extends JavaCommonResponse {

    /**
     * Stays null until setFeedbackState is called; the stored reference is the caller's own list,
     * not a copy.
     */
    private ArrayList<FeedbackStateBean> feedbackState;

    public ArrayList<FeedbackStateBean> getFeedbackState() {
        return feedbackState;
    }

    public void setFeedbackState(ArrayList<FeedbackStateBean> feedbackState) {
        this.feedbackState = feedbackState;
    }
}
