/*
 * Carries two home page lists, classifyArray of HomePageBean1 and advArray of HomePageAdvBean.
 * Both are declared as the List interface rather than ArrayList, so setters accept any List
 * implementation.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.HomePageAdvBean;
import cn.fennevel.jkstore.network.domain.HomePageBean1;

import java.util.List;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetHomePageTwoResponse extends JavaCommonResponse {

    private List<HomePageBean1> classifyArray;
    private List<HomePageAdvBean> advArray;

    public List<HomePageBean1> getClassifyArray() {
        return classifyArray;
    }

    public void setClassifyArray(List<HomePageBean1> classifyArray) {
        this.classifyArray = classifyArray;
    }

    public List<HomePageAdvBean> getAdvArray() {
        return advArray;
    }

    public void setAdvArray(List<HomePageAdvBean> advArray) {
        this.advArray = advArray;
    }
}
