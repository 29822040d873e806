/*
 * Maps LocalShopCarStoreBean objects to and from the LOCAL_SHOP_CAR_STORE_BEAN SQLite table
 * through greenDAO, keyed by the store id string. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes and the cursor offsets all follow one order (name, id,
 * time), so a column added or moved must change all of them together. Entities passing through
 * attachEntity are handed the DaoSession kept by the two-argument constructor.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalShopCarStoreBeanDao extends AbstractDao<LocalShopCarStoreBean, String> {

    public static final String TABLENAME = "LOCAL_SHOP_CAR_STORE_BEAN";

    /**
     * Properties of entity LocalShopCarStoreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property StoreName = new Property(0, String.class, "storeName", false, "STORE_NAME");
        /**
         * The true flag marks StoreId, ordinal 1, as the primary key, matching STORE_ID TEXT
         * PRIMARY KEY in createTable.
         */
        public final static Property StoreId = new Property(1, String.class, "storeId", true, "STORE_ID");
        /**
         * Boxed Long so a missing time stays null, stored in the nullable MODY_TIME INTEGER
         * column.
         */
        public final static Property ModyTime = new Property(2, Long.class, "modyTime", false, "MODY_TIME");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null
     * and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;


    public LocalShopCarStoreBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LocalShopCarStoreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SHOP_CAR_STORE_BEAN\" (" + //
                "\"STORE_NAME\" TEXT," + // 0: storeName
                "\"STORE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: storeId
                "\"MODY_TIME\" INTEGER);"); // 2: modyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SHOP_CAR_STORE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalShopCarStoreBean entity) {
        // Statements are reused between rows, so old bindings are cleared first; a null field is
        // then left unbound and is stored as SQL NULL.
        stmt.clearBindings();
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(1, storeName);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            // Bind index is ordinal plus one: storeId is ordinal 1 and is bound at 2.
            stmt.bindString(2, storeId);
        }
 
        Long modyTime = entity.getModyTime();
        if (modyTime != null) {
            stmt.bindLong(3, modyTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalShopCarStoreBean entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(1, storeName);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        Long modyTime = entity.getModyTime();
        if (modyTime != null) {
            stmt.bindLong(3, modyTime);
        }
    }

    @Override
    protected final void attachEntity(LocalShopCarStoreBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+1, the STORE_ID position, so with offset 0 it reads column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    public LocalShopCarStoreBean readEntity(Cursor cursor, int offset) {
        LocalShopCarStoreBean entity = new LocalShopCarStoreBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // storeName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // modyTime
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the same column positions the constructor path
     * above uses.
     */
    public void readEntity(Cursor cursor, LocalShopCarStoreBean entity, int offset) {
        entity.setStoreName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModyTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final String updateKeyAfterInsert(LocalShopCarStoreBean entity, long rowId) {
        // The key is the store id string, not the SQLite rowId, so rowId is ignored and the
        // entity's own id is returned.
        return entity.getStoreId();
    }
    
    @Override
    public String getKey(LocalShopCarStoreBean entity) {
        if(entity != null) {
            return entity.getStoreId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalShopCarStoreBean entity) {
        // An entity with a null storeId counts as keyless; inserting it would fail the NOT NULL
        // constraint on STORE_ID.
        return entity.getStoreId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
