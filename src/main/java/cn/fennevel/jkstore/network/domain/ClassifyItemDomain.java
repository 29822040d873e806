package cn.fennevel.jkstore.network.domain;

/**
 * 分类页的推荐项(GetClassifyDataResponse.RecommendArray), 现在的页面不读取其中的字段
 */
public class ClassifyItemDomain {
}
