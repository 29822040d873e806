/*
 * Holds four count values and a list of GoodAppraiseBean entries on top of the inherited common
 * response fields. The counts and the list are set and read independently, and nothing here ties
 * the list size to any count.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.GoodAppraiseBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetAllGoodEvaluateResponse extends JavaCommonResponse{

    /**
     * The counts are kept as Strings, not numbers, so a caller that needs arithmetic must parse
     * them and handle null or non-numeric text itself.
     */
    private String res_com_count_all;
    private String res_com_count_img;
    private String res_com_count_add;
    private String res_com_count_new;
    /**
     * Null until setGoodEvaluationArray is called; an empty list and an unset list are different
     * states here.
     */
    private ArrayList<GoodAppraiseBean> goodEvaluationArray;

    public String getRes_com_count_all() {
        return res_com_count_all;
    }

    public void setRes_com_count_all(String res_com_count_all) {
        this.res_com_count_all = res_com_count_all;
    }

    public String getRes_com_count_img() {
        return res_com_count_img;
    }

    public void setRes_com_count_img(String res_com_count_img) {
        this.res_com_count_img = res_com_count_img;
    }

    public String getRes_com_count_add() {
        return res_com_count_add;
    }

    public void setRes_com_count_add(String res_com_count_add) {
        this.res_com_count_add = res_com_count_add;
    }

    public String getRes_com_count_new() {
        return res_com_count_new;
    }

    public void setRes_com_count_new(String res_com_count_new) {
        this.res_com_count_new = res_com_count_new;
    }

    public ArrayList<GoodAppraiseBean> getGoodEvaluationArray() {
        return goodEvaluationArray;
    }

    public void setGoodEvaluationArray(ArrayList<GoodAppraiseBean> goodEvaluationArray) {
        this.goodEvaluationArray = goodEvaluationArray;
    }

}
