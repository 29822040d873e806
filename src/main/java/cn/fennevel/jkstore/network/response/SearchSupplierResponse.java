package cn.fennevel.jkstore.network.response;

/**
 * 搜索到的商家, page 大于0时还有下一页
 */
public class SearchSupplierResponse extends GetSupplierResponse {
}
