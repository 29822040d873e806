package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 商品的一项服务; 随 GetGoodDetailResponse 经 Parcel.writeList 写出, 所以是 Serializable
 */
public class GoodDetailService implements Serializable {
}
