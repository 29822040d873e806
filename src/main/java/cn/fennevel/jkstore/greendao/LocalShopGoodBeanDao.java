/*
 * Stores the goods of a cart in one SQLite table through greenDAO and maps each LocalShopGoodBean
 * to and from a row. The static createTable and dropTable methods manage the schema. The two
 * bindValues methods write an entity's fields into an insert or update statement by position, and
 * readKey and the two readEntity methods rebuild entities from a cursor. The Properties ordinals,
 * the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor offsets must all
 * agree: the column with ordinal n is bound at n+1 and read at offset+n. A cached query lists the
 * goods that share one STORE_ID.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.LocalShopGoodBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "LOCAL_SHOP_GOOD_BEAN": the goods of the local (not logged in) cart. The key is the
 * autoincrement _id; STORE_ID joins each good to its LocalShopCarStoreBean.
 */
public class LocalShopGoodBeanDao extends AbstractDao<LocalShopGoodBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_SHOP_GOOD_BEAN";

    /**
     * Properties of entity LocalShopGoodBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position. It equals the cursor index that readEntity
         * uses, and it is one less than the bind index. Id is the primary key and maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StoreId = new Property(1, String.class, "storeId", false, "STORE_ID");
        public final static Property GoodsId = new Property(2, String.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(3, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * Primitive int properties map to NOT NULL INTEGER columns, so they are always bound and
         * are read without a null check.
         */
        public final static Property GoodsNum = new Property(4, int.class, "goodsNum", false, "GOODS_NUM");
        public final static Property ProductId = new Property(5, String.class, "productId", false, "PRODUCT_ID");
        public final static Property AttrIds = new Property(6, String.class, "attrIds", false, "ATTR_IDS");
        public final static Property Attrs = new Property(7, String.class, "attrs", false, "ATTRS");
        public final static Property Collect = new Property(8, String.class, "collect", false, "COLLECT");
        public final static Property GoodsEvaluationNumber = new Property(9, int.class, "goodsEvaluationNumber", false, "GOODS_EVALUATION_NUMBER");
        public final static Property GoodsNote = new Property(10, String.class, "goodsNote", false, "GOODS_NOTE");
        public final static Property GoodImgs = new Property(11, String.class, "goodImgs", false, "GOOD_IMGS");
        public final static Property GoodsOldPrice = new Property(12, String.class, "goodsOldPrice", false, "GOODS_OLD_PRICE");
        public final static Property GoodsPrice = new Property(13, String.class, "goodsPrice", false, "GOODS_PRICE");
        public final static Property SelfSupport = new Property(14, String.class, "selfSupport", false, "SELF_SUPPORT");
        /**
         * The double properties map to NOT NULL REAL columns and, like the int ones, are never
         * null.
         */
        public final static Property AllPrice = new Property(15, double.class, "allPrice", false, "ALL_PRICE");
        public final static Property ProductPrice = new Property(16, double.class, "productPrice", false, "PRODUCT_PRICE");
        /**
         * Long, not long, so a row may hold NULL here, unlike the int and double columns.
         */
        public final static Property ModyTime = new Property(17, Long.class, "modyTime", false, "MODY_TIME");
    }

    /**
     * Built once, on the first call to _queryLocalShopCarStoreBean_GoodsArray, and then shared by
     * all threads.
     */
    private Query<LocalShopGoodBean> localShopCarStoreBean_GoodsArrayQuery;


    public LocalShopGoodBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config.
     */
    public LocalShopGoodBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true an existing table is left alone. With false, execSQL fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that the bind and read methods rely on. SQLite
        // AUTOINCREMENT never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SHOP_GOOD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STORE_ID\" TEXT," + // 1: storeId
                "\"GOODS_ID\" TEXT," + // 2: goodsId
                "\"GOODS_NAME\" TEXT," + // 3: goodsName
                "\"GOODS_NUM\" INTEGER NOT NULL ," + // 4: goodsNum
                "\"PRODUCT_ID\" TEXT," + // 5: productId
                "\"ATTR_IDS\" TEXT," + // 6: attrIds
                "\"ATTRS\" TEXT," + // 7: attrs
                "\"COLLECT\" TEXT," + // 8: collect
                "\"GOODS_EVALUATION_NUMBER\" INTEGER NOT NULL ," + // 9: goodsEvaluationNumber
                "\"GOODS_NOTE\" TEXT," + // 10: goodsNote
                "\"GOOD_IMGS\" TEXT," + // 11: goodImgs
                "\"GOODS_OLD_PRICE\" TEXT," + // 12: goodsOldPrice
                "\"GOODS_PRICE\" TEXT," + // 13: goodsPrice
                "\"SELF_SUPPORT\" TEXT," + // 14: selfSupport
                "\"ALL_PRICE\" REAL NOT NULL ," + // 15: allPrice
                "\"PRODUCT_PRICE\" REAL NOT NULL ," + // 16: productPrice
                "\"MODY_TIME\" INTEGER);"); // 17: modyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SHOP_GOOD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalShopGoodBean entity) {
        // The statement is reused, and a null field skips its bind. Without clearing, a slot would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite assigns a new row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
        // Bound unconditionally because goodsNum is a primitive; an unset count is stored as 0.
        stmt.bindLong(5, entity.getGoodsNum());
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String attrIds = entity.getAttrIds();
        if (attrIds != null) {
            stmt.bindString(7, attrIds);
        }
 
        String attrs = entity.getAttrs();
        if (attrs != null) {
            stmt.bindString(8, attrs);
        }
 
        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(9, collect);
        }
        stmt.bindLong(10, entity.getGoodsEvaluationNumber());
 
        String goodsNote = entity.getGoodsNote();
        if (goodsNote != null) {
            stmt.bindString(11, goodsNote);
        }
 
        String goodImgs = entity.getGoodImgs();
        if (goodImgs != null) {
            stmt.bindString(12, goodImgs);
        }
 
        String goodsOldPrice = entity.getGoodsOldPrice();
        if (goodsOldPrice != null) {
            stmt.bindString(13, goodsOldPrice);
        }
 
        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(14, goodsPrice);
        }
 
        String selfSupport = entity.getSelfSupport();
        if (selfSupport != null) {
            stmt.bindString(15, selfSupport);
        }
        // Both prices are primitives and are always bound, matching their NOT NULL REAL columns.
        stmt.bindDouble(16, entity.getAllPrice());
        stmt.bindDouble(17, entity.getProductPrice());
 
        // Parameter 18 is the last one; a null modyTime stays NULL in the row.
        Long modyTime = entity.getModyTime();
        if (modyTime != null) {
            stmt.bindLong(18, modyTime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement variant, but for Android's SQLiteStatement. Any column
     * change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalShopGoodBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindString(2, storeId);
        }
 
        String goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindString(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
        stmt.bindLong(5, entity.getGoodsNum());
 
        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(6, productId);
        }
 
        String attrIds = entity.getAttrIds();
        if (attrIds != null) {
            stmt.bindString(7, attrIds);
        }
 
        String attrs = entity.getAttrs();
        if (attrs != null) {
            stmt.bindString(8, attrs);
        }
 
        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(9, collect);
        }
        stmt.bindLong(10, entity.getGoodsEvaluationNumber());
 
        String goodsNote = entity.getGoodsNote();
        if (goodsNote != null) {
            stmt.bindString(11, goodsNote);
        }
 
        String goodImgs = entity.getGoodImgs();
        if (goodImgs != null) {
            stmt.bindString(12, goodImgs);
        }
 
        String goodsOldPrice = entity.getGoodsOldPrice();
        if (goodsOldPrice != null) {
            stmt.bindString(13, goodsOldPrice);
        }
 
        String goodsPrice = entity.getGoodsPrice();
        if (goodsPrice != null) {
            stmt.bindString(14, goodsPrice);
        }
 
        String selfSupport = entity.getSelfSupport();
        if (selfSupport != null) {
            stmt.bindString(15, selfSupport);
        }
        stmt.bindDouble(16, entity.getAllPrice());
        stmt.bindDouble(17, entity.getProductPrice());
 
        Long modyTime = entity.getModyTime();
        if (modyTime != null) {
            stmt.bindLong(18, modyTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. offset shifts every read when those
        // columns do not start at cursor index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LocalShopGoodBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the 18 columns in order. For example, with offset 3 the
        // goods count comes from cursor index 7 and modyTime from index 20.
        LocalShopGoodBean entity = new LocalShopGoodBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // storeId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsName
            cursor.getInt(offset + 4), // goodsNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // productId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // attrIds
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // attrs
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // collect
            cursor.getInt(offset + 9), // goodsEvaluationNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goodsNote
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // goodImgs
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // goodsOldPrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // goodsPrice
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // selfSupport
            cursor.getDouble(offset + 15), // allPrice
            cursor.getDouble(offset + 16), // productPrice
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // modyTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LocalShopGoodBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check, because the column is NOT NULL.
        entity.setGoodsNum(cursor.getInt(offset + 4));
        entity.setProductId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAttrIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAttrs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCollect(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoodsEvaluationNumber(cursor.getInt(offset + 9));
        entity.setGoodsNote(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGoodImgs(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGoodsOldPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGoodsPrice(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSelfSupport(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAllPrice(cursor.getDouble(offset + 15));
        entity.setProductPrice(cursor.getDouble(offset + 16));
        entity.setModyTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LocalShopGoodBean entity, long rowId) {
        // Stores the row id that SQLite generated back into the entity, so later updates and
        // deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LocalShopGoodBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalShopGoodBean entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }

    /** Internal query to resolve the "goodsArray" to-many relationship of LocalShopCarStoreBean. */
    public List<LocalShopGoodBean> _queryLocalShopCarStoreBean_GoodsArray(String storeId) {
        // The lock ensures only one thread builds and assigns the shared query.
        synchronized (this) {
            if (localShopCarStoreBean_GoodsArrayQuery == null) {
                QueryBuilder<LocalShopGoodBean> queryBuilder = queryBuilder();
                // eq(null) creates the query with a parameter slot at index 0. Each call fills
                // that slot with its own store id.
                queryBuilder.where(Properties.StoreId.eq(null));
                localShopCarStoreBean_GoodsArrayQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands this thread its own instance, so setting the parameter does not
        // interfere with other threads.
        Query<LocalShopGoodBean> query = localShopCarStoreBean_GoodsArrayQuery.forCurrentThread();
        query.setParameter(0, storeId);
        // Runs the query and loads every good whose STORE_ID equals the given value.
        return query.list();
    }
    
}
