/*
 * Groups the data for an order detail view: "may like" suggestions, logistics information, the
 * order information itself, and a notifyMsg string. It implements Serializable so the whole
 * response can go through Java serialization, for example as a Serializable extra. That only
 * succeeds at run time if every non-null field object is itself serializable; otherwise writing
 * throws NotSerializableException.
 */
package cn.fennevel.jkstore.network.response;

import cn.fennevel.jkstore.network.domain.orderdetail.LogisticsInfoBean;
import cn.fennevel.jkstore.network.domain.orderdetail.MayLikeArrayBean;
import cn.fennevel.jkstore.network.domain.orderdetail.OrderInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetOrderDetailResponse extends JavaCommonResponse implements Serializable {

    /**
     * Both this field and the beans inside the list must be serializable for the enclosing
     * response to serialize.
     */
    private ArrayList<MayLikeArrayBean> mayLikeArray;
    private LogisticsInfoBean logisticsInfo;
    private OrderInfoBean orderInfo;
    private String notifyMsg;

    public ArrayList<MayLikeArrayBean> getMayLikeArray() {
        return mayLikeArray;
    }

    public void setMayLikeArray(ArrayList<MayLikeArrayBean> mayLikeArray) {
        this.mayLikeArray = mayLikeArray;
    }

    public LogisticsInfoBean getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(LogisticsInfoBean logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }
}
