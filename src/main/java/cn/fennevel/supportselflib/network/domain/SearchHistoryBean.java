/*
 * Entity for one search-history row, which SearchHistoryBeanDao stores as a nullable keyword and
 * an integer search type.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * Description:前台搜索历史提供bean
 */

public class SearchHistoryBean {
    public String keyWord;
    public int searchType;

    /**
     * Used by the DAO when reading rows; the no-argument constructor suits filling fields
     * afterwards.
     */
    public SearchHistoryBean(String keyWord, int searchType) {
        this.keyWord = keyWord;
        this.searchType = searchType;
    }

    public SearchHistoryBean() {
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }
}
