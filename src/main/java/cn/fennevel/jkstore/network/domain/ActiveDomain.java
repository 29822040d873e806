/*
 * Carries an activity flag together with two ActiveIcon lists, each kept both as raw JSON text and
 * as a list field. The four-argument constructor fills only the id, flag and JSON strings, so the
 * list fields stay null until their setters run. The parse methods build fresh lists from the JSON
 * each time and do not store them in the list fields.
 */
package cn.fennevel.jkstore.network.domain;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class ActiveDomain {
    private String id;
    private int isActivity;//   1否 2 是，
    private List<ActiveIcon> imageArray;
    private List<ActiveIcon> activityArray;
    private String imageArrayJson;
    private String activeArrayJson;

    public ActiveDomain() {
    }

    public ActiveDomain(String id, int isActivity, String imageArrayJson, String activeArrayJson) {
        this.id = id;
        this.isActivity = isActivity;
        this.imageArrayJson = imageArrayJson;
        this.activeArrayJson = activeArrayJson;
    }

    public String getImageArrayJson() {
        return imageArrayJson;
    }

    public void setImageArrayJson(String imageArrayJson) {
        this.imageArrayJson = imageArrayJson;
    }

    public String getActiveArrayJson() {
        return activeArrayJson;
    }

    public void setActiveArrayJson(String activeArrayJson) {
        this.activeArrayJson = activeArrayJson;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public void setImageArray(List<ActiveIcon> imageArray) {
        this.imageArray = imageArray;
    }

    public List<ActiveIcon> getImageArray() {
        return imageArray;
    }

    public List<ActiveIcon> getActivityArray() {
        return activityArray;
    }

    public List<ActiveIcon> parseImageArray() {
        // Uses fastjson to turn the stored JSON array text into ActiveIcon objects; each call
        // parses again.
        return JSON.parseArray(imageArrayJson, ActiveIcon.class);
    }

    public List<ActiveIcon> parseActivityArray() {
        // Reads activeArrayJson, the JSON counterpart of the activityArray field.
        return JSON.parseArray(activeArrayJson, ActiveIcon.class);
    }

    public void setActivityArray(List<ActiveIcon> activityArray) {
        this.activityArray = activityArray;
    }
}
