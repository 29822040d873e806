/*
 * Models a province for the address picker and an indexed list. region_name is the picker text,
 * the name and the toString label, while initial supplies the suspension tag. Each province
 * carries its cities; region_id, cityCode and adCode are only stored and read back.
 */
package cn.fennevel.jkstore.util.addressutil;

import cn.fennevel.jkstore.util.indexlib.suspension.ISuspensionInterface;
import cn.fennevel.jkstore.util.inter.CheckAble;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

public class Province extends CheckAble implements IPickerViewData, ISuspensionInterface, Serializable {

    private ArrayList<City> cities;
    private String region_id,region_name;
    //城市索引
    private String initial;
    private String cityCode;
    private String adCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public Province() {
    }

    /**
     * Leaves region_id, cityCode and adCode null; the cities list is kept as the same reference
     * that was passed in.
     */
    public Province(String region_name, ArrayList<City> cities, String initial) {
        this.region_name = region_name;
        this.cities = cities;
        this.initial = initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getInitial() {
        return initial;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_id() {
        return region_id;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }

    /**
     * Prints only region_name, e.g. Province{region_name='X'}; cities and codes are left out.
     */
    @Override
    public String toString() {
        return "Province{" +
                "region_name='" + region_name + '\'' +
                '}';
    }

    @Override
    public String getName() {
        return region_name;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }

    /**
     * Always true, so every province is marked to show a suspension, whatever its initial.
     */
    @Override
    public boolean isShowSuspension() {
        return true;
    }

    /**
     * Delegates to getInitial, so the tag stays null after the no-argument constructor until
     * setInitial is called.
     */
    @Override
    public String getSuspensionTag() {
        return getInitial();
    }


}
