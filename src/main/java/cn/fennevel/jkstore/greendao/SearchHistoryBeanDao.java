/*
 * Stores SearchHistoryBean rows, a keyword plus an int search type, in SEARCH_HISTORY_BEAN through
 * greenDAO with no primary key, so the key type is Void and every key method returns null or
 * false. Column order, property ordinals, bind indexes and cursor offsets all follow keyword then
 * search type, and must change together.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property KeyWord = new Property(0, String.class, "keyWord", false, "KEY_WORD");
        /**
         * Primitive int, so the column is INTEGER NOT NULL and a value is always bound, 0
         * included.
         */
        public final static Property SearchType = new Property(1, int.class, "searchType", false, "SEARCH_TYPE");
    }


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" + //
                "\"KEY_WORD\" TEXT," + // 0: keyWord
                "\"SEARCH_TYPE\" INTEGER NOT NULL );"); // 1: searchType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first matters because keyWord is bound only when non-null; without it a null
        // keyword would keep the previous row's value.
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        // Always bound, since an int has no null case.
        stmt.bindLong(2, entity.getSearchType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        stmt.bindLong(2, entity.getSearchType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }    

    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // getInt on the NOT NULL column needs no isNull check, unlike keyWord.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyWord
            cursor.getInt(offset + 1) // searchType
        );
        return entity;
    }
     
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        entity.setKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchType(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // The SQLite rowId is discarded; entities never gain a key after insert.
        return null;
    }
    
    @Override
    public Void getKey(SearchHistoryBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // Always false: no entity of this type ever reports a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
