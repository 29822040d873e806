/*
 * Pairs a city's adcode with its display name; both are Strings and stay null until set.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * 热门城市
 */
public class HotCityBean {
    private String adcode;//行政区编码
    private String regionName;//城市名称

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
