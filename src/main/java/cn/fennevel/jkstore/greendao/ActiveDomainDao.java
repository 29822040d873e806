/*
 * Maps ActiveDomain objects to rows of the ACTIVE_DOMAIN table for greenDAO, keyed by the text ID
 * column. createTable and dropTable issue the DDL. The two bindValues overloads write an entity's
 * fields into an insert or update statement by 1-based position. readKey and both readEntity
 * methods read a cursor row back by 0-based column index plus an offset. The column order in the
 * CREATE statement, the Property ordinals, the bind positions and the cursor indexes all have to
 * stay aligned; DaoSession builds the instance on its own config and identity scope.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.ActiveDomain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "ACTIVE_DOMAIN".
*/
public class ActiveDomainDao extends AbstractDao<ActiveDomain, String> {

    public static final String TABLENAME = "ACTIVE_DOMAIN";

    /**
     * Properties of entity ActiveDomain.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal and the fourth marks the primary key;
         * ordinal 0 here matches cursor index offset + 0 in readKey and readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property IsActivity = new Property(1, int.class, "isActivity", false, "IS_ACTIVITY");
        public final static Property ImageArrayJson = new Property(2, String.class, "imageArrayJson", false, "IMAGE_ARRAY_JSON");
        public final static Property ActiveArrayJson = new Property(3, String.class, "activeArrayJson", false, "ACTIVE_ARRAY_JSON");
    }


    public ActiveDomainDao(DaoConfig config) {
        super(config);
    }
    
    public ActiveDomainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ACTIVE_DOMAIN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"IS_ACTIVITY\" INTEGER NOT NULL ," + // 1: isActivity
                "\"IMAGE_ARRAY_JSON\" TEXT," + // 2: imageArrayJson
                "\"ACTIVE_ARRAY_JSON\" TEXT);"); // 3: activeArrayJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTIVE_DOMAIN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ActiveDomain entity) {
        // Clearing first matters because null fields are skipped below; without it, a reused
        // statement would keep the previous entity's value at that position instead of NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id leaves position 1 unbound, which means NULL, and the NOT NULL primary key
        // column rejects that on insert.
        if (id != null) {
            stmt.bindString(1, id);
        }
        // isActivity is a primitive int, so it is always bound and never NULL, matching the
        // INTEGER NOT NULL column.
        stmt.bindLong(2, entity.getIsActivity());
 
        String imageArrayJson = entity.getImageArrayJson();
        if (imageArrayJson != null) {
            stmt.bindString(3, imageArrayJson);
        }
 
        String activeArrayJson = entity.getActiveArrayJson();
        if (activeArrayJson != null) {
            stmt.bindString(4, activeArrayJson);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ActiveDomain entity) {
        // Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; positions 1
        // to 4 must stay identical in both methods.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getIsActivity());
 
        String imageArrayJson = entity.getImageArrayJson();
        if (imageArrayJson != null) {
            stmt.bindString(3, imageArrayJson);
        }
 
        String activeArrayJson = entity.getActiveArrayJson();
        if (activeArrayJson != null) {
            stmt.bindString(4, activeArrayJson);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key at ordinal 0 is
        // read at offset + 0; with offset 4 in a joined row it reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActiveDomain readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; the text columns map SQL NULL to null, while
        // IS_ACTIVITY is read with getInt directly because its column is NOT NULL.
        ActiveDomain entity = new ActiveDomain( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // isActivity
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageArrayJson
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // activeArrayJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActiveDomain entity, int offset) {
        // Refills an existing instance in place, using the same indexes as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIsActivity(cursor.getInt(offset + 1));
        entity.setImageArrayJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActiveArrayJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ActiveDomain entity, long rowId) {
        // The key is the entity's own text id, so the SQLite rowId from the insert is not used.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ActiveDomain entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ActiveDomain entity) {
        // An entity counts as keyed only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update operations run for this entity.
        return true;
    }
    
}
