/*
 * Callback that receives a chosen area as an adcode and a region name.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

public interface SelfRefreshData {

    void updataAdress(String adcode,String region_name);
}
