/*
 * A plain bean holding one int id and one String name; id stays 0 and name null until set.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 意见反馈的类型
 */
public class FeedbackStateBean {
    private int id;//类型ID, 提交反馈时作为 feedbackState
    private String name;//类型名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
