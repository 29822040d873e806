package cn.fennevel.supportselflib.network.response;

/**
 * AreaGoodsList 的结果, 与 SpsfGetSelfSecondRequest 得到的 SpsfGetLocalSpecialResponse 相同
 */
public class SpsfGetAllPageResponse extends SpsfGetLocalSpecialResponse {
}
