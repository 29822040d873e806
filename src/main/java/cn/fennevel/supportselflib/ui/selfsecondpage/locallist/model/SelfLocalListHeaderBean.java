/*
 * One header block of the province list: a group of Province items, a display name and an index
 * letter. getTarget returns the name and getSuspensionTag returns the index letter.
 * isShowSuspension returns true unconditionally for every header.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.model;

import cn.fennevel.supportselflib.util.addressutil.Province;
import cn.fennevel.supportselflib.util.indexlib.IndexBar.bean.SelfBaseIndexPinyinBean;
import cn.fennevel.supportselflib.util.indexlib.suspension.SelfISuspensionInterface;

import java.util.List;

/**
 * description：省份列表的头部（当前位置、热门省份）：一组省份，名称，和字母条上的索引字（如 "定"、"热"）
 */
public class SelfLocalListHeaderBean extends SelfBaseIndexPinyinBean implements SelfISuspensionInterface {
    /**
     * Replaceable through setCityList, while name and suspensionTag stay fixed after construction.
     */
    private List<Province> cityList;
    private String name;
    private String suspensionTag;

    public SelfLocalListHeaderBean(List<Province> cityList, String name, String suspensionTag) {
        this.cityList = cityList;
        this.name = name;
        this.suspensionTag = suspensionTag;
    }

    public List<Province> getCityList() {
        return cityList;
    }

    public void setCityList(List<Province> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getTarget() {
        return name;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
