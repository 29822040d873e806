/*
 * Each step takes the pinyin bean list and returns the helper, so steps can be chained. The
 * implementing class decides what each step does and in what order it runs.
 */
package cn.fennevel.supportselflib.util.indexlib.IndexBar.helper;

import cn.fennevel.supportselflib.util.indexlib.IndexBar.bean.SelfBaseIndexPinyinBean;

import java.util.List;

public interface SelfIIndexBarDataHelper {
    SelfIIndexBarDataHelper convert(List<? extends SelfBaseIndexPinyinBean> data);

    SelfIIndexBarDataHelper sortSourceDatas(List<? extends SelfBaseIndexPinyinBean> data);

    SelfIIndexBarDataHelper getSortedIndexDatas(List<? extends SelfBaseIndexPinyinBean> data, List<String> mIndexDatas);

    SelfIIndexBarDataHelper fillInexTag(List<? extends SelfBaseIndexPinyinBean> data);
}
