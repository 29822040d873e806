/*
 * Holds the title of the platform notice section together with its list of notice entries. Both
 * fields are plain values with a getter and setter, and nothing here checks them.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.PlatFormData;
import java.util.ArrayList;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 平台公告列表
 */
public class GetPlatFormResponse extends JavaCommonResponse {
    private String titleName;//标题
    /**
     * Null until set; a response without entries leaves it null rather than empty.
     */
    private ArrayList<PlatFormData> dataArray;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public ArrayList<PlatFormData> getDataArray() {
        return dataArray;
    }

    public void setDataArray(ArrayList<PlatFormData> dataArray) {
        this.dataArray = dataArray;
    }
}
