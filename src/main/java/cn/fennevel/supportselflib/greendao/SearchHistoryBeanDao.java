/*
 * Maps search-history entries onto a two-column SQLite table through greenDAO. The static methods
 * create or drop the table. The two bindValues overrides write an entity into a prepared
 * statement, and the two readEntity overrides rebuild one from a cursor row. The table has no
 * primary key, so every key-related override returns null or false and the entity type carries no
 * key.
 */
package cn.fennevel.supportselflib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.supportselflib.network.domain.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_BEAN".
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Void> {

    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 must match binding slot 1 in bindValues and cursor offset + 0 in
         * readEntity; SearchType likewise pairs ordinal 1, slot 2 and offset + 1.
         */
        public final static Property KeyWord = new Property(0, String.class, "keyWord", false, "KEY_WORD");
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
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "SEARCH_HISTORY_BEAN"
        // (...), so calling it on an existing table does not fail; with false it does.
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
        // Clearing first matters for reuse: when keyWord is null, slot 1 is left unbound and so
        // holds NULL rather than a value from an earlier row.
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        // searchType is a primitive int widened to long, which is why the matching column can be
        // NOT NULL.
        stmt.bindLong(2, entity.getSearchType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        // Same binding as the DatabaseStatement variant, for the platform statement type; the two
        // must change together.
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        stmt.bindLong(2, entity.getSearchType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, hence the Void key type and null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity's columns may start anywhere in the
        // row; a NULL KEY_WORD becomes a null keyWord.
        SearchHistoryBean entity = new SearchHistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyWord
            cursor.getInt(offset + 1) // searchType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Refills an existing entity in place using the same column mapping as the constructor
        // path above.
        entity.setKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSearchType(cursor.getInt(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // Nothing is copied back from the row id, as the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SearchHistoryBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        // Always false, matching getKey and readKey, which always return null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
