/*
 * Serializable region record for one city: its id, its name and its list of SelfDistrict. getName
 * for SelfCheckAble and getPickerViewText for the picker both return region_name, so both show the
 * same text.
 */
package cn.fennevel.supportselflib.util.addressutil;

import cn.fennevel.supportselflib.util.inter.SelfCheckAble;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A city of a Province, with its districts. The picker and the lists show region_name.
 */
public class SelfCity extends SelfCheckAble implements IPickerViewData, Serializable {

    /**
     * The no-arg constructor leaves every field null; districts stays null until setDistricts is
     * called.
     */
    private ArrayList<SelfDistrict> districts;
    private String region_id, region_name;

    public SelfCity() {
    }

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

    public ArrayList<SelfDistrict> getDistricts() {
        return districts;
    }

    public void setDistricts(ArrayList<SelfDistrict> districts) {
        this.districts = districts;
    }

    @Override
    public String getName() {
        return region_name;
    }

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
