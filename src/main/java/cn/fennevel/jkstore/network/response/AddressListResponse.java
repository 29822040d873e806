/*
 * Holds a list of AddressBean entries on top of the common response fields inherited from
 * JavaCommonResponse, exposed through a plain getter and setter.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.AddressBean;

import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AddressListResponse extends JavaCommonResponse {

    private ArrayList<AddressBean> alladress;

    public ArrayList<AddressBean> getAlladress() {
        return alladress;
    }

    public void setAlladress(ArrayList<AddressBean> alladress) {
        this.alladress = alladress;
    }
}
