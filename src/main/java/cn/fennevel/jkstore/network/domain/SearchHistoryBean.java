/*
 * Holds one search-history entry, the keyword and a search type code, as public fields that also
 * have accessors.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 搜索历史的Bean
 */

public class SearchHistoryBean {
    public String keyWord;//搜索名称
    public int searchType;//自营或商家类型

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public SearchHistoryBean(String keyWord, int searchType) {
        this.keyWord = keyWord;
        this.searchType = searchType;
    }

    /**
     * Leaves keyWord null and searchType 0 until they are set.
     */
    public SearchHistoryBean() {
    }
}
