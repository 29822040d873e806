/*
 * Declares the steps for preparing a list of pinyin-indexed beans for an index bar. Each method
 * returns the helper type, so the calls can be chained on one instance.
 */
package cn.fennevel.jkstore.util.indexlib.IndexBar.helper;

import cn.fennevel.jkstore.util.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {

    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> mIndexDatas);

    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);
}
