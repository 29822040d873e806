package cn.fennevel.supportselflib.util.indexlib.IndexBar.bean;

/**
 * 说明 : 按拼音建索引的数据基类，子类给出要转成拼音的字段。
 */
public abstract class SelfBaseIndexPinyinBean {

    /**
     * @return 需要按拼音排序、建索引的字段（如城市名）
     */
    public abstract String getTarget();
}
