/*
 * Holds one region offered in the filter, its ID and name. The field and accessor names use
 * underscores, so name-based JSON binding maps them to region_id and region_name.
 */
package cn.fennevel.jkstore.network.response;

/**
 * 筛选中的地区
 */
public class ClassifyAreaDomain {
    private String region_id;//地区ID
    private String region_name;//地区名称

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }
}
