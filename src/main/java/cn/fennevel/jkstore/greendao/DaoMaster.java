/*
 * Ties the greenDAO schema of this database together. createAllTables makes every table, the
 * constructors register each DAO class, and newSession hands the collected configs to a
 * DaoSession. OpenHelper creates the tables on a new database at SCHEMA_VERSION.
 */
package cn.fennevel.jkstore.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of jkstore.db.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it triggers the upgrade path of
     * the OpenHelper subclass.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A table added to the schema needs a line here and a registerDaoClass call below. Without
        // both, the DAO exists but its table or its config is missing.
        ActiveDomainDao.createTable(db, ifNotExists);
        ImageFileDao.createTable(db, ifNotExists);
        JoinFragmentBeanDao.createTable(db, ifNotExists);
        LocalShopCarStoreBeanDao.createTable(db, ifNotExists);
        LocalShopGoodBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors end in
        // the same one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActiveDomainDao.class);
        registerDaoClass(ImageFileDao.class);
        registerDaoClass(JoinFragmentBeanDao.class);
        registerDaoClass(LocalShopCarStoreBeanDao.class);
        registerDaoClass(LocalShopGoodBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(UserInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)};
     * upgrades are left to the subclass (DbHelper migrates the data).
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate only runs on a new, empty database.
            createAllTables(db, false);
        }
    }

}
