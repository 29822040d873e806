/*
 * Holds one topic (project list) entry: its ID and name, an image field, and the author's name and
 * avatar. Serializable, with one getter and one setter per field and no checks, so any field may
 * be null until it is set.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 专题(项目单)
 */
public class ProjectBean implements Serializable {
    private String projectId;//专题ID
    private String projectName;//专题名称
    /**
     * A single String despite the plural name; this class does no splitting or parsing of it.
     */
    private String projectImages;//专题图片
    private String headerImage;//作者头像
    private String user;//作者

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectImages() {
        return projectImages;
    }

    public void setProjectImages(String projectImages) {
        this.projectImages = projectImages;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
