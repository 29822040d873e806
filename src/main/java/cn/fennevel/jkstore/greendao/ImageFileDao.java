/*
 * Maps ImageFile objects to the IMAGE_FILE table, keyed by the text IMG_PATH column, with IMG_URL
 * as a second nullable column. createTable and dropTable issue the DDL, the bindValues overloads
 * write fields by 1-based statement position, and readKey and readEntity read by 0-based cursor
 * index plus offset. The key is the second column, so key handling reads index offset + 1 rather
 * than offset + 0. Seven to-many lookups for JoinFragmentBean each build a cached query once under
 * the DAO's lock and then run a per-thread copy with the given value bound.
 */
package cn.fennevel.jkstore.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.fennevel.jkstore.network.domain.ImageFile;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "IMAGE_FILE".
 */
public class ImageFileDao extends AbstractDao<ImageFile, String> {

    public static final String TABLENAME = "IMAGE_FILE";

    /**
     * Properties of entity ImageFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ImgUrl is ordinal 0 and not the key; ImgPath at ordinal 1 is the primary key, so
         * statement position 2 and cursor index offset + 1 belong to the key.
         */
        public final static Property ImgUrl = new Property(0, String.class, "imgUrl", false, "IMG_URL");
        public final static Property ImgPath = new Property(1, String.class, "imgPath", true, "IMG_PATH");
    }

    /**
     * Each field holds a query that its lookup method builds on first use and reuses afterwards;
     * all of them are null until then.
     */
    private Query<ImageFile> joinFragmentBean_BusinessCertificatesQuery;
    private Query<ImageFile> joinFragmentBean_OrganizationCertificatesQuery;
    private Query<ImageFile> joinFragmentBean_TaxpayerCertificatesQuery;
    private Query<ImageFile> joinFragmentBean_CreditCertificatesQuery;
    private Query<ImageFile> joinFragmentBean_TrademarksQuery;
    private Query<ImageFile> joinFragmentBean_BrandAuthorizationsQuery;
    private Query<ImageFile> joinFragmentBean_CredentialsQuery;

    public ImageFileDao(DaoConfig config) {
        super(config);
    }

    public ImageFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IMG_PATH is PRIMARY KEY, UNIQUE and NOT NULL, so no two rows share a path and every
        // inserted row must have a path bound.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_FILE\" (" + //
                "\"IMG_URL\" TEXT," + // 0: imgUrl
                "\"IMG_PATH\" TEXT PRIMARY KEY NOT NULL UNIQUE );"); // 1: imgPath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageFile entity) {
        // Clearing is needed because null fields are left unbound; otherwise a reused statement
        // would carry over the previous entity's value.
        stmt.clearBindings();
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(1, imgUrl);
        }
 
        String imgPath = entity.getImgPath();
        // A null imgPath leaves position 2 as NULL, which the NOT NULL key column rejects on
        // insert.
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageFile entity) {
        // Same layout as the overload above, for a raw SQLiteStatement; both must bind the url at
        // 1 and the path at 2.
        stmt.clearBindings();
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(1, imgUrl);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(2, imgPath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 1 because IMG_PATH is the second column; with offset 0 that
        // is cursor column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public ImageFile readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, url from offset + 0 and path from offset + 1, and each
        // becomes null when its column is SQL NULL.
        ImageFile entity = new ImageFile( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imgUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // imgPath
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImageFile entity, int offset) {
        // Overwrites both fields of an existing instance from the same indexes as the constructor
        // path.
        entity.setImgUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setImgPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ImageFile entity, long rowId) {
        // The key is the stored path, so the SQLite rowId from the insert is not used.
        return entity.getImgPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ImageFile entity) {
        // Returns null for a null entity instead of throwing.
        return entity != null ? entity.getImgPath() : null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ImageFile entity) {
        // Only a non-null path counts as a key.
        return entity.getImgPath() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO's update operations run for this entity.
        return true;
    }
    
    /** Internal query to resolve the "businessCertificates" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_BusinessCertificates(String imgPath) {
        // Locking on this DAO means that when several threads arrive together, only the first one
        // builds the shared query and the rest reuse it.
        synchronized (this) {
            if (joinFragmentBean_BusinessCertificatesQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                // eq(null) creates the condition IMG_PATH = ? with a placeholder at parameter
                // index 0, which each call fills below.
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_BusinessCertificatesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb a copy that another thread is using.
        Query<ImageFile> query = joinFragmentBean_BusinessCertificatesQuery.forCurrentThread();
        // The condition compares against IMG_PATH, the primary key, so the list holds one
        // ImageFile when a row has that path and is empty otherwise.
        query.setParameter(0, imgPath);
        // list() runs the query now and returns every matching row as an entity.
        return query.list();
    }

    /** Internal query to resolve the "organizationCertificates" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_OrganizationCertificates(String imgPath) {
        // Built once under the lock and cached in its own field, like the businessCertificates
        // query.
        synchronized (this) {
            if (joinFragmentBean_OrganizationCertificatesQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_OrganizationCertificatesQuery = queryBuilder.build();
            }
        }
        // Runs a per-thread copy with imgPath bound at index 0, matching on the primary key.
        Query<ImageFile> query = joinFragmentBean_OrganizationCertificatesQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        return query.list();
    }

    /** Internal query to resolve the "taxpayerCertificates" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_TaxpayerCertificates(String imgPath) {
        // Same one-time build under the lock, cached in the taxpayer field.
        synchronized (this) {
            if (joinFragmentBean_TaxpayerCertificatesQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_TaxpayerCertificatesQuery = queryBuilder.build();
            }
        }
        // Binds imgPath at index 0 on this thread's copy before listing.
        Query<ImageFile> query = joinFragmentBean_TaxpayerCertificatesQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        return query.list();
    }

    /** Internal query to resolve the "creditCertificates" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_CreditCertificates(String imgPath) {
        // Same one-time build under the lock, cached in the credit field.
        synchronized (this) {
            if (joinFragmentBean_CreditCertificatesQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_CreditCertificatesQuery = queryBuilder.build();
            }
        }
        Query<ImageFile> query = joinFragmentBean_CreditCertificatesQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        return query.list();
    }

    /** Internal query to resolve the "trademarks" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_Trademarks(String imgPath) {
        // Same one-time build under the lock, cached in the trademarks field.
        synchronized (this) {
            if (joinFragmentBean_TrademarksQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_TrademarksQuery = queryBuilder.build();
            }
        }
        Query<ImageFile> query = joinFragmentBean_TrademarksQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        return query.list();
    }

    /** Internal query to resolve the "brandAuthorizations" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_BrandAuthorizations(String imgPath) {
        // Same one-time build under the lock, cached in the brand authorization field.
        synchronized (this) {
            if (joinFragmentBean_BrandAuthorizationsQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_BrandAuthorizationsQuery = queryBuilder.build();
            }
        }
        Query<ImageFile> query = joinFragmentBean_BrandAuthorizationsQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        return query.list();
    }

    /** Internal query to resolve the "credentials" to-many relationship of JoinFragmentBean. */
    public List<ImageFile> _queryJoinFragmentBean_Credentials(String imgPath) {
        // Same one-time build under the lock, cached in the credentials field.
        synchronized (this) {
            if (joinFragmentBean_CredentialsQuery == null) {
                QueryBuilder<ImageFile> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.ImgPath.eq(null));
                joinFragmentBean_CredentialsQuery = queryBuilder.build();
            }
        }
        Query<ImageFile> query = joinFragmentBean_CredentialsQuery.forCurrentThread();
        query.setParameter(0, imgPath);
        // Returns the matching rows for the bound path, or an empty list when no row has that
        // path.
        return query.list();
    }

}
