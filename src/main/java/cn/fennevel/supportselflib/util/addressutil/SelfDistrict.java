/*
 * Serializable leaf region holding an id and a name. getPickerViewText returns region_name, which
 * is null until setRegion_name is called.
 */
package cn.fennevel.supportselflib.util.addressutil;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

/**
 * A district of a SelfCity. The picker shows region_name.
 */
public class SelfDistrict implements IPickerViewData, Serializable {

    private String region_id, region_name;

    public SelfDistrict() {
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

    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
